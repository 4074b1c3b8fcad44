/*
 * Binding that holds its own copy of a byte array, so later writes to the source do not reach it.
 * A null source throws NullPointerException.
 */
package bytes;

import binding.Binding;

public class CopiedBytes implements Binding {
    public byte[] bytes;

    public CopiedBytes(byte[] source) {
        int length = source.length;
        this.bytes = new byte[length];
        System.arraycopy(source, 0, this.bytes, 0, length);
    }
}
