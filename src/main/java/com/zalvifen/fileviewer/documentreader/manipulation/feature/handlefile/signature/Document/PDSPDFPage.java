/*
 * Holds one page's fixed size in PDF points and the list of elements placed on it. The page viewer
 * adds an element here when it creates one and drops it again on a long press. The index is the
 * position passed to the document when the page is rendered.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document;

import java.util.ArrayList;
import java.util.List;

/** One page of a PDSPDFDocument: its size in points and the elements placed on it. */
public class PDSPDFPage {
    private final PDSPDFDocument document;
    private final int index;
    private final float width;
    private final float height;
    private final List<PDSElement> elements = new ArrayList<>();

    public PDSPDFPage(PDSPDFDocument document, int index, float width, float height) {
        this.document = document;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    public PDSPDFDocument getDocument() {
        return document;
    }

    public int getIndex() {
        return index;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getNumElements() {
        return elements.size();
    }

    public PDSElement getElement(int index) {
        return elements.get(index);
    }

    public void addElement(PDSElement element) {
        elements.add(element);
    }

    /**
     * ArrayList.remove(Object) matches by equals() and drops only the first match, so an element
     * added twice would still be listed once.
     */
    public void removeElement(PDSElement element) {
        elements.remove(element);
    }
}
