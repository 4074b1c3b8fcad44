/*
 * Holds a FrameLayout root and four value TextViews. The constructor takes seven TextViews in an
 * interleaved order, a hint first and then values with hints between them, and stores the four
 * value views as textFirst through textFourth.
 */
package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextQuadBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    /**
     * All seven text parameters are TextView, so a misplaced argument compiles and binds the wrong
     * view.
     */
    public TextQuadBinding(@NonNull FrameLayout rootView, @NonNull TextView hintFirst,
            @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView hintSecond, @NonNull TextView textThird,
            @NonNull TextView textFourth, @NonNull TextView hintThird) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
