package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmap.BitmapResource;

import drawable.CustomDrawable;

import options.Options;

import pool.BitmapPool;

import resource.Resource;

/**
 * A {@link ResourceTranscoder} that passes the bitmap of a {@link BitmapDrawable} to the bitmap
 * transcoder and a {@link CustomDrawable} to the drawable transcoder. Other drawables give
 * {@code null}.
 */
public final class DrawableTranscoder implements ResourceTranscoder {

  public final Object bitmapPool;
  public final Object bitmapTranscoder;
  public final Object drawableTranscoder;

  public DrawableTranscoder(
          Object bitmapPool,
          Object bitmapTranscoder,
          Object drawableTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.drawableTranscoder = drawableTranscoder;
  }

  @Override
  public Resource transcode(Resource toTranscode, Options options) {
    Drawable drawable = (Drawable) toTranscode.get();
    // The bitmap is rewrapped with the pool and passed on; the original drawable resource is not
    // passed on.
    if (drawable instanceof BitmapDrawable) {
      return ((ResourceTranscoder) bitmapTranscoder).transcode(
              BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) bitmapPool), options);
    } else if (drawable instanceof CustomDrawable) {
      return ((ResourceTranscoder) drawableTranscoder)
              .transcode(toTranscode, options);
    }
    // Any drawable other than these two yields null, which callers must handle.
    return null;
  }
}
