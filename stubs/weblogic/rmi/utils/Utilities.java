/*
 * Stand-in for the application server's runtime, which can't be had here: builds the method table
 * of a client stub.
 */
package weblogic.rmi.utils;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public final class Utilities
{
  private Utilities()
  {
  }

  /**
   * Every public method of the given interfaces, inherited ones included, once per name and
   * parameter list, sorted by name and then by parameter type names. The stubs' fixed indices
   * depend on this order.
   */
  public static Method[] getRemoteRMIMethods(Class[] interfaces)
  {
    // A space sorts before every character of a name, so these keys sort as the list of the name
    // and the parameter type names would.
    Map<String, Method> byKey = new TreeMap<String, Method>();
    for (Class type : interfaces) {
      for (Method method : type.getMethods()) {
        StringBuilder key = new StringBuilder(method.getName());
        for (Class parameter : method.getParameterTypes()) {
          key.append(' ').append(parameter.getName());
        }
        if (!byKey.containsKey(key.toString())) {
          byKey.put(key.toString(), method);
        }
      }
    }
    return byKey.values().toArray(new Method[byKey.size()]);
  }
}
