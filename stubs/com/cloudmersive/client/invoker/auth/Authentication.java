// Stand-in for the Cloudmersive Convert API Java client (not served): an authentication scheme.
package com.cloudmersive.client.invoker.auth;

/**
 * Unlike the interface of the generated client, this declares no applyToParams method, so no
 * scheme here ever adds a key to a request.
 */
public interface Authentication {
}
