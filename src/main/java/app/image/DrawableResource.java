/*
 * Base resource for a non-null Drawable that hands out fresh copies where possible and can warm up
 * bitmap data before drawing.
 */
package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import engine.Initializable;
import engine.Resource;

import gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T _drawable) {
        // A null drawable is rejected right away with a NullPointerException carrying this
        // message.
        drawable = Objects.requireNonNull(_drawable, "Argument must not be null");
    }

    @Override
    public Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // When the drawable has a ConstantState, each call returns a new instance sharing that
        // state, so callers can change bounds or alpha independently; otherwise the same object is
        // returned every time.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Only BitmapDrawable and GifDrawable are prepared, the GIF through its first frame; other
        // drawable types are left as they are.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
