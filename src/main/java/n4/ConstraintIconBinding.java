/*
 * Pairs a ConstraintLayout root with its AppCompatImageView so callers reach the image directly;
 * the constructor stores both and getRoot returns the root.
 */
package n4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    public ConstraintIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored ConstraintLayout, typed as View per the ViewBinding contract.
        return rootView;
    }

}
