/*
 * Shows a conversion failure message that is passed in through the fragment's arguments.
 * newInstance stores the text under a bundle key, initConfig reads it back into message and the
 * label, and the close control is wired to a shared click handler. The view model's store, extras
 * and factory all come from the host activity. As a result this dialog shares the activity-scoped
 * ToolViewModel instance instead of owning one.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.docs.ui.BaseDialogFragment;
import app.detaildoc.DetailDocClickHandler;
import androidx.viewbinding.ViewBindings;
import n4.ShadowItemBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ConvertFailFragment extends BaseDialogFragment {

    /**
     * Created lazily on first access; because it is scoped to the activity, the view model
     * outlives this dialog.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(ToolViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );

    /**
     * Starts empty and stays empty when the argument is absent or null.
     */
    public String message = "";

    public static ConvertFailFragment newInstance(String message){
        Bundle args = new Bundle();
        ConvertFailFragment fragment = new ConvertFailFragment();
        // The key must match the one read back in initConfig.
        args.putString("bundle_mess", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ShadowItemBinding bindingView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_fail_convert, null, false);
        // missingId is advanced before each lookup, so on failure it names the first view not
        // found. For example, if btnClose and cslFail exist but ivFail does not, the exception
        // names ivFail.
        int missingId = R.id.btnClose;
        ShadowLayout btnClose = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.cslFail;
            ConstraintLayout cslFail = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslFail);
            if (cslFail != null) {
                missingId = R.id.ivFail;
                ImageView ivFail = (ImageView) ViewBindings.findChildViewById(view, R.id.ivFail);
                if (ivFail != null) {
                    missingId = R.id.tv1;
                    TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                    if (tv1 != null) {
                        ShadowItemBinding binding = new ShadowItemBinding((FrameLayout) view, btnClose, cslFail, ivFail, tv1);
                        return binding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initConfig(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // Arguments may be missing when the fragment was built without newInstance, and that case
        // yields an empty message.
        String mess = args != null ? args.getString("bundle_mess") : null;
        if (mess == null) mess = "";

        message = mess;
        ShadowItemBinding binding = (ShadowItemBinding) getBinding();

        binding.label.setText(message);
    }

    @Override
    public void initListener() {
        ShadowItemBinding binding = (ShadowItemBinding) getBinding();
        // The handler receives this fragment and action code 1, which together decide what the
        // click does.
        binding.shadowLayout.setOnClickListener(new DetailDocClickHandler(this, 1));
    }
}
