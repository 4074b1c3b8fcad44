/*
 * Pairs an element's type and source file with its page rectangle and caches the decoded bitmap
 * lazily. The rectangle is returned by reference, so moving or resizing the element changes it in
 * place.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import java.io.File;

/**
 * Something placed on a page: a signature (or an image) read from a PNG file. rect is in page
 * points, measured from the page's top-left corner.
 */
public class PDSElement {
    public enum PDSElementType {
        PDSElementTypeSignature,
        PDSElementTypeImage
    }

    private final PDSElementType type;
    private final File file;
    private final RectF rect;
    private Bitmap bitmap;
    /** The view that shows this element, set when it is placed on a page viewer. */
    public PDSElementViewer mElementViewer;

    public PDSElement(PDSElementType type, File file, RectF rect) {
        this.type = type;
        this.file = file;
        this.rect = rect;
    }

    public PDSElementType getType() {
        return type;
    }

    public File getFile() {
        return file;
    }

    public RectF getRect() {
        return rect;
    }

    /** The element's image decoded from its file (null when it cannot be read). */
    public Bitmap getBitmap() {
        // A recycled bitmap cannot be drawn, so it is replaced by a fresh decode.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return bitmap;
    }
}
