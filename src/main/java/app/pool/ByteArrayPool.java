/*
 * Adapts byte arrays to the ArrayPool contract: it reads an array's length, reports one byte per
 * element, allocates new arrays and names its log tag.
 */
package app.pool;

public final class ByteArrayPool implements ArrayPool<byte[]> {
    @Override
    public final int getArrayLength(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final Object newArray(int length) {
        return new byte[length];
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }
}
