package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.Image;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final ImageAdapter adapter;
    public final Image image;

    public ImageLongClickListener(ImageAdapter imageAdapter, Image image) {
        this.adapter = imageAdapter;
        this.image = image;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onImageLongClick.invoke(this.image);
        // Returning true consumes the long click so the click does not also fire. Any selection
        // change is left to the callback.
        return true;
    }
}
