/*
 * Produces service objects of a requested class by rebuilding a tm.o_2 from the injected
 * retrofit's base URL, lists, executor and eager flag. That tm.o_2 is paired with a client derived
 * from clientWithoutInterceptor plus a VersionInterceptor for the given version and name.
 * createService also adds the SupportInterceptor from an InterceptorConfig. Each call builds a
 * fresh client and tm.o_2, and the injected retrofit's lists are copied, not changed.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.support.core.InterceptorConfig;
import app.support.core.SupportInterceptor;

public class ApiClientFactory implements ServiceFactory {

    public final lk.x_2 client;
    public final tm.o_2 retrofit;
    /**
     * Base for every client built here; getClient returns the separate client field, which the two
     * factory methods never use.
     */
    public final lk.x_2 clientWithoutInterceptor;

    public ApiClientFactory(tm.o_2 retrofit, lk.x_2 client, lk.x_2 clientWithoutInterceptor, lk.x_2 unusedClient) {
        this.retrofit = retrofit;
        this.client = client;
        this.clientWithoutInterceptor = clientWithoutInterceptor;
    }

    @Override
    public lk.x_2 getClient() {
        return this.client;
    }

    @Override
    public <E> E createBasicService(Class<E> serviceClass, String version, String name) {
        tm.o_2 retrofit = this.retrofit;
        Objects.requireNonNull(retrofit);
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        tm.l platform = tm.l.a;
        lk.t_2 baseUrl = retrofit.b;
        converterFactories.addAll(retrofit.e);
        callAdapterFactories.addAll(retrofit.a);
        // Drops the last entry copied from retrofit.a so that platform.a(executor), appended
        // below, takes its place for the resolved executor. An empty retrofit.a makes this
        // remove(-1) throw IndexOutOfBoundsException.
        callAdapterFactories.remove(callAdapterFactories.size() - 1);
        Executor executor = retrofit.d;
        boolean validateEagerly = retrofit.g;
        lk.x_2 baseClient = this.clientWithoutInterceptor;
        Objects.requireNonNull(baseClient);
        lk.x_2.b_2 builder = new lk.x_2.b_2(baseClient);
        builder.a(new VersionInterceptor(version, name));
        lk.x_2 build = new lk.x_2(builder);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // With no executor on retrofit, platform.b() supplies one, and that executor feeds both
        // the appended adapter factory and the new tm.o_2.
        if (executor == null) {
            executor = platform.b();
        }
        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        adapterFactories.add(platform.a(executor));
        ArrayList converters = new ArrayList(converterFactories);
        return new tm.o_2(build, baseUrl, converters, adapterFactories, executor, validateEagerly).b(serviceClass);
    }

    @Override
    public <E> E createService(Class<E> serviceClass, String version, String name, InterceptorConfig interceptorConfig) {
        lk.x_2 baseClient = this.clientWithoutInterceptor;
        Objects.requireNonNull(baseClient);
        lk.x_2.b_2 builder = new lk.x_2.b_2(baseClient);
        SupportInterceptor interceptor = interceptorConfig.interceptor;
        // A null interceptor is rejected here, before retrofit is read; a null interceptorConfig
        // fails one line earlier with NullPointerException.
        if (interceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Put into builder.r directly, while the VersionInterceptor below goes through builder.a.
        builder.r.add(interceptor);
        builder.a(new VersionInterceptor(version, name));
        tm.o_2 retrofit = this.retrofit;
        Objects.requireNonNull(retrofit);
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        tm.l platform = tm.l.a;
        lk.t_2 baseUrl = retrofit.b;
        converterFactories.addAll(retrofit.e);
        callAdapterFactories.addAll(retrofit.a);
        callAdapterFactories.remove(callAdapterFactories.size() - 1);
        Executor executor = retrofit.d;
        boolean validateEagerly = retrofit.g;
        lk.x_2 build = new lk.x_2(builder);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        if (executor == null) {
            executor = platform.b();
        }
        ArrayList adapterFactories = new ArrayList(callAdapterFactories);
        adapterFactories.add(platform.a(executor));
        ArrayList converters = new ArrayList(converterFactories);
        return new tm.o_2(build, baseUrl, converters, adapterFactories, executor, validateEagerly).b(serviceClass);
    }
}
