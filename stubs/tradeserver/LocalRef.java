/*
 * Stand-in for the application server that hosts the Trader, which can't be had here: a
 * reference to one object exported in this JVM, through which a client stub calls it.
 */
package tradeserver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public final class LocalRef implements RemoteReference
{
  private static int lastObjectID = 0;

  private final int objectID;
  private Object exported;

  public LocalRef(Object exported)
  {
    synchronized (LocalRef.class) {
      this.objectID = ++lastObjectID;
    }
    this.exported = exported;
  }

  public int getObjectID()
  {
    return this.objectID;
  }

  /**
   * Ends the export: every later call throws NoSuchObjectException.
   */
  public void unexport()
  {
    this.exported = null;
  }

  /**
   * Calls method on the exported object with args; what the method throws is thrown as it is.
   */
  public Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method)
    throws Throwable
  {
    Object target = this.exported;
    if (target == null) {
      throw new NoSuchObjectException("object " + this.objectID + " is not exported");
    }
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
