/*
 * Private key whose every method, including equals, hashCode and toString, throws
 * NullPointerException through throw null.
 */
package crypto2;

import java.security.PrivateKey;
import java.util.Objects;

/**
 * Placeholder private key; none of its operations are supported.
 */
public class OpaquePrivateKey implements PrivateKey {

	@Override
	public String getAlgorithm() {
		throw null;
	}

	@Override
	public byte[] getEncoded() {
		throw null;
	}

	@Override
	public String getFormat() {
		throw null;
	}

	@Override
	public String toString() {
		throw null;
	}

	@Override
	public int hashCode() {
		// Because hashCode throws, an instance cannot be stored in a hash-based collection.
		throw null;
	}

	@Override
	public boolean equals(Object obj) {
		// Both branches end in throw null, so equals never returns a value.
		if (obj instanceof OpaquePrivateKey) {
			Objects.requireNonNull((OpaquePrivateKey) obj);
			throw null;
		}
		
		throw null;
	}
}
