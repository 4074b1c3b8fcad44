/*
 * Click listener that runs the wrapped action and then makes its view unclickable for delayMillis.
 * After that delay, a ClickResetRunnable of type 0 makes the view clickable again.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleClickGuardListener implements View.OnClickListener {
    public final long delayMillis;
    public final Function1 onClick;
    public final View view;

    public DoubleClickGuardListener(Function1 onClickAction, View view, long delayMillis) {
        this.onClick = onClickAction;
        this.view = view;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        Function1 onClickAction = this.onClick;
        View target = this.view;
        long delay = this.delayMillis;
        Intrinsics.checkNotNullParameter(onClickAction, "$onClick");
        Intrinsics.checkNotNullParameter(target, "$this_onAvoidDoubleClick");
        // The action receives the captured view, not the clicked view argument.
        onClickAction.invoke(target);
        // Block further clicks until the delay has passed.
        target.setClickable(false);
        // The reset is posted on the view's own queue. For example, with 600 ms, taps in the next
        // 600 ms are not delivered, and the view takes clicks again once the runnable runs.
        target.postDelayed(new ClickResetRunnable(target, 0), delay);
    }
}
