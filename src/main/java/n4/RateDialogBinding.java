/*
 * Gives typed access to the six child views of the rate dialog layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate builds the tree from
 * R.layout.dialog_rate and passes the root to bind, or a caller calls bind on a tree it already
 * holds. bind resolves each child once, in a fixed order, and passes them to the constructor.
 * Every field is final, so a binding always points at the views found when it was made.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of dialog_rate (RateAppDialog).
 */
public final class RateDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnLater;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final AppCompatImageView imgRate;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView tevDescription;

    @NonNull
    public final TextView tevTitle;

    public RateDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnLater,
            @NonNull TextView btnRate,
            @NonNull AppCompatImageView imgRate,
            @NonNull AppCompatRatingBar ratingBar,
            @NonNull TextView tevDescription,
            @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnLater = btnLater;
        this.btnRate = btnRate;
        this.imgRate = imgRate;
        this.ratingBar = ratingBar;
        this.tevDescription = tevDescription;
        this.tevTitle = tevTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root comes back
     * detached.
     */
    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so that the inflater returns the layout root itself and uses
        // parent, when one is given, only for layout params. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static RateDialogBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a check breaks out of the labelled block
        // it still names the absent view.
        int id;
        missingId: {
            id = R.id.btn_later;
            TextView btnLater = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }
            id = R.id.btn_rate;
            TextView btnRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }
            id = R.id.img_rate;
            AppCompatImageView imgRate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRate == null) {
                break missingId;
            }
            id = R.id.rating_bar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.tev_description;
            TextView tevDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevDescription == null) {
                break missingId;
            }
            id = R.id.tev_title;
            TextView tevTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }
            // Reached only if all six lookups succeed. The cast fails with ClassCastException when
            // the root is not a FrameLayout.
            return new RateDialogBinding((FrameLayout) rootView, btnLater, btnRate, imgRate, ratingBar, tevDescription, tevTitle);
        }
        // For example, with btn_later present but btn_rate absent, id is R.id.btn_rate here and
        // the message ends with its name in the form package:id/btn_rate.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
