/*
 * Declares storage for an identity, its access token, uuid, user id and push token, plus a check
 * for whether an identity is new.
 */
package app.injection;

public interface IdentityStorage {
    void setAccessToken(AccessToken token);

    Identity getIdentity();

    String getUuid();

    Long getUserId();

    String getPushToken();

    boolean isNewIdentity(Identity identity);

    Identity storeIdentity(Identity identity);
}
