/*
 * Kotlin function object that receives a boolean for one file; true opens PasswordDialogFragment
 * for that file over the tool-select fragment, and false does nothing.
 */
package app.toolselect;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import ads.FragmentUtils;

import app.ui.dialog.PasswordDialogFragment;

public final class FileActionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ToolSelectFragment toolSelectFragment;
    public final DocFile docFile;

    public FileActionCallback(ToolSelectFragment toolSelectFragment, DocFile docFile) {
        super(1);
        this.toolSelectFragment = toolSelectFragment;
        this.docFile = docFile;
    }

    @Override
    public Object invoke(Object p0) {
        // The argument must be a non-null Boolean, since unboxing null here throws
        // NullPointerException.
        boolean isProtected = ((Boolean) p0).booleanValue();
        if (isProtected) {
            FragmentUtils.showDialog(toolSelectFragment, PasswordDialogFragment.newInstance(docFile));
        }
        return kotlin.Unit.INSTANCE;
    }
}
