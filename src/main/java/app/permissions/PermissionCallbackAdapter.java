/*
 * Adapts three listener interfaces onto one stored target whose type depends on the interface in
 * use. For chip changes the target must be a SelectFileFragment, and for LiveData changes and
 * permission errors it must be a Kotlin function. A target of the wrong type fails with
 * ClassCastException when the event arrives.
 */
package app.permissions;

import androidx.lifecycle.Observer;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.ToolFileActivity;
import com.google.android.material.chip.ChipGroup;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.tool.SelectFileFragment;

public final class PermissionCallbackAdapter implements PermissionRequestErrorListener, Observer, ChipGroup.OnCheckedChangeListener {

    public final Object target;

    public PermissionCallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Material 1.2 reports one checked id per change; the whole checked set is passed on, as the
     * newer OnCheckedStateChangeListener would.
     */
    @Override
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        onCheckedChanged(chipGroup, chipGroup.getCheckedChipIds());
    }

    /**
     * Passes the list of checked chip ids together with the group to updateSelectedTypes.
     */
    public final void onCheckedChanged(ChipGroup chipGroup, List list) {
        SelectFileFragment selectFileFragment = (SelectFileFragment) this.target;
        int index = SelectFileFragment.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(selectFileFragment, "this$0");
        Intrinsics.checkNotNullParameter(chipGroup, "group");
        selectFileFragment.updateSelectedTypes(list, chipGroup);
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = (Function1) this.target;
        int index = ToolFileActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // Passes each observed value unchanged to the stored function.
        callback.invoke(obj);
    }

    @Override
    public final void onError(DexterError dexterError) {
        Function1 callback = (Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$checkPermissionListener");
        // Reports 0 on a permission request error, a code separate from the 1, 2 and 3 that
        // MultiplePermissionsCallback sends.
        callback.invoke(0);
    }
}
