/*
 * Holds process-wide SDK state in a single enum constant. Its setIdentity checks a new identity,
 * moves identity data left in legacy preferences into current storage, and then stores the
 * identity only if it differs from the one already held. The app settings are created as
 * DefaultAppSettings when the enum loads. sdkComponent starts null, and until it is assigned
 * setIdentity only logs an error. Legacy data is copied into the component's session, token and
 * push id storage, and its keys are removed only when a legacy identity was recovered.
 */
package app.injection;

import com.google.gson.JsonSyntaxException;

import app.enums.EnumOrdinals;
import app.identity.IdentityTypes;
import app.logging.Logger;
import app.util.StringChecks;

/**
 * A single constant makes INSTANCE the one shared holder; its fields are public and mutable, and
 * none of the shown methods synchronize on them.
 */
public enum CoreSingleton {
    INSTANCE;


    /**
     * Created once in the constructor; setIdentity does not read it.
     */
    public AppSettings storageProvider;
    /**
     * Null until assigned; setIdentity reads the dataStore, clientFactory, formatter and gateway
     * from it.
     */
    public AppComponent sdkComponent;


    CoreSingleton() {
        storageProvider = new DefaultAppSettings();
    }




    public boolean isInitialized() {
        return sdkComponent != null;
    }

    /**
     * Steps run in a fixed order: the initialization check, then validation, then legacy
     * migration, then the new-identity check. Any failed check returns quietly after logging,
     * without throwing.
     */
    public void setIdentity(Identity identity) {
        if (!isInitialized()) {
            Logger.error("Zendesk", "Cannot get set identity before SDK has been initialized. init() must be called before setIdentity(...).");
            return;
        }

        boolean proceed = true;

        // Read into a local once so every later step uses the same component; the null check below
        // can only trip if the field was cleared after isInitialized returned true.
        final AppComponent component = sdkComponent;

        if (component == null) {
            throw new NullPointerException();
        }
        // Only an IdentityRequest, or a JwtIdentity with a non-empty jwt, is accepted. Null or any
        // other type logs the same warning and skips both the migration and the store.
        if (identity == null) {
            Logger.warning("ZendeskShadow", "setIdentity(): The provided Identity object must be an Anonymous Identity or a JwtIdentity with a non-empty JWT identifier. Returning.");
            proceed = false;
        } else {
            if (!(identity instanceof IdentityRequest) && !(identity instanceof JwtIdentity)) {
                Logger.warning("ZendeskShadow", "setIdentity(): The provided Identity object must be an Anonymous Identity or a JwtIdentity with a non-empty JWT identifier. Returning.");
                proceed = false;
            }
            if (identity instanceof JwtIdentity && StringChecks.isEmpty(((JwtIdentity) identity).jwt)) {
                Logger.warning("ZendeskShadow", "setIdentity(): The provided Identity object must be an Anonymous Identity or a JwtIdentity with a non-empty JWT identifier. Returning.");
                proceed = false;
            }
        }
        if (proceed) {
            // Move identity data left in the legacy storage into the current storage, then drop the legacy keys.
            final LegacyIdentityStorage legacyIdentityStorage = component.dataStore;
            Identity legacyIdentity = null;

            // The stored type name is mapped to an int; a result of 0 skips reading a legacy
            // identity, and other results are turned into the ordinal used by the switch.
            final int identityType = IdentityTypes.fromName(legacyIdentityStorage.legacyPrefs.preferences.getString("zendesk-identity-type", null));
            if (identityType != 0) {
                // Ordinal 0 reads a JWT from the token member, and ordinal 1 reads email and name
                // into an IdentityRequest. Any other ordinal leaves legacyIdentity null, which
                // also skips the rest of the migration and the key removal.
                switch (EnumOrdinals.ordinal(identityType)) {
                    case 0: {
                        final String storedJwt = legacyIdentityStorage.legacyPrefs.preferences.getString("zendesk-identity", null);

                        if (!StringChecks.isEmpty(storedJwt)) {
                            try {
                                // A missing token member leaves legacyIdentity null. Only
                                // JsonSyntaxException is caught and logged, so malformed JSON is
                                // skipped rather than aborting setIdentity.
                                final he.p_2 token = new androidx.databinding.a_2().b(storedJwt).a().e("token");
                                if (token != null) {
                                    legacyIdentity = new JwtIdentity(token.c());
                                }
                            } catch (JsonSyntaxException exception) {
                                Logger.log(4, "LegacyIdentityStorage", "Unable to read legacy JwtIdentity.", exception);
                            }
                        }
                        break;
                    }
                    case 1: {
                        final String storedIdentity = legacyIdentityStorage.legacyPrefs.preferences.getString("zendesk-identity", null);
                        if (!StringChecks.isEmpty(storedIdentity)) {
                            try {
                                final he.p_2 parsed = new androidx.databinding.a_2().b(storedIdentity);
                                // This branch first checks that the parsed value is a JSON object.
                                // Email and name are each optional and stay unset on the builder
                                // when absent.
                                if (parsed instanceof he.r_2) {
                                    final he.r_2 json = parsed.a();
                                    final IdentityRequest.IdentityRequestBuilder identityRequestBuilder = new IdentityRequest.IdentityRequestBuilder();
                                    final he.p_2 email = json.e("email");
                                    if (email != null) {
                                        identityRequestBuilder.email = email.c();
                                    }
                                    final he.p_2 name = json.e("name");
                                    if (name != null) {
                                        identityRequestBuilder.name = name.c();
                                    }
                                    legacyIdentity = (IdentityRequest) identityRequestBuilder.build();
                                }
                            } catch (JsonSyntaxException exception) {
                                Logger.log(4, "LegacyIdentityStorage", "Unable to read legacy AnonymousIdentity.", exception);
                            }
                        }
                        break;
                    }
                }
            }
            // Everything in this block depends on a recovered legacy identity; without one, the
            // legacy keys stay in place and control goes straight to the new-identity check.
            if (legacyIdentity != null) {
                legacyIdentityStorage.sessionStorage.setIdentity(legacyIdentity);

                // 0 is the default passed to getLong, so a missing user id and a stored 0 are both
                // treated as absent.
                final long userId = legacyIdentityStorage.legacyPrefs.preferences.getLong("user_id", 0L);
                if (userId != 0L) {
                    legacyIdentityStorage.sessionStorage.setUserId(userId);
                }

                // The token is kept only when the stored JSON object has both access_token and
                // user_id, for example both present gives an AccessToken, one missing gives none.
                final String storedToken = legacyIdentityStorage.legacyPrefs.preferences.getString("stored_token", null);
                AccessToken accessToken = null;
                if (!StringChecks.isEmpty(storedToken)) {
                    try {
                        final he.p_2 parsed = new androidx.databinding.a_2().b(storedToken);
                        if (parsed instanceof he.r_2) {
                            final he.r_2 json = parsed.a();
                            final he.p_2 tokenValue = json.e("access_token");
                            final he.p_2 tokenUserId = json.e("user_id");
                            if (tokenValue != null && tokenUserId != null) {
                                accessToken = new AccessToken(tokenValue.c(), tokenUserId.c());
                            }
                        }
                    } catch (JsonSyntaxException exception) {
                        Logger.log(4, "LegacyIdentityStorage", "Unable to read legacy AccessToken.", exception);
                    }
                }
                if (accessToken != null) {
                    legacyIdentityStorage.tokenStorage.setAccessToken(accessToken);
                }

                // Re-reads and re-maps the type name instead of reusing identityType; the uuid is
                // copied only when that result is 2 and hasLength accepts the stored uuid.
                if (IdentityTypes.fromName(legacyIdentityStorage.legacyPrefs.preferences.getString("zendesk-identity-type", null)) == 2) {
                    final String uuid = legacyIdentityStorage.legacyPrefs.preferences.getString("uuid", null);
                    if (StringChecks.hasLength(uuid)) {
                        legacyIdentityStorage.sessionStorage.setUuid(uuid);
                    }
                }

                final String storedPushResponse = legacyIdentityStorage.pushPrefs.preferences.getString("pushRegResponseIdentifier", null);
                String pushId = null;
                // The labelled block lets a found identifier break past the reset below. Every
                // other path, including a parse error or a missing identifier, ends with pushId
                // null.
                readPushId:
                {
                    if (StringChecks.hasLength(storedPushResponse)) {
                        try {
                            final he.p_2 parsed = new androidx.databinding.a_2().b(storedPushResponse);
                            if (parsed instanceof he.r_2) {
                                final he.p_2 identifier = parsed.a().e("identifier");
                                if (identifier != null) {
                                    pushId = identifier.c();
                                    break readPushId;
                                }
                            }
                        } catch (JsonSyntaxException exception) {
                            Logger.log(4, "LegacyIdentityStorage", "Unable to read legacy push device ID.", exception);
                        }
                    }
                    pushId = null;
                }

                if (StringChecks.hasLength(pushId)) {
                    legacyIdentityStorage.pushIdStorage.storePushId(pushId);
                }
                // Removes the five legacy identity keys and the push key whether or not each
                // individual value could be read.
                legacyIdentityStorage.legacyPrefs.remove("zendesk-identity-type");
                legacyIdentityStorage.legacyPrefs.remove("zendesk-identity");
                legacyIdentityStorage.legacyPrefs.remove("stored_token");
                legacyIdentityStorage.legacyPrefs.remove("uuid");
                legacyIdentityStorage.legacyPrefs.remove("user_id");
                legacyIdentityStorage.pushPrefs.remove("pushRegResponseIdentifier");
            }
            // Only a different identity triggers the reset. The formatter is updated with null and
            // the gateway cache is cleared before the new identity is stored.
            if (component.clientFactory.isNewIdentity(identity)) {
                component.formatter.update(null);
                component.gateway.getCache().clear();
                component.clientFactory.storeIdentity(identity);
            } else {
                Logger.debug("ZendeskShadow", "Zendesk is already initialized with this identity, skipping.");
            }
        }
    }
}
