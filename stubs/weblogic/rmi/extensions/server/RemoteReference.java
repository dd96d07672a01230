/*
 * Stand-in for the application server's runtime, which can't be had here: the reference through
 * which a client stub reaches its remote object.
 */
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

public interface RemoteReference
{
  int getObjectID();

  /**
   * Calls method on the remote object with args, and returns its result or throws what it threw.
   */
  Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method)
    throws Throwable;
}
