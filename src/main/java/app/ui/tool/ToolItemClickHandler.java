/*
 * Click callback for a tool item in ToolFragment: it first stores the chosen ToolFile in the
 * shared view model, then branches on sharedPref.isVip(). VIP users either get an immediate
 * conversion, when the host ToolFileActivity already has a document, or are sent to a
 * SelectFileFragment for that tool. Other users are shown a RewardDialog instead.
 */
package app.ui.tool;

import androidx.fragment.app.Fragment;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile;

import ads.AppUtils;
import ads.FragmentUtils;

import n4.ItemToolFileBinding;
import app.prefs.AppPreferences;
import app.ui.dialog.RewardDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ToolItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ToolFragment toolFragment;

    public ToolItemClickHandler(ToolFragment toolFragment) {
        super(3);
        this.toolFragment = toolFragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ToolFile toolFile = (ToolFile) o;
        // The third argument is ignored, and the binding is only null-checked, never read.
        ItemToolFileBinding itemToolFileBinding = (ItemToolFileBinding) o1;

        Intrinsics.checkNotNullParameter(toolFile, "toolFile");
        Intrinsics.checkNotNullParameter(itemToolFileBinding, "itemToolFileBinding");
        ((ToolViewModel) toolFragment.viewModel.getValue()).setToolFile(toolFile);

        AppPreferences sharedPref = toolFragment.sharedPref;
        // sharedPref is expected to be set by injection before any click; if it is not, the Kotlin
        // helper throws, so the trailing throw is never reached.
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        if (sharedPref.isVip()) {
            // requireActivity throws IllegalStateException if the fragment is detached, and the
            // host must be a ToolFileActivity for the cast to succeed.
            if (((ToolFileActivity) toolFragment.requireActivity()).hasDocFile) {
                ((ToolFileActivity) toolFragment.requireActivity()).convertFile();
            } else {
                Fragment fragment = SelectFileFragment.newInstance(toolFile);
                AppUtils.replaceFragmentOnActivity(toolFragment, fragment, 0, false, false, 14);
            }
        } else {
            // Non-VIP users get only the dialog, although the tool file has already been stored in
            // the view model above.
            FragmentUtils.showDialog(toolFragment, new RewardDialog());
        }
        return kotlin.Unit.INSTANCE;
    }
}
