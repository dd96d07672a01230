/*
 * Stand-in for the application server's runtime, which can't be had here: implemented by every
 * client stub, to give its StubInfo.
 */
package weblogic.rmi.internal;

public interface StubInfoIntf
{
  StubInfo getStubInfo();
}
