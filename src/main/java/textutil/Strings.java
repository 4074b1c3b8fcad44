/*
 * One varargs helper appends every part to a StringBuilder in argument order, with no separator,
 * so concat("a", 1, null) gives "a1null".
 */
package textutil;

/**
 * String building used where Kotlin string templates were compiled to plain Java.
 */
public final class Strings {
    private Strings() {
    }

    /** Joins the string forms of the parts in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
