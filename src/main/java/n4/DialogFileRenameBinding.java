/*
 * Binds the rename dialog layout: inflate builds the tree, finds the cancel and OK buttons, the
 * name EditText, the OK button's ShadowLayout and the error TextView by id, and passes them to the
 * constructor. The root FrameLayout serves as both rootView and flReName. The constructor also
 * assigns a second set of names so callers using either spelling reach the same view objects. A
 * missing id stops the lookups at that view and throws a NullPointerException with its resource
 * name.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFileRenameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView BtnCancel;

    @NonNull
    public final TextView BtnOk;

    @NonNull
    public final AppCompatEditText edtReName;

    @NonNull
    public final FrameLayout flReName;

    @NonNull
    public final ShadowLayout shaBtnOk;

    @NonNull
    public final TextView tevError;

    /** Names the dialogs read: btnOk, btnCancel, nameInput / edtFileName (= edtReName), shadowOk (= shaBtnOk). */
    @NonNull
    public final TextView btnOk;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatEditText edtFileName;

    @NonNull
    public final ShadowLayout shadowOk;

    public DialogFileRenameBinding(@NonNull FrameLayout rootView, @NonNull TextView BtnCancel,
            @NonNull TextView BtnOk,
            @NonNull AppCompatEditText edtReName, @NonNull FrameLayout flReName,
            @NonNull ShadowLayout shaBtnOk, @NonNull TextView tevError) {
        this.rootView = rootView;
        this.BtnCancel = BtnCancel;
        this.BtnOk = BtnOk;
        this.edtReName = edtReName;
        this.flReName = flReName;
        this.shaBtnOk = shaBtnOk;
        this.tevError = tevError;
        // These copy the same references, so a listener set on btnOk is set on BtnOk, and
        // nameInput and edtFileName are both the edtReName view.
        this.btnOk = BtnOk;
        this.btnCancel = BtnCancel;
        this.nameInput = edtReName;
        this.edtFileName = edtReName;
        this.shadowOk = shaBtnOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_file_rename, null, false);
        int id;
        // Checks run cancel, OK, edit text, shadow, error; if both btn_ok and tev_error were
        // missing, only btn_ok is reported because the first break ends the block.
        missingId: {
            id = R.id.btn_cancel;
            TextView BtnCancel = (TextView) ViewBindings.findChildViewById(root, id);
            if (BtnCancel == null) {
                break missingId;
            }
            id = R.id.btn_ok;
            TextView BtnOk = (TextView) ViewBindings.findChildViewById(root, id);
            if (BtnOk == null) {
                break missingId;
            }
            id = R.id.edt_name;
            AppCompatEditText edtReName = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
            if (edtReName == null) {
                break missingId;
            }
            // Cast rather than looked up: the root itself is the flReName frame, and a root that
            // is not a FrameLayout throws ClassCastException.
            FrameLayout flReName = (FrameLayout) root;
            id = R.id.sha_btn_ok;
            ShadowLayout shaBtnOk = (ShadowLayout) ViewBindings.findChildViewById(root, id);
            if (shaBtnOk == null) {
                break missingId;
            }
            id = R.id.tev_error;
            TextView tevError = (TextView) ViewBindings.findChildViewById(root, id);
            if (tevError == null) {
                break missingId;
            }
            return new DialogFileRenameBinding(flReName, BtnCancel, BtnOk, edtReName, flReName, shaBtnOk, tevError);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
