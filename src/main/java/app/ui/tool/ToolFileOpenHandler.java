/*
 * Callback that opens a tool file: it stores the file in the shared ToolViewModel, then replaces
 * the current screen with a ToolInfoFragment carrying the same file as an argument.
 */
package app.ui.tool;

import androidx.fragment.app.Fragment;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel;
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile;

import ads.AppUtils;
import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

public final class ToolFileOpenHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ToolFile, kotlin.Unit> {
    public final ToolFragment toolFragment;

    public ToolFileOpenHandler(ToolFragment toolFragment) {
        super(1);
        this.toolFragment = toolFragment;
    }

    @Override
    public kotlin.Unit invoke(ToolFile o) {
        ToolFile toolFile = (ToolFile) o;
        // A null file throws here, before the view model or navigation is touched.
        Intrinsics.checkNotNullParameter(toolFile, "it");
        ((ToolViewModel) this.toolFragment.viewModel.getValue()).setToolFile(toolFile);
        ToolFragment toolFragment = this.toolFragment;

        Fragment fragment = new ToolInfoFragment();
        // The file is placed in the new fragment's arguments under the key bundle_tool_file, in
        // addition to the copy held by the view model.
        fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair<>("bundle_tool_file", toolFile)));
        AppUtils.replaceFragmentOnActivity(toolFragment, fragment, 0, false, false, 14);

        return kotlin.Unit.INSTANCE;
    }
}
