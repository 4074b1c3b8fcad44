/*
 * Builds a new ApiClientFactory from one tm.o_2 and three lk.x_2 values, each taken from its own
 * kj.a_2 source.
 */
package app.injection;

public final class ClientProvider implements kj.a_2 {
  public final kj.a_2<tm.o_2> retrofit;

  public final kj.a_2<lk.x_2> primaryConfig;

  public final kj.a_2<lk.x_2> secondaryConfig;

  public final kj.a_2<lk.x_2> tertiaryConfig;

  public ClientProvider(kj.a_2<tm.o_2> retrofit,
                        kj.a_2<lk.x_2> primaryConfig,
                        kj.a_2<lk.x_2> secondaryConfig,
                        kj.a_2<lk.x_2> tertiaryConfig) {
    this.retrofit = retrofit;
    this.primaryConfig = primaryConfig;
    this.secondaryConfig = secondaryConfig;
    this.tertiaryConfig = tertiaryConfig;
  }

  /**
   * Nothing is cached here: each call reads all four sources again in field order and makes a
   * fresh factory, so whether the parts are shared depends on those sources.
   */
  @Override public Object get() {
    tm.o_2 retrofitInstance = retrofit.get();
    lk.x_2 primary = primaryConfig.get();
    lk.x_2 secondary = secondaryConfig.get();
    lk.x_2 tertiary = tertiaryConfig.get();
    return new ApiClientFactory(retrofitInstance, primary, secondary, tertiary);
  }
}
