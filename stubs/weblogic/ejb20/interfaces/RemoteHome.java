/*
 * Stand-in for the application server's runtime, which can't be had here: the server's
 * administration calls on a remote home.
 */
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

public interface RemoteHome
{
  String getIsIdenticalKey()
    throws RemoteException;

  void undeploy()
    throws RemoteException;

  boolean usesBeanManagedTx()
    throws RemoteException;
}
