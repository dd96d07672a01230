/*
 * Stand-in for the application server's runtime, which can't be had here: describes one remote
 * method to a remote reference. The stand-in's references call the Method they are handed, so
 * they read nothing from the descriptor.
 */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class MethodDescriptor implements RuntimeMethodDescriptor
{
  public MethodDescriptor(Method method, Class remoteInterface, boolean flag0, boolean flag1,
    boolean flag2, boolean flag3, int timeOut, int objectID)
  {
  }
}
