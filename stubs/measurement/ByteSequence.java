// Stand-in for Google protobuf (ByteString, not on the class path) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package measurement;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
