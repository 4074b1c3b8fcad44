// Stand-in for the Cloudmersive Convert API Java client (not served): connection settings and
// the authentication schemes; no network client behind it.
package com.cloudmersive.client.invoker;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;
import com.cloudmersive.client.invoker.auth.Authentication;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClient {
    private String basePath = "https://api.cloudmersive.com";
    private final Map<String, Authentication> authentications = new LinkedHashMap<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private int writeTimeout = 10000;

    public ApiClient() {
        authentications.put("Apikey", new ApiKeyAuth("header", "Apikey"));
    }

    public String getBasePath() {
        return basePath;
    }

    public ApiClient setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public Map<String, Authentication> getAuthentications() {
        return Collections.unmodifiableMap(authentications);
    }

    public Authentication getAuthentication(String authName) {
        return authentications.get(authName);
    }

    /** The key of the "Apikey" scheme, or null when none is set. */
    public String getApiKey() {
        Authentication auth = authentications.get("Apikey");
        return auth instanceof ApiKeyAuth ? ((ApiKeyAuth) auth).getApiKey() : null;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public ApiClient setConnectTimeout(int connectionTimeout) {
        this.connectTimeout = connectionTimeout;
        return this;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public ApiClient setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public ApiClient setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }
}
