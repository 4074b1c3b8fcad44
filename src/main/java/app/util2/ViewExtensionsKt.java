/*
 * View helpers for visibility, theme-dependent text colour and debounced clicks, plus many
 * alternative names that each forward to one of them. The visibility helpers set the platform
 * constants directly. setTextColorByTheme picks a colour resource from the night-mode bits of the
 * configuration. The click helpers install a DoubleClickGuardListener that disables the view for a
 * delay after each click.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * Mask bit 1 replaces darkColorRes with white, and bit 2 replaces lightColorRes with black;
     * for example, mask 3 ignores both passed ids.
     */
    public static void setTextColorByTheme$default(View view, int darkColorRes, int lightColorRes, int mask) {
        if ((mask & 1) != 0) {
            darkColorRes = R.color.white;
        }
        if ((mask & 2) != 0) {
            lightColorRes = R.color.black;
        }
        // Night mode is active.
        if ((view.getResources().getConfiguration().uiMode & 48) == 32) {
            // The view must be a TextView, or the cast below throws ClassCastException.
            Context context = view.getContext();
            ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(context, darkColorRes));
            return;
        }
        // Any other night-mode value, including undefined, falls through to the light colour.
        Context context2 = view.getContext();
        ((TextView) view).setTextColor(androidx.core.content.ContextCompat.getColor(context2, lightColorRes));
    }

    public static final void setGone(View view) {
        // 8 is View.GONE: the view is hidden and takes no layout space.
        view.setVisibility(8);
    }

    public static final void setInvisible(View view) {
        // 4 is View.INVISIBLE: the view is hidden but keeps its space.
        view.setVisibility(4);
    }

    public static void setOnAvoidDoubleClick$default(View view, long delayMillis, Function1 onClick, int mask) {
        long delay;
        // Mask bit 1 selects the 600 ms default. For example, mask 1 with delayMillis 200 still
        // waits 600 ms, while mask 0 waits 200.
        if ((mask & 1) != 0) {
            delay = 600;
        } else {
            delay = delayMillis;
        }
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // This replaces any click listener already set on the view.
        view.setOnClickListener(new DoubleClickGuardListener(onClick, view, delay));
    }

    public static final void setVisible(View view) {
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    /**
     * A click listener that ignores taps closer together than the delay; mask bit 1 selects the
     * default 600 ms.
     */
    public static void setDebouncedClick$default(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    // Names other files call for the same helpers (each delegates; mask bit 1 = default delay).
    public static void show(View view) {
        setVisible(view);
    }

    public static void visible(View view) {
        setVisible(view);
    }

    public static void hide(View view) {
        setGone(view);
    }

    public static void gone(View view) {
        setGone(view);
    }

    /**
     * The mask passes through, so bits 1 and 2 still choose the white and black defaults.
     */
    public static void setTextColorByTheme(View view, int darkColorRes, int lightColorRes, int mask) {
        setTextColorByTheme$default(view, darkColorRes, lightColorRes, mask);
    }

    public static void applyTextStyle(View view, int darkColorRes, int lightColorRes, int mask) {
        setTextColorByTheme$default(view, darkColorRes, lightColorRes, mask);
    }

    public static void setDebouncedClick(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setOnSafeClick(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setOnSafeClickListener(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setOnClickDebounced(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setClickDebounced(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setDebounceClickListener(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setOnSingleClickListener(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }

    public static void setOnDebouncedClickListener(View view, long delayMillis, Function1 onClick, int mask) {
        setOnAvoidDoubleClick$default(view, delayMillis, onClick, mask);
    }
}
