/*
 * Stand-in for the application server's runtime, which can't be had here: the descriptor of a
 * remote method that a client stub hands to its remote reference with each call.
 */
package weblogic.rmi.extensions.server;

public interface RuntimeMethodDescriptor
{
}
