// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the container that holds
// the document view of an NUIActivity.
package com.artifex.sonui.editor;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.artifex.solib.SoLibInfo;

public class NUIView extends FrameLayout {
    private NUIDocViewS docView;
    private boolean fileImage;

    public NUIView(Context context) {
        super(context);
    }

    /**
     * Builds the document view for uri (a presentation gets the slideshow-capable one); template: an
     * untitled document made from one.
     */
    public void start(Uri uri, int startPage, boolean template) {
        String ext = SoLibInfo.extensionOf(uri == null ? null : uri.getPath());
        fileImage = ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("gif")
                || ext.equals("bmp") || ext.equals("webp");
        docView = ext.equals("ppt") || ext.equals("pptx")
                ? new NUIDocViewSPpt(getContext()) : new NUIDocViewS(getContext());
        addView(docView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        docView.start(uri, startPage, template);
    }

    public NUIDocViewS getNuiView() {
        return docView;
    }

    /** True when the document is an image (no text to search). */
    public boolean getFileImage() {
        return fileImage;
    }

    /** True when the document is shown by a viewer other than the SDK's document view (images). */
    public boolean isOtherNuiView() {
        return fileImage;
    }

    public void gotoPage(int page) {
        if (docView != null) docView.gotoPage(page);
    }

    public int getPageCount() {
        return docView == null ? 0 : docView.getPageCount();
    }

    public void save(boolean finish) {
        if (docView != null) docView.save(finish);
    }

    public boolean isDocModified() {
        return docView != null && docView.isDocModified();
    }

    public void setTypeDoc(int typeDoc) {
        if (docView != null) docView.setTypeDoc(typeDoc);
    }

    public void clearSearch() {
        if (docView != null) docView.clearSearch();
    }
}
