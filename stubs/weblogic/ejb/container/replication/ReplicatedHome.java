/*
 * Stand-in for the application server's runtime, which can't be had here: the calls by which
 * servers replicate a stateful session through its home.
 */
package weblogic.ejb.container.replication;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ReplicatedHome
{
  EJBObject allocateEJBObject()
    throws RemoteException;

  EJBObject allocateEJBObject(Object key)
    throws RemoteException;

  void becomePrimary(Object key)
    throws RemoteException;

  Object createSecondary(Object key)
    throws RemoteException;

  Object createSecondaryForBI(Object key, String interfaceName)
    throws RemoteException;

  void removeSecondary(Object key)
    throws RemoteException;

  void updateSecondary(Object key, Serializable state)
    throws RemoteException;
}
