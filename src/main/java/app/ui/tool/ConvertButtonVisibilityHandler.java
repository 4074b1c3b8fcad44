/*
 * Kotlin callback that maps a Boolean to the visibility of the convert button in a
 * SelectFileFragment's binding: true makes it visible, false hides it with setGone.
 */
package app.ui.tool;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import app.util2.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertButtonVisibilityHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SelectFileFragment selectFileFragment;

    public ConvertButtonVisibilityHandler(SelectFileFragment selectFileFragment) {
        super(1);
        this.selectFileFragment = selectFileFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument throws NullPointerException here when it is unboxed.
        Boolean bol = (Boolean) o;
        if (bol) {
            android.widget.FrameLayout shadowLayout = SelectFileFragment.castBinding(selectFileFragment).btnConvert;
            // Throws with the label binding.btnConvert if the binding holds no such view; the
            // false branch repeats the same check.
            Intrinsics.checkNotNullExpressionValue(shadowLayout, "binding.btnConvert");
            ViewExtensionsKt.setVisible(shadowLayout);
        } else {
            android.widget.FrameLayout shadowLayout = SelectFileFragment.castBinding(selectFileFragment).btnConvert;
            Intrinsics.checkNotNullExpressionValue(shadowLayout, "binding.btnConvert");
            ViewExtensionsKt.setGone(shadowLayout);
        }
        return kotlin.Unit.INSTANCE;
    }
}
