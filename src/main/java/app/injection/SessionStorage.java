package app.injection;

/**
 * Holds and updates the session's identity, access token, user id and UUID.
 */
public interface SessionStorage {
    void setAccessToken(AccessToken token);

    void setUserId(Long userId);

    void setUuid(String str);

    void setIdentity(Identity identity);

    void clear();

    Identity getIdentity();

    String getUuid();

    String getPushToken();

    Long getUserId();

    AccessToken getAccessToken();
}
