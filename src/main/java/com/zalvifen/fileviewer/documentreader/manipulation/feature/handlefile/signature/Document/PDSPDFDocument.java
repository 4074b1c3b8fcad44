/*
 * Keeps the whole file in memory. open copies the bytes behind the URI, loads a PDFBox document
 * from them and records one PDSPDFPage per page with its media box size. Pages render from that
 * document, while getStream serves the raw bytes again for writing a stamped copy. open must run
 * before pages, rendering or getStream are used, and close releases the document.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A PDF opened for signing: its bytes (for stamping), its pages with their sizes in points, and a
 * renderer for page images. The signature elements placed by the user live on the pages.
 */
public class PDSPDFDocument {
    private final Context context;
    private final Uri uri;
    private byte[] bytes;
    private PDDocument document;
    private PDFRenderer renderer;
    private final List<PDSPDFPage> pages = new ArrayList<>();
    private int heightPage;

    public PDSPDFDocument(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** Reads the file and its page sizes; throws when it is missing or not a PDF. */
    public void open() throws IOException {
        if (uri == null) {
            throw new IOException("no document");
        }
        // PDFBox on Android needs its resources loaded before any document is parsed.
        PDFBoxResourceLoader.init(context.getApplicationContext());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
        }
        // Loading from the byte array lets the input stream close here while the bytes stay
        // available to getStream.
        document = PDDocument.load(bytes);
        renderer = new PDFRenderer(document);
        // The list is rebuilt, so calling open twice does not duplicate pages.
        pages.clear();
        for (int i = 0; i < document.getNumberOfPages(); i++) {
            PDPage page = document.getPage(i);
            // Media box sizes are in PDF points, 72 per inch.
            PDRectangle box = page.getMediaBox();
            pages.add(new PDSPDFPage(this, i, box.getWidth(), box.getHeight()));
        }
    }

    /** 0 until open() has run. */
    public int getNumPages() {
        return pages.size();
    }

    public PDSPDFPage getPage(int index) {
        // Throws for an index outside 0 to getNumPages() - 1.
        return pages.get(index);
    }

    /** The original file's bytes, for writing the stamped copy. */
    public InputStream getStream() {
        // Each call gives a new stream that starts at the first byte.
        return new ByteArrayInputStream(bytes);
    }

    /** Height in pixels available for one page (the viewer's height). */
    public void setHeightPage(int heightPage) {
        this.heightPage = heightPage;
    }

    public int getHeightPage() {
        return heightPage;
    }

    /** The page drawn at scale (pixels per point), or null when it cannot be rendered. */
    public synchronized Bitmap renderPage(int index, float scale) {
        try {
            return renderer.renderImage(index, scale);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void close() {
        try {
            // Does nothing before open, when document is still null.
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
    }
}
