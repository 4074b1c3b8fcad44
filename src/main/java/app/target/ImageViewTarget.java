/*
 * Displays loaded resources in an ImageView by routing every one through j. The subclass shows the
 * resource via i, and j then records whether it is Animatable. Lifecycle callbacks start and stop
 * that animation, and the placeholder paths clear the current resource before showing a drawable.
 */
package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import o7.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    /**
     * Assigned only by j; non-null just while the displayed resource is Animatable.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    public abstract void i(Z resource);

    @Override
    public void f(Drawable drawable) {
        j(null);
        view.setImageDrawable(drawable);
    }

    @Override
    public void e(Drawable drawable) {
        j(null);
        view.setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        b.a();
        // Stopped before j(null) drops the reference, so a cleared animation does not keep
        // running.
        if (animatable != null) {
            animatable.stop();
        }
        j(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        j(resource);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    public final void j(Z resource) {
        i(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }
}
