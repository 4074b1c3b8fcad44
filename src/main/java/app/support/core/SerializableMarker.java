/*
 * Fieldless class implementing Serializable, so instances can be serialized.
 */
package app.support.core;

import java.io.Serializable;

public class SerializableMarker implements Serializable {
}
