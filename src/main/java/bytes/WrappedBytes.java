/*
 * Binding that pairs another Binding, kept by reference, with a private copy of a byte array.
 */
package bytes;

import binding.Binding;

public class WrappedBytes implements Binding {
    public byte[] bytes;
    public Binding wrapped;

    public WrappedBytes(Binding wrapped, byte[] source) {
        this.wrapped = wrapped;
        int length = source.length;
        this.bytes = new byte[length];
        System.arraycopy(source, 0, this.bytes, 0, length);
    }
}
