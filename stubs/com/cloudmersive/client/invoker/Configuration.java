// Stand-in for the Cloudmersive Convert API Java client (not served): the shared default client.
package com.cloudmersive.client.invoker;

public class Configuration {
    private static ApiClient defaultApiClient = new ApiClient();

    public static synchronized ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }

    public static synchronized void setDefaultApiClient(ApiClient apiClient) {
        defaultApiClient = apiClient;
    }
}
