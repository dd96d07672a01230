package examples.ejb.ejb20.basic.statefulSession;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the Trader sessions.
 */
public interface TraderHome extends EJBHome
{
  /**
   * Each call gives a new session whose balance starts at 0.
   */
  Trader create()
    throws CreateException, RemoteException;
}
