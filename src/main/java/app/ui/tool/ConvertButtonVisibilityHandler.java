package app.ui.tool;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

import app.util2.ViewExtensionsKt;

import yk.s_2;

public final class ConvertButtonVisibilityHandler extends xj.i implements wj.l {
    public final SelectFileFragment selectFileFragment;

    public ConvertButtonVisibilityHandler(SelectFileFragment selectFileFragment) {
        super(1);
        this.selectFileFragment = selectFileFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null Boolean throws NullPointerException when unboxed in the test below.
        Boolean bol = (Boolean) o;
        // The convert button is shown only while the observed value is true and hidden otherwise.
        if (bol) {
            ShadowLayout shadowLayout = SelectFileFragment.castBinding(selectFileFragment).btnConvert;
            s_2.l(shadowLayout, "binding.btnConvert");
            ViewExtensionsKt.setVisible(shadowLayout);
        } else {
            ShadowLayout shadowLayout = SelectFileFragment.castBinding(selectFileFragment).btnConvert;
            s_2.l(shadowLayout, "binding.btnConvert");
            ViewExtensionsKt.setGone(shadowLayout);
        }
        return nj.h.a;
    }
}
