/*
 * Binds the save-question dialog layout to typed fields. inflate loads
 * fragment_dialog_save_question unattached, adds it to the parent if asked, and passes the root to
 * bind. bind looks up eight children by id in a fixed order and stops at the first one that is
 * missing. Only when all are found does it cast the root to FrameLayout and build the binding.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of fragment_dialog_save_question (SaveQuestionDialog). btnOk is the shadow around tvOk.
 */
public final class DialogSaveQuestionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A separate view from tvOk: btnOk and tvOk are looked up under two different ids and stored
     * in two fields.
     */
    @NonNull
    public final ShadowLayout btnOk;

    /**
     * A Guideline is bound like any other child, so the layout must contain it under guideline1 or
     * binding fails.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ConstraintLayout layoutDialog;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDiscard;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    public DialogSaveQuestionBinding(@NonNull FrameLayout rootView,
            @NonNull ShadowLayout btnOk,
            @NonNull Guideline guideline1,
            @NonNull ConstraintLayout layoutDialog,
            @NonNull TextView tv1,
            @NonNull TextView tvCancel,
            @NonNull TextView tvDiscard,
            @NonNull TextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.guideline1 = guideline1;
        this.layoutDialog = layoutDialog;
        this.tv1 = tv1;
        this.tvCancel = tvCancel;
        this.tvDiscard = tvDiscard;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches through the inflater, so the returned view is the inflated root itself,
        // which bind requires.
        View root = inflater.inflate(R.layout.fragment_dialog_save_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogSaveQuestionBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names the first id not
        // found.
        int id;
        missingId: {
            id = R.id.btnOk;
            // A view with this id that is not a ShadowLayout throws ClassCastException instead of
            // the missing-view exception.
            ShadowLayout btnOk = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.layout_dialog;
            // The id layout_dialog maps to the field layoutDialog, and tv_title below maps to
            // tvTitle. Search the layout by the id, not the field name.
            ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvDiscard;
            TextView tvDiscard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscard == null) {
                break missingId;
            }
            id = R.id.tvOk;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root is cast only here, after every child was found. A missing child is
            // therefore reported before a wrong root type.
            return new DialogSaveQuestionBinding((FrameLayout) rootView, btnOk, guideline1, layoutDialog, tv1, tvCancel, tvDiscard, tvOk, tvTitle);
        }
        // For example, if tvCancel and tvOk are both absent, tvCancel is named, because it is
        // checked first.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
