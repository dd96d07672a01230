/*
 * Stand-in for the application server's runtime, which can't be had here: what a client stub
 * throws in place of a checked exception that its method does not declare.
 */
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public RemoteRuntimeException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
