/*
 * Holds a FrameLayout root and three text views of a grouped text item. The constructor also
 * receives image, content and progress views, and stores the progress FrameLayout under the name
 * icon. titleText and subtitleText are second names for labelText and subLabelText.
 */
package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameTextGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout icon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView subLabelText;

    @NonNull
    public final TextView valueText;

    /** Names callers use for labelText and subLabelText. */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public FrameTextGroupBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout progressLayout, @NonNull TextView labelText, @NonNull TextView subLabelText, @NonNull TextView valueText, @NonNull TextView progressText) {
        // icon is assigned progressLayout, which is why it is typed FrameLayout rather than an
        // image view.
        this.rootView = rootView; this.icon = progressLayout; this.labelText = labelText; this.subLabelText = subLabelText; this.valueText = valueText;
        this.titleText = labelText;
        this.subtitleText = subLabelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
