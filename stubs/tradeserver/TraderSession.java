/*
 * Stand-in for the application server that hosts the Trader, which can't be had here: the server
 * side of one Trader session, with its balance and its key.
 */
package tradeserver;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import examples.ejb.ejb20.basic.statefulSession.ProcessingErrorException;
import examples.ejb.ejb20.basic.statefulSession.TradeResult;
import examples.ejb.ejb20.basic.statefulSession.Trader;
import examples.ejb.ejb20.basic.statefulSession.statefulSession_ayvyhk_EOImpl_1036_WLStub;
import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;

public class TraderSession implements Trader, StatefulEJBObjectIntf
{
  private final TradeServer server;
  private final LocalRef ref;
  final statefulSession_ayvyhk_EOImpl_1036_WLStub stub;
  private Object key;
  private double balance;

  /**
   * A live session under key, or under its object id where key is null.
   */
  TraderSession(TradeServer server, Object key, double balance)
  {
    this.server = server;
    this.ref = new LocalRef(this);
    this.stub = new statefulSession_ayvyhk_EOImpl_1036_WLStub(
      new StubInfo(this.ref, new Class[] {Trader.class, StatefulEJBObjectIntf.class}));
    this.key = key == null ? Integer.valueOf(this.ref.getObjectID()) : key;
    this.balance = balance;
  }

  public TradeResult buy(String customerName, String stockSymbol, int shares)
    throws ProcessingErrorException
  {
    double price = this.server.priceOf(stockSymbol);
    this.balance -= shares * price;
    return new TradeResult(stockSymbol, shares, price);
  }

  public TradeResult sell(String customerName, String stockSymbol, int shares)
    throws ProcessingErrorException
  {
    double price = this.server.priceOf(stockSymbol);
    this.balance += shares * price;
    return new TradeResult(stockSymbol, shares, price);
  }

  public double getBalance()
  {
    return this.balance;
  }

  public EJBHome getEJBHome()
  {
    return this.server.getHome();
  }

  public Handle getHandle()
  {
    return new SessionHandle(this.stub);
  }

  /**
   * This stub returns the session's key, whereas EJBObject.getPrimaryKey on a session object
   * throws RemoteException.
   */
  public Object getPrimaryKey()
  {
    return this.key;
  }

  public Object getPK()
  {
    return this.key;
  }

  public void setPrimaryKey(Object primaryKey)
  {
    this.key = primaryKey;
  }

  public boolean isIdentical(EJBObject other)
  {
    return other instanceof StubInfoIntf
      && ((StubInfoIntf)other).getStubInfo().getRemoteRef().getObjectID() == this.ref.getObjectID();
  }

  public void remove()
  {
    this.ref.unexport();
    this.server.drop(this);
  }

  private static final class SessionHandle implements Handle
  {
    private static final long serialVersionUID = 1L;

    private final EJBObject session;

    SessionHandle(EJBObject session)
    {
      this.session = session;
    }

    public EJBObject getEJBObject()
    {
      return this.session;
    }
  }
}
