/*
 * Turns the dialog layout into an object with four typed child views on a FrameLayout root.
 * inflate builds the tree from R.layout.dialog_transfer and passes it to bind. bind finds btn_ok,
 * ivBackground, tvContent1 and tvContent2 in that order and calls the constructor, or throws for
 * the first one it cannot find.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of dialog_transfer (TransferDialog).
 */
public final class TransferDialogBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; callers reach it only through getRoot, which returns it
     * typed as FrameLayout rather than View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final RoundedImageView ivBackground;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    public TransferDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnOk,
            @NonNull RoundedImageView ivBackground,
            @NonNull TextView tvContent1,
            @NonNull TextView tvContent2) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivBackground = ivBackground;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches (false); the root is added to parent below only when asked,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static TransferDialogBinding bind(@NonNull View rootView) {
        // Held outside the labeled block so the error after it can name the lookup that broke out.
        int id;
        missingId: {
            // The id is btn_ok while the field is btnOk; a view with that id that is not a
            // TextView fails the cast with ClassCastException.
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.ivBackground;
            RoundedImageView ivBackground = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.tvContent1;
            TextView tvContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }
            id = R.id.tvContent2;
            TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }
            // The root itself must be a FrameLayout for this cast to succeed.
            return new TransferDialogBinding((FrameLayout) rootView, btnOk, ivBackground, tvContent1, tvContent2);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
