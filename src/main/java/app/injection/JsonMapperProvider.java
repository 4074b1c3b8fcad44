/*
 * get() sets up a new he.k_2 with lower-case-underscore naming, the modifier exclusion below and a
 * ti.d_2 for Date, then returns builder.a().
 */
package app.injection;

import java.util.Date;

public final class JsonMapperProvider implements kj.a_2 {
  public static final JsonMapperProvider INSTANCE = new JsonMapperProvider();

  @Override public Object get() {
    he.k_2 builder = new he.k_2();
    builder.e = he.c_2.LOWER_CASE_WITH_UNDERSCORES;
    // 128 and 8 are the transient and static modifier flags
    builder.c = builder.c.d(128, 8);
    builder.b(Date.class, new ti.d_2());
    return builder.a();
  }
}
