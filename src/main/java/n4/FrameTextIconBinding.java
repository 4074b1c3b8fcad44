/*
 * Holds a FrameLayout root and its main TextView so callers reach them without lookups. The
 * constructor also receives an icon and a second text view; the root and the text are what it
 * stores in fields, and getRoot returns the root.
 */
package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextIconBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView text;

    public FrameTextIconBinding(@NonNull FrameLayout rootView,
                                 @NonNull TextView text,
                                 @NonNull AppCompatImageView icon,
                                 @NonNull TextView capital) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
