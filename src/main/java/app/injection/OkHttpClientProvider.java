/*
 * Builds a fresh lk.x_2 from an empty builder. It sets a single lk.j_2 spec limited to TLS_1_2 and
 * TLS_1_3, three interceptors, three 30-second values and an lk.m_2 wrapping the injected
 * executor. Every get call asks each provider once and builds a new instance.
 */
package app.injection;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.log.Logger;
import app.sdk.SupportSdkFactory;

public final class OkHttpClientProvider implements kj.a_2 {
    public final SupportSdkFactory appModule;
    public final kj.a_2<xk.a_2> loggerProvider;
    public final kj.a_2<BaseInterceptor> converterProvider;
    public final kj.a_2<VersionInterceptor> tokenProvider;
    public final kj.a_2<ExecutorService> executorProvider;

    public OkHttpClientProvider(SupportSdkFactory appModule, kj.a_2<xk.a_2> loggerProvider, kj.a_2<BaseInterceptor> converterProvider, kj.a_2<VersionInterceptor> tokenProvider, kj.a_2<ExecutorService> executorProvider) {
        this.appModule = appModule;
        this.loggerProvider = loggerProvider;
        this.converterProvider = converterProvider;
        this.tokenProvider = tokenProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public Object get() {
        SupportSdkFactory appModule = this.appModule;
        xk.a_2 logger = this.loggerProvider.get();
        BaseInterceptor converter = this.converterProvider.get();
        VersionInterceptor token = this.tokenProvider.get();
        ExecutorService executor = this.executorProvider.get();
        // The factory is null-checked only after all four providers have been called.
        Objects.requireNonNull(appModule);
        lk.x_2.b_2 builder = new lk.x_2.b_2();
        String[] protocols = TlsSupport.protocols;
        Logger.log("Tls12SocketFactory", "Skipping TLS 1.2 patch");
        lk.j_2.a_2 specBuilder = new lk.j_2.a_2(lk.j_2.f);
        specBuilder.e(lk.i0_2.TLS_1_2, lk.i0_2.TLS_1_3);
        // builder.h receives a list with only this one spec, built from lk.j_2.f narrowed to the
        // two i0_2 constants.
        builder.h = mk.a_2.o(Collections.singletonList(new lk.j_2(specBuilder)));
        // Added in this order: the BaseInterceptor, the xk.a_2 logger, then the
        // VersionInterceptor.
        builder.a(converter);
        builder.a(logger);
        builder.a(token);
        TimeUnit unit = TimeUnit.SECONDS;
        // Fields f, x and B each get the result of mk.a_2.c for 30 SECONDS under the name
        // "timeout".
        builder.f = mk.a_2.c("timeout", 30L, unit);
        builder.x = mk.a_2.c("timeout", 30L, unit);
        builder.B = mk.a_2.c("timeout", 30L, unit);
        builder.j = new lk.m_2(executor);
        return new lk.x_2(builder);
    }
}
