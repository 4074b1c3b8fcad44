/*
 * Binds dialog_permission: btnAllow, the imgSwitch image, the nested layoutOut and layoutIn
 * containers, and the title, step and description texts. The inflate overloads feed bind, which
 * looks the views up one by one and builds an instance only when all of them exist, throwing
 * otherwise. The same root FrameLayout is kept as the private rootView returned by getRoot and as
 * the public rootLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of dialog_permission (PermissionDialogFragment). rootLayout is the root itself.
 */
public final class DialogPermissionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnAllow;

    @NonNull
    public final AppCompatImageView imgSwitch;

    @NonNull
    public final LinearLayout layoutIn;

    @NonNull
    public final ConstraintLayout layoutOut;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tevDescription;

    @NonNull
    public final TextView tevStep;

    @NonNull
    public final TextView tevTitle;

    public DialogPermissionBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout btnAllow,
            @NonNull AppCompatImageView imgSwitch,
            @NonNull LinearLayout layoutIn,
            @NonNull ConstraintLayout layoutOut,
            @NonNull FrameLayout rootLayout,
            @NonNull TextView tevDescription,
            @NonNull TextView tevStep,
            @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.imgSwitch = imgSwitch;
        this.layoutIn = layoutIn;
        this.layoutOut = layoutOut;
        this.rootLayout = rootLayout;
        this.tevDescription = tevDescription;
        this.tevStep = tevStep;
        this.tevTitle = tevTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no layout params, and the view
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done manually below instead of by the inflater; if attachToParent is true,
        // parent must not be null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first and breaks out of this labelled block on null, so the throw
        // after the block always reports the first view, in this order, that was not found.
        missingId: {
            id = R.id.btn_allow;
            // btnAllow is a FrameLayout, not a Button; click handling has to be set on this
            // container.
            FrameLayout btnAllow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }
            id = R.id.img_switch;
            AppCompatImageView imgSwitch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSwitch == null) {
                break missingId;
            }
            id = R.id.layout_in;
            LinearLayout layoutIn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutIn == null) {
                break missingId;
            }
            id = R.id.layout_out;
            ConstraintLayout layoutOut = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOut == null) {
                break missingId;
            }
            // rootLayout is the root cast to FrameLayout and takes no id, so it is never the view
            // named in the exception; a root of another class throws ClassCastException.
            FrameLayout rootLayout = (FrameLayout) rootView;
            id = R.id.tev_description;
            TextView tevDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevDescription == null) {
                break missingId;
            }
            id = R.id.tev_step;
            TextView tevStep = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevStep == null) {
                break missingId;
            }
            id = R.id.tev_title;
            TextView tevTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }
            // The root appears twice in the arguments, as rootView and as rootLayout.
            return new DialogPermissionBinding((FrameLayout) rootView, btnAllow, imgSwitch, layoutIn, layoutOut, rootLayout, tevDescription, tevStep, tevTitle);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
