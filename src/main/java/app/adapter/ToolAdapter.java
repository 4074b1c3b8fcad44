/*
 * Binds ToolFile items to tool rows. Glide loads each tool's icon into the row, and the tool's
 * name goes into the label. The info frame is made visible and given a debounced click that
 * reports the tool to the onToolClick callback passed in. Only the info frame gets a click
 * listener from this adapter; the row root gets none.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile;
import com.bumptech.glide.Glide;

import kotlin.Unit;
import n4.ItemToolFileBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.docs.ui.BaseListAdapter;
import app.util2.ViewExtensionsKt;
import androidx.viewbinding.ViewBinding;

public final class ToolAdapter extends BaseListAdapter {
    public final Function1<ToolFile, Unit> onToolClick;

    public ToolAdapter(Function1<? super ToolFile, Unit> onToolClick) {
        super(null, true, 1, null);
        this.onToolClick = (Function1<ToolFile, Unit>) onToolClick;
    }

    @Override
    public void bindData(ViewBinding viewBinding, Object item, int position, Context context) {
        ItemToolFileBinding binding = (ItemToolFileBinding) viewBinding;
        ToolFile data = (ToolFile) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        Glide.with(context).load(data.getIcon()).into(binding.icon);
        binding.labelText.setText(data.getName());
        // Visibility is set on every bind, so the frame shows even when the layout starts with it
        // hidden.
        FrameLayout frInfo = binding.infoFrame;
        Intrinsics.checkNotNullExpressionValue(frInfo, "binding.frInfo");
        ViewExtensionsKt.setVisible(frInfo);
        FrameLayout frInfo2 = binding.infoFrame;
        Intrinsics.checkNotNullExpressionValue(frInfo2, "binding.frInfo");
        // A new ToolClickAction on each bind captures this row's tool, so the click reports the
        // item the row now shows.
        ViewExtensionsKt.setDebouncedClick$default(frInfo2, 0L, new ToolClickAction(this, data), 1);
    }

    @Override
    public ViewBinding providesItemViewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemToolFileBinding inflate = ItemToolFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return inflate;
    }
}
