// Stand-in for the Kotlin stdlib's internal mapCapacity (kotlin.collections, not callable from Java)
// that the R8-merged ads/AppUtils.java refers to.
package collections;

public final class MapSizing {
    /** Initial HashMap capacity that holds expectedSize entries without rehashing. */
    public static int capacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
