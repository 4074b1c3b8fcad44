/*
 * Callback that, given an empty list, schedules a FocusSearchRunnable for the SelectFileFragment
 * 500 ms later; non-empty lists do nothing.
 */
package app.ui.tool;

import android.view.ViewGroup;

import java.util.ArrayList;

import app.common.FocusSearchRunnable;

public final class EmptyListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SelectFileFragment selectFileFragment;

    public EmptyListHandler(SelectFileFragment selectFileFragment) {
        super(1);
        this.selectFileFragment = selectFileFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument or a list type other than ArrayList throws here.
        if (((ArrayList) o).isEmpty()) {
            ViewGroup viewGroup = SelectFileFragment.castBinding(selectFileFragment).layoutContent;
            // Posting through layoutContent runs the task on that view's UI thread once the delay
            // passes.
            viewGroup.postDelayed(new FocusSearchRunnable(selectFileFragment, 2), 500L);
        }

        return kotlin.Unit.INSTANCE;
    }
}
