/*
 * Shows a one-page thanks dialog. bindingView inflates its layout and finds the OK button, the
 * image and two text views, failing on the first one missing. initConfig does nothing, and the
 * only listener is on OK.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.docs.ui.BaseDialogFragment;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import androidx.viewbinding.ViewBindings;
import n4.DialogResult;

public final class ThanksDialog extends BaseDialogFragment {

    public static final int DEFAULT_CODE = 0;

    @Override
    public Object bindingView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_thanks, null, false);
        // Each child is looked up in turn; the first missing one is reported below.
        int id = R.id.btn_ok;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.img_thanks;
            AppCompatImageView imgThanks = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks);
            if (imgThanks != null) {
                FrameLayout rootView = (FrameLayout) view;
                id = R.id.tev_description;
                TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tev_description);
                if (tevDescription != null) {
                    id = R.id.tev_title;
                    TextView tevTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tev_title);
                    if (tevTitle != null) {
                        // The root FrameLayout fills both the root slot and a named field of
                        // DialogResult.
                        return new DialogResult(rootView, btnOk, imgThanks, rootView, tevDescription, tevTitle);
                    }
                }
            }
        }
        // id is set before each lookup, so it names the view that was missing when any check
        // fails.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle bundle) {
    }

    /**
     * The OK click is handled by a HomeClickListener built from this dialog and kind 1.
     */
    @Override
    public void initListener() {
        ((DialogResult)getBinding()).btnOk.setOnClickListener(new HomeClickListener(this, 1));
    }
}
