package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import d3.a_2;

/**
 * Binding for a FrameLayout root with a single title TextView; b() returns the root.
 */
public final class FrameTextBinding implements a_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView title;

    public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View b() {
        return rootView;
    }
}
