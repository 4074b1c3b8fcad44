/*
 * Selection callback that MultiImageFragment installs on its ImageAdapter. It receives the Image,
 * its row binding and the position, and flips the image's selected flag. It then redraws only that
 * row and refreshes the fragment's Save, Share and Select-all state.
 */
package app.browser;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.documentreader.manipulation.model.Image;

import n4.ItemFileDetailGridBinding;

public final class SelectionChangedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final MultiImageFragment owner;

    public SelectionChangedHandler(MultiImageFragment multiImageFragment) {
        super(3);
        this.owner = multiImageFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Image image = (Image) obj;
        ItemFileDetailGridBinding itemFileDetailGridBinding = (ItemFileDetailGridBinding) obj2;
        int position = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "image");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemFileDetailGridBinding, "itemFileDetailGridBinding");
        // Toggles in place, so two taps on the same image restore its first state.
        image.setSelect(!image.isSelect());
        RecyclerView.Adapter imageAdapter = this.owner.adapter;
        if (imageAdapter != null) {
            // Only the row at the given position is rebound, not the whole list.
            imageAdapter.notifyItemChanged(position);
            this.owner.updateSelectionState();
            return kotlin.Unit.INSTANCE;
        }
        // Reached only if the fragment's adapter field was never assigned.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
