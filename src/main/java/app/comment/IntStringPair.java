/*
 * Serializable, immutable pairing of an int code with a string label; the no-argument constructor
 * fills in fixed default values.
 */
package app.comment;

import java.io.Serializable;

public class IntStringPair implements Serializable {
    public final String label;
    public final int code;

    public IntStringPair() {
        code = 4;
        label = "=)";
    }

    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
