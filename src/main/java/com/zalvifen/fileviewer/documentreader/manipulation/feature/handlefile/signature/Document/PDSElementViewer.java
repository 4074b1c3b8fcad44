/*
 * Links a placed element to its view and page viewer. The constructor writes this object into the
 * element, so the element can reach its view and page.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document;

import android.view.View;

/** Joins an element to the view that shows it and to the page viewer holding that view. */
public class PDSElementViewer {
    public final PDSPageViewer mPageViewer;
    private final PDSElement element;
    private final View elementView;

    public PDSElementViewer(PDSPageViewer pageViewer, PDSElement element, View elementView) {
        this.mPageViewer = pageViewer;
        this.element = element;
        this.elementView = elementView;
        // This overwrites any earlier viewer of the element.
        element.mElementViewer = this;
    }

    public PDSElement getElement() {
        return element;
    }

    public View getElementView() {
        return elementView;
    }
}
