/*
 * Client-side proxy for a remote trading session object: each public call packs its arguments into
 * an Object array and hands them, with a prebuilt method descriptor, to the remote reference taken
 * from the StubInfo. The first constructed instance fills the static methods array and the ten
 * descriptors md0 to md9, and later instances share them. Forwarding method N always pairs
 * methods[N] with mdN, so the order returned by the remote-methods lookup must match the order
 * these methods assume. Replies come back as Object and are cast or unboxed, and exceptions are
 * rethrown or wrapped the same way in every method.
 */
package examples.ejb.ejb20.basic.statefulSession;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class statefulSession_ayvyhk_EOImpl_1036_WLStub
  extends Stub
  implements StubInfoIntf, Trader, EJBObject, StatefulEJBObjectIntf
{
  /**
   * Every call goes through this reference; it is read from the StubInfo once in the constructor
   * and never replaced.
   */
  private final RemoteReference remoteRef;
  
  /**
   * Shared by all instances; mdN describes methods[N], and all ten stay null until
   * ensureInitialized has completed.
   */
  private static RuntimeMethodDescriptor md9;
  private static RuntimeMethodDescriptor md8;
  private static RuntimeMethodDescriptor md7;
  private static RuntimeMethodDescriptor md6;
  private static RuntimeMethodDescriptor md5;
  private static RuntimeMethodDescriptor md4;
  private static RuntimeMethodDescriptor md3;
  private static RuntimeMethodDescriptor md2;
  private static RuntimeMethodDescriptor md1;
  private static RuntimeMethodDescriptor md0;
  
  private final StubInfo stubinfo;
  
  /**
   * Set only after all ten descriptors exist, so if setup throws partway it stays false and the
   * next constructor repeats the whole setup.
   */
  private static boolean initialized = false;
  /**
   * Index N holds the Method passed alongside mdN in each remote call.
   */
  private static Method[]  methods;
  
  /**
   * The StubInfo and its reference are stored before the shared setup runs; later instances reuse
   * descriptors built from the first StubInfo, including its timeouts and object ID.
   */
  public statefulSession_ayvyhk_EOImpl_1036_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);
    this.stubinfo = stubInfo;
    this.remoteRef = stubInfo.getRemoteRef();
    ensureInitialized(this.stubinfo);
  }
  
  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }
  
  /**
   * Synchronized on the class so concurrent constructors build the descriptors only once. Each
   * descriptor ties one Method to the Trader interface, the timeout looked up for that method, and
   * the object ID of the remote reference. Ten descriptors are built, so the lookup must return at
   * least ten methods or indexing throws and initialized stays false.
   */
  private static synchronized void ensureInitialized(StubInfo info)
  {
    if (initialized) {
      return;
    }
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
    
    md0 = new MethodDescriptor(methods[0], Trader.class, false, true, false, false, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
    
    md1 = new MethodDescriptor(methods[1], Trader.class, false, true, false, false, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
    
    md2 = new MethodDescriptor(methods[2], Trader.class, false, true, false, false, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
    
    md3 = new MethodDescriptor(methods[3], Trader.class, false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
    
    md4 = new MethodDescriptor(methods[4], Trader.class, false, true, false, false, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
    
    md5 = new MethodDescriptor(methods[5], Trader.class, false, true, false, false, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
    
    md6 = new MethodDescriptor(methods[6], Trader.class, false, true, false, false, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
    
    md7 = new MethodDescriptor(methods[7], Trader.class, false, true, false, false, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
    
    md8 = new MethodDescriptor(methods[8], Trader.class, false, true, false, false, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
    
    md9 = new MethodDescriptor(methods[9], Trader.class, false, true, false, false, info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());
    
    initialized = true;
  }
  
  /**
   * Forwards through md0 and methods[0]; the share count is boxed because invoke takes Object
   * arguments, so 100 shares travel as Integer 100 in args[2].
   */
  public final TradeResult buy(String customerName, String stockSymbol, int shares)
    throws RemoteException, ProcessingErrorException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = customerName;
      args[1] = stockSymbol;
      args[2] = new Integer(shares);
      // A reply of another type raises ClassCastException, which the RuntimeException branch
      // rethrows unchanged.
      return (TradeResult)this.remoteRef.invoke(null, md0, args, methods[0]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (ProcessingErrorException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      // Any checked exception not declared by buy, such as one raised inside invoke, is wrapped in
      // the unchecked RemoteRuntimeException so the throws clause still holds.
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final double getBalance()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // The reply must be a Double; a null reply raises NullPointerException on unboxing, which is
      // rethrown unchanged.
      return ((Double)this.remoteRef.invoke(null, md1, args, methods[1])).doubleValue();
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // The reply is cast to EJBHome; no argument is sent, so the array is empty rather than null.
      return (EJBHome)this.remoteRef.invoke(null, md2, args, methods[2]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (Handle)this.remoteRef.invoke(null, md3, args, methods[3]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final Object getPK()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // The reply is returned uncast, so the caller receives whatever type the remote side
      // produced.
      return this.remoteRef.invoke(null, md4, args, methods[4]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // Uses md5 and methods[5], a separate descriptor from getPK even though the forwarding code
      // is the same.
      return this.remoteRef.invoke(null, md5, args, methods[5]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final boolean isIdentical(EJBObject other)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = other;
      // The other object is the only argument; the Boolean reply is unboxed, so a null reply fails
      // as in getBalance.
      return ((Boolean)this.remoteRef.invoke(null, md6, args, methods[6])).booleanValue();
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  /**
   * RemoveException is declared here, so it has its own branch and reaches the caller unwrapped
   * rather than as RemoteRuntimeException.
   */
  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[0];
      // The reply is discarded; only the exceptions matter to the caller.
      this.remoteRef.invoke(null, md7, args, methods[7]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (RemoveException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  /**
   * Packs arguments exactly as buy does but goes through md8 and methods[8].
   */
  public final TradeResult sell(String customerName, String stockSymbol, int shares)
    throws RemoteException, ProcessingErrorException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = customerName;
      args[1] = stockSymbol;
      args[2] = new Integer(shares);
      return (TradeResult)this.remoteRef.invoke(null, md8, args, methods[8]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (ProcessingErrorException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
  
  public final void setPrimaryKey(Object primaryKey)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = primaryKey;
      // The key is sent as the only argument and any reply is ignored; checked exceptions other
      // than RemoteException end up wrapped.
      this.remoteRef.invoke(null, md9, args, methods[9]);
    }
    catch (Error e)
    {
      throw e;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new RemoteRuntimeException("Unexpected Exception", e);
    }
  }
}
