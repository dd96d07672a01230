/*
 * Stand-in for the application server's runtime, which can't be had here: base class of the
 * generated client stubs.
 */
package weblogic.rmi.internal;

public class Stub
{
  public Stub(StubInfo stubInfo)
  {
  }
}
