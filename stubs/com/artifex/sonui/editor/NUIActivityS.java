// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the app's modified "S"
// copy of NUIActivity, with the calls the viewer and editor screens make.
package com.artifex.sonui.editor;

public class NUIActivityS extends NUIActivity {
    /** Hides the keyboard and closes the document screen. */
    public void focusFinish() {
        Utilities.hideKeyboard(this);
        finish();
    }

    /** The app's document type id (1 word, 2 excel, 3 pdf, 4 powerpoint, ...). */
    public void setTypeDoc(int typeDoc) {
        if (mNUIView != null) mNUIView.setTypeDoc(typeDoc);
    }

    public void clearSearch() {
        if (mNUIView != null) mNUIView.clearSearch();
    }

    public void gotoPage(int page) {
        if (mNUIView != null) mNUIView.gotoPage(page);
    }

    public int getPageCount() {
        return mNUIView == null ? 0 : mNUIView.getPageCount();
    }

    public boolean isDocModified() {
        return mNUIView != null && mNUIView.isDocModified();
    }
}
