/*
 * Builds a tm.o_2 through its b_2 builder. The ClientInfo gives the base URL, the he.j_2 goes into
 * an um.a_2 added to the e list, and the lk.x_2 is passed to c.
 */
package app.injection;

import java.util.Objects;

public final class RetrofitProvider implements kj.a_2 {
  public final kj.a_2<ClientInfo> jsonSource;

  public final kj.a_2<he.j_2> gson;

  public final kj.a_2<lk.x_2> config;

  public RetrofitProvider(kj.a_2<ClientInfo> jsonSource,
                          kj.a_2<he.j_2> gson,
                          kj.a_2<lk.x_2> config) {
    this.jsonSource = jsonSource;
    this.gson = gson;
    this.config = config;
  }

  @Override public Object get() {
    ClientInfo clientInfo = jsonSource.get();
    he.j_2 gsonInstance = gson.get();
    lk.x_2 client = config.get();
    tm.o_2.b_2 builder = new tm.o_2.b_2();
    builder.a(clientInfo.baseUrl);
    // A null he.j_2 stops here with "gson == null" before any um.a_2 is made.
    Objects.requireNonNull(gsonInstance, "gson == null");
    um.a_2 converterFactory = new um.a_2(gsonInstance);
    builder.e.add(converterFactory);
    builder.c(client);
    return builder.b();
  }
}
