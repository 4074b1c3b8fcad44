/*
 * Shows a loaded Bitmap by setting it directly on the wrapped ImageView.
 */
package app.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void i(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
