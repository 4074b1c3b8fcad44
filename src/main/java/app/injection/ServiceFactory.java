/*
 * Builds version- and name-tagged service objects, optionally with an extra interceptor, and
 * exposes a client.
 */
package app.injection;

import app.support.core.InterceptorConfig;

public interface ServiceFactory {
    <E> E createBasicService(Class<E> serviceClass, String version, String name);

    <E> E createService(Class<E> serviceClass, String version, String name, InterceptorConfig interceptorConfig);

    lk.x_2 getClient();
}
