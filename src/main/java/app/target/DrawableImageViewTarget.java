/*
 * Shows a loaded Drawable directly; ImageViewTarget.j then starts it if it is animatable.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget<Drawable> {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void i(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
