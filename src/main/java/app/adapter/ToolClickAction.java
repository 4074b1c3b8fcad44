/*
 * Click action for a tool row's info frame. It keeps the ToolAdapter and the row's ToolFile,
 * requires the clicked view to be non-null, and passes only the ToolFile to the adapter's
 * onToolClick callback before returning Unit.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToolClickAction extends Lambda implements Function1 {
    public final ToolAdapter owner;
    public final ToolFile tool;

    public ToolClickAction(ToolAdapter owner, ToolFile tool) {
        super(1);
        this.owner = owner;
        this.tool = tool;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        owner.onToolClick.invoke(tool);
        return Unit.INSTANCE;
    }
}
