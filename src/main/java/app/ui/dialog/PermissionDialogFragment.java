/*
 * Shows a dialog that cannot be cancelled, explaining how to grant file access, with text chosen
 * by Android version and an animated hint chosen by layout direction. bindingView builds the
 * binding from the layout, initConfig styles and fills it, and initListener wires the Allow button
 * to DialogActionClickListener with action 1.
 */
package app.ui.dialog;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.docs.ui.BaseDialogFragment;
import databinding.DialogPermissionBinding;

public final class PermissionDialogFragment extends BaseDialogFragment {
    public static final int defaultFlag = 0;

    @Override
    public Object bindingView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.btn_allow;
        FrameLayout btnAllow = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_allow);
        // Lookups run in declared order and missingId moves ahead of each one; for example, if
        // layout_in is absent the chain stops there and the exception reports R.id.layout_in.
        if (btnAllow != null) {
            missingId = R.id.img_switch;
            AppCompatImageView imgSwitch = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_switch);
            if (imgSwitch != null) {
                missingId = R.id.layout_in;
                LinearLayout layoutIn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_in);
                if (layoutIn != null) {
                    missingId = R.id.layout_out;
                    ConstraintLayout layoutOut = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_out);
                    if (layoutOut != null) {
                        // The root is cast without a lookup, so the layout's top view must be a
                        // FrameLayout or the cast throws.
                        FrameLayout rootLayout = (FrameLayout) view;
                        missingId = R.id.tev_description;
                        TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tev_description);
                        if (tevDescription != null) {
                            missingId = R.id.tev_step;
                            TextView tevStep = (TextView) ViewBindings.findChildViewById(view, R.id.tev_step);
                            if (tevStep != null) {
                                missingId = R.id.tev_title;
                                TextView tevTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tev_title);
                                if (tevTitle != null) {
                                    // rootLayout fills both the binding's root slot and a named
                                    // child slot.
                                    return new DialogPermissionBinding(rootLayout, btnAllow, imgSwitch, layoutIn, layoutOut, rootLayout, tevDescription, tevStep, tevTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        // setCancelable(false) blocks dismissal by back press or outside touch, so closing has to
        // come from code.
        setCancelable(false);
        // uiMode masked with 48 keeps the night bits and 32 means night mode is on, which gives
        // dark tints to the outer and inner layouts; any other value gets the light tints.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((DialogPermissionBinding) getBinding()).layoutOut.setBackgroundTintList(getResources().getColorStateList(R.color.tab_unselected, null));
            ((DialogPermissionBinding) getBinding()).layoutIn.setBackgroundTintList(getResources().getColorStateList(R.color.black, null));
        } else {
            ((DialogPermissionBinding) getBinding()).layoutOut.setBackgroundTintList(getResources().getColorStateList(R.color.main_tab_selected, null));
            ((DialogPermissionBinding) getBinding()).layoutIn.setBackgroundTintList(getResources().getColorStateList(R.color.white, null));
        }
        // API level 30 is Android 11 (R); devices at or above it get the above-R title, note and
        // step strings, older ones the under-R set.
        if (Build.VERSION.SDK_INT >= 30) {
            ((DialogPermissionBinding) getBinding()).tevTitle.setText(getString(R.string.permission_title_above_r));
            ((DialogPermissionBinding) getBinding()).tevDescription.setText(getString(R.string.permission_note_above_r));
            ((DialogPermissionBinding) getBinding()).tevStep.setText(getString(R.string.permission_step_above_r));
        } else {
            ((DialogPermissionBinding) getBinding()).tevTitle.setText(getString(R.string.permission_title_under_r));
            ((DialogPermissionBinding) getBinding()).tevDescription.setText(getString(R.string.permission_note_under_r));
            ((DialogPermissionBinding) getBinding()).tevStep.setText(getString(R.string.permission_step_under_r));
        }
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, which selects the mirrored GIF; Glide
        // loads it from the app assets by file URI and shows the error drawable if loading fails.
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            ((RequestBuilder) Glide.with(this).load(Uri.parse("file:///android_asset/Switch_rtl.gif")).error(R.drawable.ic_document_files_excel)).into(((DialogPermissionBinding) getBinding()).imgSwitch);
        } else {
            ((RequestBuilder) Glide.with(this).load(Uri.parse("file:///android_asset/Switch.gif")).error(R.drawable.ic_document_files_excel)).into(((DialogPermissionBinding) getBinding()).imgSwitch);
        }
    }

    /**
     * The Allow button is the only view given a listener here, using DialogActionClickListener
     * with action 1.
     */
    @Override
    public void initListener() {
        ((DialogPermissionBinding) getBinding()).btnAllow.setOnClickListener(new DialogActionClickListener(this, 1));
    }
}
