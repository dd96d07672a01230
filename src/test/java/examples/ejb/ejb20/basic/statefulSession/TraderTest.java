/*
 * Exercises the Trader session, its home and Client through the home stub that TradeServer builds
 * on a LocalRef. Each test makes its own server with newHome, so no sessions or backups carry
 * between tests. Prices are fixed at BEAS 12.5 and MSFT 100, and every balance asserted follows
 * from them. The last tests check what the generated stubs do with an exception their reference
 * throws, and what Client prints.
 */
package examples.ejb.ejb20.basic.statefulSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;

import org.junit.Test;

import tradeserver.TradeServer;
import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;
import weblogic.ejb.container.replication.ReplicatedHome;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.StubInfo;

public class TraderTest
{
  /**
   * Returns the concrete stub type rather than TraderHome, so tests can also call its replication
   * and administration methods directly.
   */
  private static statefulSession_ayvyhk_HomeImpl_1036_WLStub newHome()
  {
    Map<String, Double> prices = new HashMap<String, Double>();
    prices.put("BEAS", Double.valueOf(12.5));
    prices.put("MSFT", Double.valueOf(100));
    return new TradeServer("TraderHome", prices).getHome();
  }

  @Test
  public void tradingSession()
    throws Exception
  {
    Trader trader = newHome().create();
    TradeResult bought = trader.buy("alice", "BEAS", 100);
    assertEquals("BEAS", bought.getStockSymbol());
    assertEquals(100, bought.getNumberTraded());
    assertEquals(12.5, bought.getPriceSoldAt(), 0);
    trader.buy("alice", "MSFT", 10);
    assertEquals(40, trader.sell("alice", "BEAS", 40).getNumberTraded());
    // The balance is -1750, from -(100 × 12.5) - (10 × 100) + (40 × 12.5) = -1250 - 1000 + 500.
    assertEquals(-1750, trader.getBalance(), 0);
    try {
      // XYZ is not in the price table, so priceOf throws with the symbol in its message before buy
      // touches the balance.
      trader.buy("alice", "XYZ", 5);
      fail();
    }
    catch (ProcessingErrorException e) {
      assertTrue(e.getMessage().contains("XYZ"));
    }
    trader.remove();
    try {
      // After remove the session's LocalRef is unexported, so any call through the old stub throws
      // NoSuchObjectException.
      trader.getBalance();
      fail();
    }
    catch (NoSuchObjectException e) {
      // the session has ended
    }
  }

  @Test
  public void identityAndHandles()
    throws Exception
  {
    statefulSession_ayvyhk_HomeImpl_1036_WLStub home = newHome();
    Trader trader = home.create();
    Trader other = ((TraderHome)trader.getEJBHome()).create();
    // A handle gives back the same stub, so isIdentical holds, because it compares reference
    // object ids. The other session has its own id.
    assertTrue(trader.isIdentical(trader.getHandle().getEJBObject()));
    assertFalse(trader.isIdentical(other));
    // A session made by create is keyed by its reference's object id as an Integer, which both
    // getters return.
    assertEquals(((StatefulEJBObjectIntf)trader).getPK(), trader.getPrimaryKey());
    ((StatefulEJBObjectIntf)trader).setPrimaryKey("renamed");
    assertEquals("renamed", trader.getPrimaryKey());

    home.remove(other.getHandle());
    try {
      other.getBalance();
      fail();
    }
    catch (NoSuchObjectException e) {
      // removed through its handle
    }
    try {
      home.remove("no such key");
      fail();
    }
    catch (RemoveException e) {
      // no live session has that key
    }
    // The key was changed to "renamed", and find matches the current key, so this removes trader.
    home.remove("renamed");
    try {
      trader.getBalance();
      fail();
    }
    catch (NoSuchObjectException e) {
      // removed by its key
    }

    // The home handle returns the same home, and a session fresh from create starts at balance 0.
    assertEquals(0, ((TraderHome)home.getHomeHandle().getEJBHome()).create().getBalance(), 0);
    EJBMetaData metaData = home.getEJBMetaData();
    assertSame(home, metaData.getEJBHome());
    assertSame(TraderHome.class, metaData.getHomeInterfaceClass());
    assertSame(Trader.class, metaData.getRemoteInterfaceClass());
    // Integer matches the default key that create gives a session.
    assertSame(Integer.class, metaData.getPrimaryKeyClass());
    assertTrue(metaData.isSession());
    assertFalse(metaData.isStatelessSession());
  }

  @Test
  public void replicationAndAdministration()
    throws Exception
  {
    statefulSession_ayvyhk_HomeImpl_1036_WLStub home = newHome();
    // The interface name is ignored and the key comes back after a zero backup is stored under it.
    // updateSecondary then replaces that backup with 250, and becomePrimary opens a live session
    // under "key" with that balance.
    assertEquals("key", home.createSecondaryForBI("key", Trader.class.getName()));
    home.updateSecondary("key", Double.valueOf(250));
    home.becomePrimary("key");
    assertEquals(250, ((Trader)home.allocateEJBObject("key")).getBalance(), 0);

    home.createSecondary("gone");
    home.removeSecondary("gone");
    try {
      // removeSecondary dropped the backup, so there is nothing to promote.
      home.becomePrimary("gone");
      fail();
    }
    catch (NoSuchObjectException e) {
      // the backup was removed
    }

    Trader allocated = (Trader)home.allocateEJBObject();
    // This is the home name that newHome passed to TradeServer.
    assertEquals("TraderHome", home.getIsIdenticalKey());
    assertFalse(home.usesBeanManagedTx());
    // undeploy unexports the home's own reference and removes every live session, and the two
    // checks below test each part.
    home.undeploy();
    try {
      home.create();
      fail();
    }
    catch (NoSuchObjectException e) {
      // the home is no longer deployed
    }
    try {
      allocated.getBalance();
      fail();
    }
    catch (NoSuchObjectException e) {
      // nor are its sessions
    }
  }

  /** A reference that throws what the test gives it. */
  private static final class ThrowingRef implements RemoteReference
  {
    private final Throwable thrown;

    ThrowingRef(Throwable thrown)
    {
      this.thrown = thrown;
    }

    public int getObjectID()
    {
      return 0;
    }

    /**
     * Throws for every method, so a stub built on this reference reaches no server, and the test
     * sees only how the stub handles what was thrown.
     */
    public Object invoke(Remote stub, RuntimeMethodDescriptor md, Object[] args, Method method)
      throws Throwable
    {
      throw this.thrown;
    }
  }

  @Test
  public void undeclaredExceptionsAreWrappedOthersPassThrough()
    throws Exception
  {
    Exception undeclared = new Exception("undeclared");
    Trader trader = new statefulSession_ayvyhk_EOImpl_1036_WLStub(new StubInfo(
      new ThrowingRef(undeclared), new Class[] {Trader.class, StatefulEJBObjectIntf.class}));
    try {
      trader.buy("alice", "BEAS", 1);
      fail();
    }
    catch (RemoteRuntimeException e) {
      // Because buy cannot declare a plain Exception, the stub is expected to wrap it in
      // RemoteRuntimeException, keeping the original as cause.
      assertSame(undeclared, e.getCause());
    }
    TraderHome home = new statefulSession_ayvyhk_HomeImpl_1036_WLStub(new StubInfo(
      new ThrowingRef(undeclared), new Class[] {TraderHome.class, ReplicatedHome.class, RemoteHome.class}));
    try {
      home.create();
      fail();
    }
    catch (RemoteRuntimeException e) {
      assertSame(undeclared, e.getCause());
    }
    // An unchecked exception is expected to come through as the same instance, not wrapped.
    IllegalStateException unchecked = new IllegalStateException();
    try {
      ((RemoteHome)new statefulSession_ayvyhk_HomeImpl_1036_WLStub(new StubInfo(
        new ThrowingRef(unchecked), new Class[] {TraderHome.class, ReplicatedHome.class, RemoteHome.class})))
        .usesBeanManagedTx();
      fail();
    }
    catch (IllegalStateException e) {
      assertSame(unchecked, e);
    }
  }

  @Test
  public void clientRunsASession()
    throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream systemOut = System.out;
    // Output is captured here, and the finally restores System.out so a failure in main cannot
    // leave later tests writing into the buffer.
    System.setOut(new PrintStream(out, true));
    try {
      // The prices end at "buy". Buying 10 BEAS costs 125, and selling XYZ fails on the unknown
      // symbol, which leaves a balance of -125.0.
      Client.main(new String[] {"alice", "BEAS=12.5", "buy", "BEAS", "10", "sell", "XYZ", "1"});
    }
    finally {
      System.setOut(systemOut);
    }
    String printed = out.toString();
    assertTrue(printed, printed.contains("buy 10 BEAS at 12.5"));
    assertTrue(printed, printed.contains("sell XYZ failed: unknown stock symbol: XYZ"));
    assertTrue(printed, printed.contains("balance of alice: -125.0"));
  }
}
