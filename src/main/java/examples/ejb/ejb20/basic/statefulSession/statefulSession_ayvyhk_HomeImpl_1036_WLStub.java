/*
 * Forwards every call on a remote home interface to a RemoteReference. Each method packs its
 * arguments into an Object array and passes them to the reference with a descriptor and a
 * reflected Method chosen by a fixed index. The descriptors and the Method array are static, so
 * the first constructor call builds them and every later instance shares them. Results are cast to
 * the declared return type. Errors, RuntimeExceptions and the declared checked exceptions pass
 * through unchanged, and any other Throwable is wrapped in a RemoteRuntimeException that keeps it
 * as the cause.
 */
package examples.ejb.ejb20.basic.statefulSession;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb.container.replication.ReplicatedHome;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements TraderHome together with EJBHome, ReplicatedHome and RemoteHome, so one instance can
 * stand in for any of them. The class and all its call methods are final, so this forwarding
 * cannot be changed by subclassing.
 */
public final class statefulSession_ayvyhk_HomeImpl_1036_WLStub extends Stub implements StubInfoIntf, TraderHome, EJBHome, ReplicatedHome, RemoteHome {
   /**
    * Descriptor N is always used together with methods[N]. All descriptors are static and set only
    * in ensureInitialized, and the call methods read them without taking a lock.
    */
   private static RuntimeMethodDescriptor methodDescriptor6;
   private static RuntimeMethodDescriptor methodDescriptor5;
   /**
    * Guards the one-time build in ensureInitialized and is read and written only under that
    * method's class lock.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor methodDescriptor3;
   private static RuntimeMethodDescriptor methodDescriptor2;
   private static RuntimeMethodDescriptor methodDescriptor1;
   private static RuntimeMethodDescriptor methodDescriptor0;
   private static RuntimeMethodDescriptor methodDescriptor12;
   private static RuntimeMethodDescriptor methodDescriptor11;
   private static RuntimeMethodDescriptor methodDescriptor10;
   /**
    * The per-instance target of every call, taken from the StubInfo once at construction rather
    * than looked up on each call.
    */
   private final RemoteReference remoteRef;
   private static RuntimeMethodDescriptor methodDescriptor14;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor methodDescriptor4;
   /**
    * Holds the remote methods of the stub's interfaces in the order Utilities returns them. Each
    * call method hard-codes its index here, and that index must match both the method it stands
    * for and its descriptor.
    */
   private static Method[] methods;
   private static RuntimeMethodDescriptor methodDescriptor13;
   private static RuntimeMethodDescriptor methodDescriptor9;
   private static RuntimeMethodDescriptor methodDescriptor8;
   private static RuntimeMethodDescriptor methodDescriptor7;

   /**
    * Order matters: remoteRef is cached first, and ensureInitialized must finish before any call,
    * because the calls read the static descriptors. Only the first StubInfo ever seen supplies the
    * timeouts and object ID baked into the shared descriptors; later instances reuse those values
    * even if their own StubInfo differs.
    */
   public statefulSession_ayvyhk_HomeImpl_1036_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      this.remoteRef = this.stubinfo.getRemoteRef();
      ensureInitialized(this.stubinfo);
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   // Builds the shared method descriptors once, on the first stub created.
   private static synchronized void ensureInitialized(StubInfo info) {
      if(!initialized) {
         // Fifteen entries are needed, indexes 0 to 14. If fewer come back, building a descriptor
         // below throws ArrayIndexOutOfBoundsException and initialized stays false.
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
         // Every descriptor uses TraderHome.class and the same four boolean flags. Only the Method
         // and its timeout from StubInfo differ, and all share the object ID of the first remote
         // reference.
         methodDescriptor0 = new MethodDescriptor(methods[0],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
         methodDescriptor1 = new MethodDescriptor(methods[1],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
         methodDescriptor2 = new MethodDescriptor(methods[2],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
         methodDescriptor3 = new MethodDescriptor(methods[3],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
         methodDescriptor4 = new MethodDescriptor(methods[4],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
         methodDescriptor5 = new MethodDescriptor(methods[5],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
         methodDescriptor6 = new MethodDescriptor(methods[6],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
         methodDescriptor7 = new MethodDescriptor(methods[7],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
         methodDescriptor8 = new MethodDescriptor(methods[8],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
         methodDescriptor9 = new MethodDescriptor(methods[9],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());
         methodDescriptor10 = new MethodDescriptor(methods[10],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[10]), info.getRemoteRef().getObjectID());
         methodDescriptor11 = new MethodDescriptor(methods[11],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[11]), info.getRemoteRef().getObjectID());
         methodDescriptor12 = new MethodDescriptor(methods[12],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[12]), info.getRemoteRef().getObjectID());
         methodDescriptor13 = new MethodDescriptor(methods[13],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[13]), info.getRemoteRef().getObjectID());
         methodDescriptor14 = new MethodDescriptor(methods[14],  TraderHome.class, false, true, false, false, info.getTimeOut(methods[14]), info.getRemoteRef().getObjectID());
         // Set last, so that if a descriptor constructor throws, the flag stays false
         // and the next constructor call retries the whole build. The method is static
         // synchronized, so two stubs created at once cannot both build the descriptors.
         initialized = true;
      }
   }

   /**
    * Each call below repeats one pattern: build the argument array, invoke through remoteRef, then
    * cast the reply. Calls with no arguments send a zero-length array rather than null.
    */
   public final EJBObject allocateEJBObject() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (EJBObject)this.remoteRef.invoke(null,  methodDescriptor0,  args,  methods[0]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final EJBObject allocateEJBObject(Object o) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = o;
         // The cast sits inside the try, so a reply of the wrong type raises ClassCastException.
         // The RuntimeException clause then rethrows it unwrapped.
         return (EJBObject)this.remoteRef.invoke(null,  methodDescriptor1,  args,  methods[1]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final void becomePrimary(Object o) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = o;
         // Whatever invoke returns is discarded, because this call is void.
         this.remoteRef.invoke(null,  methodDescriptor2,  args,  methods[2]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final Trader create() throws CreateException, RemoteException {
      try {
         Object[] args = new Object[0];
         return (Trader)this.remoteRef.invoke(null,  methodDescriptor3,  args,  methods[3]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (CreateException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final Object createSecondary(Object o) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = o;
         // The reply is returned as a plain Object with no cast, so no ClassCastException can
         // arise here.
         return this.remoteRef.invoke(null,  methodDescriptor4,  args,  methods[4]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final Object createSecondaryForBI(Object o, String s) throws RemoteException {
      try {
         Object[] args = new Object[2];
         args[0] = o;
         // Array positions must follow the remote method's parameter order: position 0 holds the
         // Object and position 1 holds the String.
         args[1] = s;
         return this.remoteRef.invoke(null,  methodDescriptor5,  args,  methods[5]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // Cast to EJBMetaData; a reply of any other type surfaces as ClassCastException.
         return (EJBMetaData)this.remoteRef.invoke(null,  methodDescriptor6,  args,  methods[6]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final HomeHandle getHomeHandle() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (HomeHandle)this.remoteRef.invoke(null,  methodDescriptor7,  args,  methods[7]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final String getIsIdenticalKey() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The reply must be a String or null. Any other type raises ClassCastException, which is
         // not wrapped.
         return (String)this.remoteRef.invoke(null,  methodDescriptor8,  args,  methods[8]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final void remove(Object o) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[1];
         args[0] = o;
         this.remoteRef.invoke(null,  methodDescriptor9,  args,  methods[9]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[1];
         args[0] = handle;
         // This overload is told apart from remove(Object) only by descriptor and index 10. The
         // argument's type plays no part in that choice, so a null handle still goes through index
         // 10.
         this.remoteRef.invoke(null,  methodDescriptor10,  args,  methods[10]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (RemoveException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final void removeSecondary(Object o) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = o;
         this.remoteRef.invoke(null,  methodDescriptor11,  args,  methods[11]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The call sends no arguments and discards the reply; only exceptions report failure.
         this.remoteRef.invoke(null,  methodDescriptor12,  args,  methods[12]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final void updateSecondary(Object o, Serializable serializable) throws RemoteException {
      try {
         Object[] args = new Object[2];
         args[0] = o;
         // The second argument is passed exactly as typed, and position 1 must line up with the
         // Serializable parameter of methods[13].
         args[1] = serializable;
         this.remoteRef.invoke(null,  methodDescriptor13,  args,  methods[13]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

   }

   public final boolean usesBeanManagedTx() throws RemoteException {
      Boolean result;
      try {
         Object[] args = new Object[0];
         // The reply is expected to be a Boolean. Anything else raises ClassCastException, which
         // passes through as a RuntimeException.
         result = (Boolean)this.remoteRef.invoke(null,  methodDescriptor14,  args,  methods[14]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception",  e);
      }

      // Unboxing happens after the try, so a NullPointerException from a null reply is thrown here
      // directly and never wrapped in RemoteRuntimeException.
      return result.booleanValue();
   }
}
