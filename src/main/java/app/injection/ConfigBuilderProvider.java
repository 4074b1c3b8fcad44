/*
 * One shared instance whose get() creates a fresh xk.a_2, sets its field b to 1 and returns it.
 */
package app.injection;

import java.util.List;

public final class ConfigBuilderProvider implements kj.a_2 {
  public static final ConfigBuilderProvider INSTANCE = new ConfigBuilderProvider();

  @Override public Object get() {
    xk.a_2 config = new xk.a_2();
    List<si.a_2.a_3> logHandlers = si.a_2.a;
    config.b = 1;
    return config;
  }
}
