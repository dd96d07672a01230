/*
 * Stand-in for the application server that hosts the Trader, which can't be had here: the server
 * side of the TraderHome, with the prices it trades at, its live sessions and their backups.
 */
package tradeserver;

import java.io.Serializable;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import examples.ejb.ejb20.basic.statefulSession.ProcessingErrorException;
import examples.ejb.ejb20.basic.statefulSession.Trader;
import examples.ejb.ejb20.basic.statefulSession.TraderHome;
import examples.ejb.ejb20.basic.statefulSession.statefulSession_ayvyhk_HomeImpl_1036_WLStub;
import weblogic.ejb.container.replication.ReplicatedHome;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.StubInfo;

public class TradeServer implements TraderHome, ReplicatedHome, RemoteHome
{
  private final String homeName;
  private final Map<String, Double> prices;
  private final LocalRef ref;
  private final statefulSession_ayvyhk_HomeImpl_1036_WLStub home;
  private final List<TraderSession> sessions = new ArrayList<TraderSession>();
  /** The backup balance of each replicated session, by key. */
  private final Map<Object, Double> secondaries = new HashMap<Object, Double>();

  public TradeServer(String homeName, Map<String, Double> prices)
  {
    this.homeName = homeName;
    this.prices = prices;
    this.ref = new LocalRef(this);
    this.home = new statefulSession_ayvyhk_HomeImpl_1036_WLStub(new StubInfo(this.ref,
      new Class[] {TraderHome.class, ReplicatedHome.class, RemoteHome.class}));
  }

  /**
   * The home stub, as a client gets it.
   */
  public statefulSession_ayvyhk_HomeImpl_1036_WLStub getHome()
  {
    return this.home;
  }

  double priceOf(String stockSymbol)
    throws ProcessingErrorException
  {
    Double price = this.prices.get(stockSymbol);
    if (price == null) {
      throw new ProcessingErrorException("unknown stock symbol: " + stockSymbol);
    }
    return price.doubleValue();
  }

  void drop(TraderSession session)
  {
    this.sessions.remove(session);
  }

  private Trader open(Object key, double balance)
  {
    TraderSession session = new TraderSession(this, key, balance);
    this.sessions.add(session);
    return session.stub;
  }

  private TraderSession find(Object key)
  {
    for (TraderSession session : this.sessions) {
      if (session.getPK().equals(key)) {
        return session;
      }
    }
    return null;
  }

  public Trader create()
  {
    return open(null, 0);
  }

  public EJBObject allocateEJBObject()
  {
    return create();
  }

  public EJBObject allocateEJBObject(Object key)
    throws NoSuchObjectException
  {
    TraderSession session = find(key);
    if (session == null) {
      throw new NoSuchObjectException("no session with key " + key);
    }
    return session.stub;
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    handle.getEJBObject().remove();
  }

  /**
   * This stub removes whichever live session now has the key. By contrast, EJBHome.remove(Object)
   * on a session bean's home throws RemoveException for any key, since session objects have no
   * primary key.
   */
  public void remove(Object key)
    throws RemoveException
  {
    TraderSession session = find(key);
    if (session == null) {
      throw new RemoveException("no session with key " + key);
    }
    session.remove();
  }

  public EJBMetaData getEJBMetaData()
  {
    return new TraderMetaData(this.home);
  }

  public HomeHandle getHomeHandle()
  {
    return new TraderHomeHandle(this.home);
  }

  public Object createSecondary(Object key)
  {
    this.secondaries.put(key, Double.valueOf(0));
    return key;
  }

  public Object createSecondaryForBI(Object key, String interfaceName)
  {
    return createSecondary(key);
  }

  public void updateSecondary(Object key, Serializable state)
  {
    this.secondaries.put(key, (Double)state);
  }

  public void becomePrimary(Object key)
    throws NoSuchObjectException
  {
    Double balance = this.secondaries.remove(key);
    if (balance == null) {
      throw new NoSuchObjectException("no backup of session " + key);
    }
    open(key, balance.doubleValue());
  }

  public void removeSecondary(Object key)
  {
    this.secondaries.remove(key);
  }

  public String getIsIdenticalKey()
  {
    return this.homeName;
  }

  public boolean usesBeanManagedTx()
  {
    return false;
  }

  public void undeploy()
  {
    this.ref.unexport();
    for (TraderSession session : new ArrayList<TraderSession>(this.sessions)) {
      session.remove();
    }
  }

  private static final class TraderHomeHandle implements HomeHandle
  {
    private static final long serialVersionUID = 1L;

    private final EJBHome home;

    TraderHomeHandle(EJBHome home)
    {
      this.home = home;
    }

    public EJBHome getEJBHome()
    {
      return this.home;
    }
  }

  private static final class TraderMetaData implements EJBMetaData
  {
    private static final long serialVersionUID = 1L;

    private final EJBHome home;

    TraderMetaData(EJBHome home)
    {
      this.home = home;
    }

    public EJBHome getEJBHome()
    {
      return this.home;
    }

    public Class getHomeInterfaceClass()
    {
      return TraderHome.class;
    }

    public Class getRemoteInterfaceClass()
    {
      return Trader.class;
    }

    public Class getPrimaryKeyClass()
    {
      return Integer.class;
    }

    public boolean isSession()
    {
      return true;
    }

    public boolean isStatelessSession()
    {
      return false;
    }
  }
}
