/*
 * Returns a new lk.x_2 built on a builder seeded from the provided lk.x_2, with a
 * ClientInterceptor and a LoggingInterceptor added.
 */
package app.injection;

import java.util.Objects;

public final class ClientBuilderProvider implements kj.a_2 {
    public final kj.a_2<lk.x_2> clientProvider;
    public final kj.a_2<ClientInterceptor> interceptorProvider;
    public final kj.a_2<LoggingInterceptor> loggingProvider;

    public ClientBuilderProvider(kj.a_2<lk.x_2> clientProvider, kj.a_2<ClientInterceptor> interceptorProvider, kj.a_2<LoggingInterceptor> loggingProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
        this.loggingProvider = loggingProvider;
    }

    @Override
    public Object get() {
        lk.x_2 client = this.clientProvider.get();
        ClientInterceptor interceptor = this.interceptorProvider.get();
        LoggingInterceptor logging = this.loggingProvider.get();
        Objects.requireNonNull(client);
        lk.x_2.b_2 builder = new lk.x_2.b_2(client);
        // The interceptor goes in before logging; swapping these calls changes their order on the
        // builder. A null client has already failed with NullPointerException.
        builder.a(interceptor);
        builder.a(logging);
        return new lk.x_2(builder);
    }
}
