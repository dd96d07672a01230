package examples.ejb.ejb20.basic.statefulSession;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of one stateful trading session: buys and sells shares for a customer and
 * keeps the session's balance.
 */
public interface Trader extends EJBObject
{
  TradeResult buy(String customerName, String stockSymbol, int shares)
    throws RemoteException, ProcessingErrorException;

  TradeResult sell(String customerName, String stockSymbol, int shares)
    throws RemoteException, ProcessingErrorException;

  /**
   * Once the session is removed, calls on it throw NoSuchObjectException, a RemoteException.
   */
  double getBalance()
    throws RemoteException;
}
