/*
 * Binds the thanks dialog layout to typed fields. inflate loads dialog_thanks unattached, adds it
 * to the parent if asked, and calls bind. bind finds four children by id and reuses the root as
 * rootLayout, so no lookup is needed for it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of dialog_thanks (ThanksDialog). rootLayout is the root itself.
 */
public final class DialogResult implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final AppCompatImageView imgThanks;

    /**
     * Not looked up by id: bind fills it by casting rootView, so it is always the same object
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tevDescription;

    @NonNull
    public final TextView tevTitle;

    public DialogResult(@NonNull FrameLayout rootView,
            @NonNull TextView btnOk,
            @NonNull AppCompatImageView imgThanks,
            @NonNull FrameLayout rootLayout,
            @NonNull TextView tevDescription,
            @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.imgThanks = imgThanks;
        this.rootLayout = rootLayout;
        this.tevDescription = tevDescription;
        this.tevTitle = tevTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResult inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResult inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, because attaching would make it return the parent, while
        // bind needs the inflated root.
        View root = inflater.inflate(R.layout.dialog_thanks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogResult bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.img_thanks;
            AppCompatImageView imgThanks = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgThanks == null) {
                break missingId;
            }
            // A root that is not a FrameLayout throws ClassCastException here, before
            // tev_description and tev_title are checked.
            FrameLayout rootLayout = (FrameLayout) rootView;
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
            return new DialogResult((FrameLayout) rootView, btnOk, imgThanks, rootLayout, tevDescription, tevTitle);
        }
        // Reached only after a break. id then holds the failed lookup, for example img_thanks when
        // btn_ok was found but the image was not.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
