/*
 * Wraps a JWT string as an Identity whose equality and hash depend only on that string.
 */
package app.injection;

import app.logging.Logger;
import app.util.StringChecks;

/**
 * An identity used when the end user is identified by a JSON Web Token.
 */
public final class JwtIdentity implements Identity {

    public final String jwt;

    public JwtIdentity(String jwt) {
        // A null or empty token is logged as an error but still stored, so construction never
        // fails.
        if (StringChecks.isEmpty(jwt)) {
            Logger.error("JwtIdentity",
                    "A null or empty JWT was specified. This will not work. Please check your initialisation of JwtIdentity!");
        }
        this.jwt = jwt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares exact classes; two instances with a null jwt are equal and both hash to 0.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        JwtIdentity that = (JwtIdentity) o;

        return this.jwt != null ? this.jwt.equals(that.jwt) : that.jwt == null;
    }

    @Override
    public int hashCode() {
        return this.jwt != null ? this.jwt.hashCode() : 0;
    }
}
