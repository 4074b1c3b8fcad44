/*
 * Drawable resource with no pooled memory to release, which reports the drawable's runtime class
 * and an estimated size.
 */
package app.image;

import android.graphics.drawable.Drawable;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Counts four bytes per intrinsic pixel but never less than 1, so 10 by 20 gives 800,
        // while a zero or mixed-sign size gives 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }
}
