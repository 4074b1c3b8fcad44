/*
 * Resource decoder that passes an existing Drawable through unchanged, wrapping it in a
 * SimpleDrawableResource.
 */
package app.image;

import android.graphics.drawable.Drawable;

import engine.Resource;

import load.Options;
import load.ResourceDecoder;

public class DrawableDecoder implements ResourceDecoder {

    @Override
    public Resource decode(Object data, int width, int height, Options options) {
        Drawable drawable = (Drawable) data;
        // A null input yields a null resource rather than a wrapper.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public boolean handles(Object data, Options options) {
        Drawable source = (Drawable) data;
        // Accepts every input without checking it, although a non-Drawable still fails with
        // ClassCastException on the cast above.
        return true;
    }
}
