/*
 * Stand-in for the application server's runtime, which can't be had here: the container's calls
 * on a stateful session object.
 */
package weblogic.ejb.container.interfaces;

import java.rmi.RemoteException;

public interface StatefulEJBObjectIntf
{
  Object getPK()
    throws RemoteException;

  void setPrimaryKey(Object primaryKey)
    throws RemoteException;
}
