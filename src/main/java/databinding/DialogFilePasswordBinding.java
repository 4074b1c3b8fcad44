/*
 * Holds the views of dialog_file_password so dialog code can read edtName, the OK and Cancel
 * texts, the shaBtnOk wrapper and tevError directly. The inflate overloads feed bind, which
 * resolves each id in a fixed order and either returns a complete instance or throws, so no field
 * is null after construction. The root is stored twice, privately as rootView and publicly as
 * rootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of dialog_file_password (PasswordDialogFragment). rootLayout is the root itself.
 */
public final class DialogFilePasswordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final AppCompatEditText edtName;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShadowLayout shaBtnOk;

    @NonNull
    public final TextView tevError;

    public DialogFilePasswordBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnOk,
            @NonNull AppCompatEditText edtName,
            @NonNull FrameLayout rootLayout,
            @NonNull ShadowLayout shaBtnOk,
            @NonNull TextView tevError) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.edtName = edtName;
        this.rootLayout = rootLayout;
        this.shaBtnOk = shaBtnOk;
        this.tevError = tevError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without layout params and keeps the
        // view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params; attaching happens in the addView call below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_file_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogFilePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id just
        // tried, so the code after the block can name that view. Only a full pass through every
        // check reaches the return.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.edt_name;
            AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            // rootLayout needs no lookup because it is the root itself; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.sha_btn_ok;
            ShadowLayout shaBtnOk = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shaBtnOk == null) {
                break missingId;
            }
            id = R.id.tev_error;
            TextView tevError = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevError == null) {
                break missingId;
            }
            return new DialogFilePasswordBinding((FrameLayout) rootView, btnCancel, btnOk, edtName, rootLayout, shaBtnOk, tevError);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
