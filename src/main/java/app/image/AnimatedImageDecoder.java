/*
 * Decodes animated WebP images, and animated AVIF on newer platforms, into AnimatedImageDrawable
 * resources through the platform ImageDecoder. The outer object holds the header parsers and array
 * pool that both nested ResourceDecoder adapters use. The stream adapter and the byte-buffer
 * adapter each first check the image type in handles and then turn their input into an
 * ImageDecoder.Source for the shared decode method. The decoded drawable is wrapped in a resource
 * that estimates its memory size and stops its animation when recycled.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.pool.ArrayPool;

import decode.DecodeCallbacks;

import engine.Resource;

import load.Options;
import load.ResourceDecoder;

import util.ByteBufferUtil;
import util.Util;

public final class AnimatedImageDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool bitmapPool;

    public AnimatedImageDecoder(List<ImageHeaderParser> _parsers, ArrayPool _bitmapPool) {
        parsers = _parsers;
        bitmapPool = _bitmapPool;
    }
    /**
     * ANIMATED_WEBP is accepted on every API level, but ANIMATED_AVIF is accepted only on Android
     * 12 (API 31, VERSION_CODES.S) or later; a static WEBP or any other type returns false.
     */
    public final boolean isAnimatedType(ImageHeaderParser.ImageType firstImageType) {
        return firstImageType == ImageHeaderParser.ImageType.ANIMATED_WEBP ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        firstImageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource decode(Object data, int requestedWidth, int requestedHeight, Options options)
                throws IOException {

            // The data must be an InputStream, or the cast throws ClassCastException;
            // ByteBufferUtil.fromStream turns it into the buffer passed to createSource.
            ImageDecoder.Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) data));
            return decoder.decode(source, requestedWidth, requestedHeight, options);
        }

        @Override
        public boolean handles(Object _source, Options options) throws IOException {
            InputStream source = (InputStream) _source;
            // Sniffs the stream header with the shared parsers, using bitmapPool as the array
            // pool, and accepts the stream only when the detected type passes isAnimatedType.
            return decoder.isAnimatedType(
                    ImageHeaderParserUtils.getType(decoder.parsers, source, decoder.bitmapPool));
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public Resource decode(Object data, int requestedWidth, int requestedHeight, Options options)
                throws IOException {

            // The data must be a ByteBuffer, which ImageDecoder reads directly.
            ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) data);
            return decoder.decode(source, requestedWidth, requestedHeight, options);
        }

        @Override
        public boolean handles(Object _source, Options options) throws IOException {
            ByteBuffer source = (ByteBuffer) _source;
            // Detects the type from the buffer header; unlike the stream path, no array pool is
            // passed.
            return decoder.isAnimatedType(
                    ImageHeaderParserUtils.getType(decoder.parsers, source));
        }
    }

    public Resource<Drawable> decode(ImageDecoder.Source source, int requestedWidth, int requestedHeight,
                           Options options) throws IOException {

        // DecodeCallbacks receives the requested size and options, so any sizing or configuration
        // during decoding is set there.
        final Drawable result =
                ImageDecoder.decodeDrawable(
                        source, new DecodeCallbacks(requestedWidth, requestedHeight, options));
        // ImageDecoder may return a plain Drawable, such as for a single-frame image, so anything
        // that is not an AnimatedImageDrawable fails with an IOException instead of returning a
        // wrongly typed resource.
        if (!(result instanceof AnimatedImageDrawable)) {
            throw new IOException(
                    "Received unexpected drawable type for animated image, failing: " + result);
        }

        return new AnimatedDrawableResource((AnimatedImageDrawable) result);

    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public Object get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // Estimates memory as width times height times 2 frames times ARGB_8888 bytes per
            // pixel; for example a 100 by 50 drawable gives 10000 times the bytes-per-pixel value.
            return drawable.getIntrinsicWidth()
                    * drawable.getIntrinsicHeight()
                    * 2
                    * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
        }

        @Override
        public void recycle() {
            // Recycling stops playback and detaches all animation callbacks so the drawable no
            // longer drives frame updates.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }
}
