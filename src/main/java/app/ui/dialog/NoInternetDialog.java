/*
 * Shows a notice that there is no internet connection. The layout must contain a button, an image
 * and a title, and a click on the bound text view is routed through ClickDispatcher2 with action
 * code 0, which dismisses this dialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.docs.ui.BaseDialogFragment;
import androidx.viewbinding.ViewBindings;
import n4.FrameTextIconBinding;

public final class NoInternetDialog extends BaseDialogFragment {

    @Override
    public Object bindingView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_no_internet, null, false);
        // missingId tracks the lookup in progress, so a failure reports the first absent view; if
        // btn_ok exists but img_thanks does not, the message names img_thanks.
        int missingId = R.id.btn_ok;
        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.img_thanks;
            AppCompatImageView imgThanks = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks);
            if (imgThanks != null) {
                missingId = R.id.tev_title;
                TextView tevTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tev_title);
                if (tevTitle != null) {
                    return new FrameTextIconBinding((FrameLayout) view, btnOk, imgThanks, tevTitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing to configure; the layout supplies all of the content.
     */
    @Override
    public void initConfig(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        FrameTextIconBinding binding = (FrameTextIconBinding) getBinding();
        // Action code 0 on ClickDispatcher2 casts the target to NoInternetDialog and dismisses it,
        // so passing this dialog is required.
        binding.text.setOnClickListener(new ClickDispatcher2(this, 0));
    }
}
