/*
 * Input stream that copies every byte it reads into an output stream, so whoever consumes the
 * input also fills the output. Only bytes actually returned to the caller are written,
 * end-of-stream writes nothing, and close shuts both streams, input first.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends InputStream {
    public final InputStream input;
    public final OutputStream output;

    public TeeInputStream(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return this.input.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.input.close();
        this.output.close();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        int result = this.input.read();
        // A result of -1 marks end of stream and is not written; any byte value from 0 to 255 is
        // copied.
        if (result >= 0) {
            this.output.write(result);
        }
        return result;
    }

    @Override // java.io.InputStream
    public int read(byte[] b) throws IOException {
        // Delegates with explicit bounds so the copy matches what was read; for example a read of
        // 4 bytes into a 10-byte array writes only b[0] to b[3].
        int result = this.input.read(b, 0, b.length);
        if (result > 0) {
            this.output.write(b, 0, result);
        }
        return result;
    }

    @Override // java.io.InputStream
    public int read(byte[] b, int offset, int length) throws IOException {
        int result = this.input.read(b, offset, length);
        // Copies from offset and for the count returned, not the requested length, so a short read
        // writes only the bytes actually filled.
        if (result > 0) {
            this.output.write(b, offset, result);
        }
        return result;
    }
}
