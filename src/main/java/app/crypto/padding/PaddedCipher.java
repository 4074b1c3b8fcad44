package app.crypto.padding;

import app.common.PaddingModule;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

/**
 * Buffers input one block at a time and pads the final block, writing the pad length into every
 * pad byte.
 */
public class PaddedCipher {

    /**
     * Selects the doFinal branch. It starts false, so doFinal decrypts until this is set.
     */
    public boolean encrypting;
    /**
     * the primary cipher used in conjunction with this block cipher wrapper
     */
    public app.crypto.engine.BlockCipherEngine cipher;
    /**
     * the block cipher wrapper scheme instance
     */
    public PaddingModule padding;
    /**
     * the buffer used for temp storage of crypto ops
     */
    public byte[] buffer;
    /**
     * the current number of bytes in the buffer
     */
    public int bufOffset;

    /**
     * Base constructor.
     * 
     * @param cipher
     *            the cipher base instance that we wish to use internally
     */
    public PaddedCipher(app.crypto.engine.BlockCipherEngine cipher) {
        this.cipher = cipher;
        this.padding = new PaddingModule();
        // The engine must also be a ChainedCipher or this cast throws ClassCastException. The
        // buffer holds exactly one block.
        this.buffer = new byte[((app.crypto.modes.ChainedCipher)cipher).getBlockSize()];
        this.bufOffset = 0;
    }

    /**
     * final phase of the cipher operations, used to flush any bulk-processed
     * data or remove the final padding bits or pad on encrypt. Always includes
     * validation on decrypt atm!!
     * 
     * @param out
     *            the output buffer containing the resulting encrypted/decrypted
     *            data
     * @param outOff
     *            the output byte offset to begin writing results at
     * @return the size of the last block written to {@code out}
     * @throws InvalidCipherTextException
     *             if some error occurs trying to finish off the cipher op
     */
    public int doFinal(byte[] out, int outOff) throws InvalidCipherTextException {

        int blockSize = cipher.getBlockSize();
        int len = 0;

        if (encrypting) {
            // A full buffer is written out first and a whole block of padding follows it, so the
            // output needs room for two blocks.
            if (bufOffset == blockSize) {
                if ((outOff + (2 * blockSize)) > out.length) {
                    // Wipes the buffered input before reporting the short output.
                    reset();
                    throw new OutputLengthException("output buffer too short");
                }

                len = cipher.processBlock(buffer, 0, out, outOff);

                bufOffset = 0;
            }

            // fill the rest of the block with the padding length
            byte padValue = (byte) (buffer.length - bufOffset);
            // The pad value runs from 1 to blockSize. With 16-byte blocks and 10 bytes buffered,
            // six bytes of 6 are written; an empty buffer gets sixteen bytes of 16.
            for (int i = bufOffset; i < buffer.length; i++) {
                buffer[i] = padValue;
            }

            len += cipher.processBlock(buffer, 0, out, outOff + len);

            reset();
        } else {
            // Ciphertext must end on a block boundary, and the held-back last block must be here.
            if (bufOffset != blockSize) {
                reset();
                throw new DataLengthException("last block incomplete in decryption");
            }

            // perform the final cipher op on the last block
            len = cipher.processBlock(buffer, 0, buffer, 0);
            bufOffset = 0;
            try {
                // the last byte holds the padding length; every padding byte is checked
                int padCount = buffer[buffer.length - 1] & 0xff;
                byte padValue = (byte) padCount;
                // A zero count, or one larger than the block, cannot come from the encrypt side
                // and is rejected.
                boolean failed = (padCount > buffer.length) | (padCount == 0);
                // Non-short-circuit operators and no early exit give every byte the same work,
                // wherever a mismatch sits.
                for (int i = 0; i < buffer.length; i++) {
                    failed |= (buffer.length - i <= padCount) & (buffer[i] != padValue);
                }
                if (failed) {
                    throw new InvalidCipherTextException("pad block corrupted");
                }
                // drop the amount of padding from the resulting length
                len -= padCount;
                // copy the original plaintext data in its non-padded form to
                // the output buffer
                System.arraycopy(buffer, 0, out, outOff, len);
            } finally {
                // Runs on success and on bad padding, so the decrypted block never stays in the
                // buffer.
                reset();
            }
        }
        return len;
    }

    /**
     * Returns the required size of the output buffer, 0 returned when no bytes
     * are needed and not going over the specified length.
     * 
     * @param len
     *            the length of the data to be processed/crypted
     * @return the byte size needed for safe use of {@code out} buffers
     */
    public int getUpdateOutputSize(int len) {
        int total = len + bufOffset;
        int leftOver = total % buffer.length;
        // A whole number of blocks keeps the last one back for doFinal. With 16-byte blocks, a
        // total of 32 gives 16, a total of 20 gives 16, and a total of 0 gives 0.
        if (leftOver == 0) {
            return Math.max(0, total - buffer.length);
        }
        return total - leftOver;
    }

    /**
     * Reset the cipher and wipe the buffer. The cipher is not deinitialised.
     */
    public void reset() {
        for (int i = 0; i < buffer.length; i++)
            buffer[i] = 0;
        bufOffset = 0;
        cipher.reset();
    }

}
