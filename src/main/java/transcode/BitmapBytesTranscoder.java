/*
 * Encodes a bitmap resource as JPEG at quality 100 into an in-memory byte array and returns it
 * wrapped as a bytes resource.
 */
package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import bytes.BytesResource;

import options.Options;

import resource.Resource;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into byte arrays
 * using {@link android.graphics.Bitmap#compress(android.graphics.Bitmap.CompressFormat, int,
 * java.io.OutputStream)}.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
  public final int quality = 100;

  public BitmapBytesTranscoder() {
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(compressFormat, quality, os);
    // The bitmap is only released after compress has written its bytes into the stream. Callers
    // must not use the input resource once transcode returns.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
