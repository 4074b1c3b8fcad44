/*
 * Decrypts a wrapped input stream through a Cipher as it is read. fillBuffer reads up to 512
 * ciphertext bytes at a time and passes them to cipher.update. At end of input it calls doFinal
 * once through finalizeCipher. Plaintext waits in decrypted between decryptedPos and decryptedEnd,
 * where read, skip and available consume it. Once finished is set no further data is produced, and
 * close still finalizes the cipher if reading stopped early.
 */
package crypto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

public class DecryptingInputStream
    extends FilterInputStream
{
    public final byte[] inputBuffer = new byte[512];

    public final Cipher cipher;
    /**
     * Set before doFinal runs, so a failing doFinal is not retried by a later close or fillBuffer.
     */
    public boolean finished = false;

    public byte[] decrypted;
    public int decryptedPos;
    public int decryptedEnd;

    public DecryptingInputStream(final InputStream in_, final Cipher cipher)
    {
        super(in_);

        this.cipher = cipher;
    }

    /**
     * Counts only plaintext already decrypted, never bytes still waiting in the wrapped stream.
     */
    public int available() { return decryptedEnd - decryptedPos; }

    public void close() throws IOException
    {
        try
        {
            in.close();
        }
        finally
        {
            // Runs even if in.close throws; the final output is discarded here, and a decryption
            // failure surfaces as an exception from close.
            if (!finished)
            {
                finalizeCipher();
            }
        }

        decryptedPos = decryptedEnd = 0;
    }

    public final byte[] finalizeCipher() throws InvalidCipherTextIOException
    {
        try
        {
            if (!finished)
            {
                finished = true;
                return cipher.doFinal();
            }
        }
        catch (final GeneralSecurityException e)
        {
            // Padding or authentication failures become InvalidCipherTextIOException, an
            // IOException, so stream callers see them as I/O errors.
            throw new InvalidCipherTextIOException("Error finalising cipher", e);
        }

        return null;
    }

    public final int fillBuffer() throws IOException
    {
        if (finished)
        {
            return -1;
        }

        decryptedPos = decryptedEnd = 0;

        // update can hold input back and return null or an empty array, so reading continues until
        // some plaintext appears or input ends. For example, a 512-byte chunk that yields nothing
        // makes the loop read the next chunk.
        while (decryptedEnd == 0)
        {
            final int numRead = in.read(inputBuffer);
            if (numRead == -1)
            {
                decrypted = finalizeCipher();
                // An empty or absent final output means end of stream with no more bytes.
                if (decrypted == null || decrypted.length == 0)
                {
                    return -1;
                }

                decryptedEnd = decrypted.length;
            }
            else
            {
                decrypted = cipher.update(inputBuffer, 0, numRead);
                if (decrypted != null)
                {
                    decryptedEnd = decrypted.length;
                }
            }
        }
        return decryptedEnd;
    }

    public void mark(final int readlimit) {}

    public void reset() {}

    public boolean markSupported() { return false; }

    public long skip(final long n)
    {
        if (n <= 0)
        {
            return 0;
        }

        // Skips only inside the decrypted buffer and never reads more input; e.g. with 100
        // buffered bytes, skip(300) returns 100.
        final int skipped = (int)Math.min(n, available());

        decryptedPos += skipped;

        return skipped;
    }

    public int read() throws IOException
    {
        if (decryptedPos >= decryptedEnd)
        {
            if (fillBuffer() < 0)
            {
                return -1;
            }
        }

        // Masking turns the signed byte into 0 to 255, so a 0xFF byte is not confused with the -1
        // end-of-stream value.
        return decrypted[decryptedPos++] & 0xFF;
    }

    public int read(final byte[] b, final int off, final int len) throws IOException
    {
        if (decryptedPos >= decryptedEnd)
        {
            if (fillBuffer() < 0)
            {
                return -1;
            }
        }

        // Returns at most what the current buffer holds without refilling, e.g. 40 buffered bytes
        // and len 100 return 40, so callers loop for more.
        final int read = Math.min(len, available());
        System.arraycopy(decrypted, decryptedPos, b, off, read);
        decryptedPos += read;

        return read;
    }
}
