/*
 * Adapts int arrays to the ArrayPool contract and reports four bytes per element, so 256 ints
 * count as 1024 bytes.
 */
package app.pool;

public final class IntegerArrayPool implements ArrayPool<int[]> {
    @Override
    public final int getArrayLength(Object obj) {
        return ((int[]) obj).length;
    }

    @Override
    public final int getElementSize() {
        return 4;
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }
}
