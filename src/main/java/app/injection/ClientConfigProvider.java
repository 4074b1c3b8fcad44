/*
 * Derives a new lk.x_2 from the provided one by adding five interceptors through builder.a. All
 * six providers are asked on every get call, so each call yields a fresh client.
 */
package app.injection;

import java.util.Objects;

public final class ClientConfigProvider implements kj.a_2 {
    public final kj.a_2<lk.x_2> clientProvider;
    public final kj.a_2<SessionInterceptor> sessionInterceptorProvider;
    public final kj.a_2<TokenInterceptor> tokenInterceptorProvider;
    public final kj.a_2<ErrorInterceptor> errorInterceptorProvider;
    /**
     * Despite its name, this yields the StorageInterceptor.
     */
    public final kj.a_2<StorageInterceptor> loggingInterceptorProvider;
    public final kj.a_2<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

    public ClientConfigProvider(kj.a_2<lk.x_2> clientProvider, kj.a_2<SessionInterceptor> sessionInterceptorProvider, kj.a_2<TokenInterceptor> tokenInterceptorProvider, kj.a_2<ErrorInterceptor> errorInterceptorProvider, kj.a_2<StorageInterceptor> loggingInterceptorProvider, kj.a_2<UnauthorizedInterceptor> unauthorizedInterceptorProvider) {
        this.clientProvider = clientProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.unauthorizedInterceptorProvider = unauthorizedInterceptorProvider;
    }

    @Override
    public Object get() {
        // The providers are fetched in an order that differs from the one in which the
        // interceptors are added below; only the builder.a order decides their placement.
        lk.x_2 client = this.clientProvider.get();
        SessionInterceptor sessionInterceptor = this.sessionInterceptorProvider.get();
        TokenInterceptor tokenInterceptor = this.tokenInterceptorProvider.get();
        ErrorInterceptor errorInterceptor = this.errorInterceptorProvider.get();
        StorageInterceptor storageInterceptor = this.loggingInterceptorProvider.get();
        UnauthorizedInterceptor unauthorizedInterceptor = this.unauthorizedInterceptorProvider.get();
        Objects.requireNonNull(client);
        lk.x_2.b_2 builder = new lk.x_2.b_2(client);
        // Registered in the order error, storage, session, token, unauthorized, so the
        // UnauthorizedInterceptor, which clears the session on a 401 whose g() is false, goes
        // last. Reordering these calls changes how they are stacked.
        builder.a(errorInterceptor);
        builder.a(storageInterceptor);
        builder.a(sessionInterceptor);
        builder.a(tokenInterceptor);
        builder.a(unauthorizedInterceptor);
        return new lk.x_2(builder);
    }
}
