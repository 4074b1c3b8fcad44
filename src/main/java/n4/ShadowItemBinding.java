/*
 * Holds a FrameLayout root, a ShadowLayout and a label TextView for an item drawn with a shadow.
 * The constructor is also given a detail layout and an icon; it stores the root, shadow and label
 * in fields, and getRoot returns the root.
 */
package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ShadowItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final TextView label;

    public ShadowItemBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout shadowLayout,
            @NonNull ConstraintLayout layoutDetail, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.shadowLayout = shadowLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
