/*
 * Stand-in for the application server's runtime, which can't be had here: what a client stub is
 * built from, its remote reference and the remote interfaces it implements.
 */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;

public class StubInfo
{
  private final RemoteReference remoteRef;
  private final Class[] interfaces;

  public StubInfo(RemoteReference remoteRef, Class[] interfaces)
  {
    this.remoteRef = remoteRef;
    this.interfaces = interfaces;
  }

  public RemoteReference getRemoteRef()
  {
    return this.remoteRef;
  }

  public Class[] getInterfaces()
  {
    return this.interfaces;
  }

  /**
   * The call timeout of a method; 0, no timeout, for every method here.
   */
  public int getTimeOut(Method method)
  {
    return 0;
  }
}
