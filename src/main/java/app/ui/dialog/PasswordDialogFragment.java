/*
 * Asks for a document's password in a dialog. newInstance stores the DocFile in the arguments,
 * initConfig reads it back, tints the input for dark or light mode and opens the keyboard, and
 * initListener wires OK to DialogClickListener2 action 1, which validates the text and updates the
 * shared ToolViewModel, and Cancel to another listener. The view model comes through the three
 * provider lambdas below, which all resolve against the host activity, so the dialog shares the
 * ToolViewModel instance held by the activity.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.sonui.editor.Utilities;

import java.util.Objects;

import databinding.DialogFilePasswordBinding;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PasswordDialogFragment extends InjectableDialogBaseFragment {
    public static final int initialFlag = 0;

    /**
     * Lazy, so the ToolViewModel is looked up or created on the first getValue rather than at
     * construction, and requireActivity in the providers runs only once the dialog is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToolViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    /**
     * Set in initConfig from the arguments; the click handler reads and updates it, so nothing may
     * use it before initConfig runs.
     */
    public DocFile docFile;

    @Override
    public Object bindingView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_file_password, null, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        // Each view is looked up in turn with missingId moved ahead of each lookup, so the
        // exception names the first absent view; for example, with btn_ok missing the chain stops
        // while missingId is R.id.btn_ok.
        if (btnCancel != null) {
            missingId = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.edt_name;
                AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edt_name);
                if (edtName != null) {
                    FrameLayout rootLayout = (FrameLayout) view;
                    missingId = R.id.sha_btn_ok;
                    ShadowLayout shaBtnOk = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.sha_btn_ok);
                    if (shaBtnOk != null) {
                        missingId = R.id.tev_error;
                        TextView tevError = (TextView) ViewBindings.findChildViewById(view, R.id.tev_error);
                        if (tevError != null) {
                            // The root FrameLayout is passed twice, once as the binding's root and
                            // once as a named view.
                            return new DialogFilePasswordBinding(rootLayout, btnCancel, btnOk, edtName, rootLayout, shaBtnOk, tevError);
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
        // uiMode & 48 keeps the night-mode bits (UI_MODE_NIGHT_MASK) and 32 is UI_MODE_NIGHT_YES,
        // so the dark tint applies only when night mode is on; off or undefined gets the light
        // tint.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            ((DialogFilePasswordBinding) getBinding()).edtName.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
        } else {
            ((DialogFilePasswordBinding) getBinding()).edtName.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
        }
        Bundle arguments = getArguments();
        DocFile docFile = arguments == null ? null : (DocFile) arguments.getParcelable("doc_file_bundle");
        // A missing argument bundle or a missing doc_file_bundle entry throws here, so the dialog
        // has to be created through newInstance with a non-null file.
        Objects.requireNonNull(docFile);
        this.docFile = docFile;
        ((DialogFilePasswordBinding) getBinding()).edtName.requestFocus();
        // The field gets focus before the keyboard is shown so typed text lands in it.
        Utilities.showKeyboard(requireActivity());
    }

    @Override
    public void initListener() {
        ((DialogFilePasswordBinding) getBinding()).btnOk.setOnClickListener(new DialogClickListener2(this, 1));
        ((DialogFilePasswordBinding) getBinding()).btnCancel.setOnClickListener(new ActionClickListener(this, 1));
    }

    /**
     * Callback passed to ToolViewModel.selectFile; it accepts the boolean result and does nothing
     * with it.
     */
    public static final class IgnoreResultCallback extends Lambda implements Function1 {
        public static final IgnoreResultCallback INSTANCE = new IgnoreResultCallback();

        public IgnoreResultCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            // Unboxes the Boolean and returns Unit as Function1 requires; a null argument would
            // fail the unboxing.
            invoke(((Boolean) p1).booleanValue());
            return Unit.INSTANCE;
        }

        public final void invoke(boolean result) {
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model outlives this dialog and is shared
     * with the activity.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment $this_activityViewModels;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
            return viewModelStore;
        }
    }

    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Fragment $this_activityViewModels;

        // extrasProducer is not used; the activity's default extras are always returned
        public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final CreationExtras invoke() {
            CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras;
        }
    }

    /**
     * Uses the activity's default factory rather than this fragment's Hilt-wrapped one, matching
     * the activity-scoped store and extras.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment $this_activityViewModels;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.$this_activityViewModels = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Puts the file under doc_file_bundle, the key initConfig reads back with getParcelable.
     */
    public static final PasswordDialogFragment newInstance(DocFile docFile) {
        PasswordDialogFragment passwordDialogFragment = new PasswordDialogFragment();
        passwordDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("doc_file_bundle", docFile)));
        return passwordDialogFragment;
    }
}
