// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the document view
// (the app's modified "S" copy of NUIDocView). It renders no layout or images: inside
// doc_inner_container it shows the document's text (SODoc, read from the file) one page at a time,
// with the page number and Previous / Next; gotoPage shows another page and search finds text in
// the pages (ignoring case, from the last match on) and marks it. In the editor (an
// AppNUIActivityEx) the shown text can be typed into: each edit changes the document, which is then
// modified, and the SDK's undo / redo buttons undo and redo it. Save writes the document back to its
// file; an untitled one (from a template) goes to the app's "save as". The editor toolbar's save as /
// export / sign buttons go to the app's listener.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SoLibInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.edit.EditActionListener;

public class NUIDocViewS extends FrameLayout {
    /** Called once the document has been loaded. */
    public interface ViewDocLoadListener {
        void onViewDocLoaded();
    }

    private static NUIDocViewS current;

    protected Uri uri;
    protected String path;
    protected String name = "";
    private SODocSession session;
    private boolean viewMode;
    private int page;
    private int typeDoc;
    private boolean loaded;
    private ViewDocLoadListener viewDocLoad;
    private EditActionListener viewDocCall;
    private final BackgroundColorSpan searchMark = new BackgroundColorSpan(0x80FFC107);
    private int searchFrom;
    private boolean showingPage;

    public NUIDocViewS(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sodk_editor_document, this, true);
    }

    /** The document view most recently started, or null. */
    public static NUIDocViewS currentNUIDocView() {
        return current;
    }

    /** Opens the document at uri and shows it from startPage; template: an untitled document made from one. */
    public void start(Uri uri, int startPage, boolean template) {
        current = this;
        this.uri = uri;
        String local = localPath(uri);
        this.name = displayName(uri, local);
        this.path = local != null && new File(local).canRead() ? local : null;
        Context context = getContext();
        if (path != null && context instanceof Activity) {
            SOFileDatabase.init(context);
            session = new SODocSession((Activity) context, SoLibInfo.getLibraryForPath((Activity) context, path));
            session.open(path);
            session.setFileState(SOFileDatabase.getDatabase().stateForPath(path, template));
        }
        SODoc doc = getDoc();
        TextView nameView = findViewById(R.id.sodk_doc_file_name);
        nameView.setText(name);
        // A document that cannot be read is not shown: the view says so and never reports a load.
        findViewById(R.id.sodk_doc_message).setVisibility(doc == null ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.sodk_page_previous, R.id.sodk_page_number, R.id.sodk_page_next}) {
            findViewById(id).setVisibility(doc == null ? View.GONE : View.VISIBLE);
        }
        EditText text = findViewById(R.id.sodk_page_text);
        // Only the editor (the app's AppNUIActivityEx) lets the text be typed into.
        boolean editable = context instanceof AppNUIActivityEx;
        text.setFocusable(editable);
        text.setFocusableInTouchMode(editable);
        text.setCursorVisible(editable);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!showingPage && getDoc() != null) {
                    getDoc().setPageText(page, s.toString());
                }
            }
        });
        bindButtons();
        if (doc != null) {
            showPage(Math.max(0, Math.min(startPage, doc.getNumPages() - 1)));
            post(new Runnable() {
                @Override
                public void run() {
                    loaded = true;
                    if (viewDocLoad != null) {
                        viewDocLoad.onViewDocLoaded();
                    }
                }
            });
        }
    }

    private SODoc getDoc() {
        return session == null ? null : session.getDoc();
    }

    /** Shows page's text and number. */
    private void showPage(int page) {
        SODoc doc = getDoc();
        this.page = page;
        searchFrom = 0;
        showingPage = true;
        ((TextView) findViewById(R.id.sodk_page_text)).setText(doc.getPageText(page));
        showingPage = false;
        ((TextView) findViewById(R.id.sodk_page_number)).setText(
                getContext().getString(R.string.sodk_editor_page_number, page + 1, doc.getNumPages()));
        findViewById(R.id.sodk_page_previous).setEnabled(page > 0);
        findViewById(R.id.sodk_page_next).setEnabled(page < doc.getNumPages() - 1);
    }

    private void bindButtons() {
        findViewById(R.id.sodk_page_previous).setOnClickListener(v -> gotoPage(page - 1));
        findViewById(R.id.sodk_page_next).setOnClickListener(v -> gotoPage(page + 1));
        findViewById(R.id.undo_button).setOnClickListener(v -> {
            if (getDoc() != null && getDoc().canUndo()) {
                showPage(getDoc().undo());
            }
        });
        findViewById(R.id.redo_button).setOnClickListener(v -> {
            if (getDoc() != null && getDoc().canRedo()) {
                showPage(getDoc().redo());
            }
        });
        View saveAs = findViewById(R.id.sodk_editor_save_as_button);
        if (saveAs != null) {
            saveAs.setOnClickListener(v -> {
                if (viewDocCall != null) viewDocCall.onExportDocument();
            });
        }
        View exportPdf = findViewById(R.id.sodk_editor_export_pdf_button);
        if (exportPdf != null) {
            exportPdf.setOnClickListener(v -> {
                if (viewDocCall != null) viewDocCall.onExportPdf();
            });
        }
        View sign = findViewById(R.id.sodk_editor_sign_button);
        if (sign != null) {
            sign.setVisibility("pdf".equals(SoLibInfo.extensionOf(path)) ? View.VISIBLE : View.GONE);
            sign.setOnClickListener(v -> {
                if (viewDocCall != null) viewDocCall.onSignatureRequested();
            });
        }
        TextView.OnEditorActionListener searchAction = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(v.getText().toString());
                return true;
            }
            return false;
        };
        for (int id : new int[]{R.id.search_text_input, R.id.search_text_input_1}) {
            TextView input = findViewById(id);
            if (input != null) {
                input.setOnEditorActionListener(searchAction);
            }
        }
    }

    /**
     * Finds text (ignoring case) after the last match, going on through the next pages and round to
     * the first; shows the page and marks the match. Says so and returns false when there is none.
     */
    public boolean search(String text) {
        SODoc doc = getDoc();
        if (doc == null || text == null || text.isEmpty()) {
            return false;
        }
        int count = doc.getNumPages();
        for (int i = 0; i <= count; i++) {
            int at = find(doc.getPageText((page + i) % count), text, i == 0 ? searchFrom : 0);
            if (at >= 0) {
                if (i > 0) {
                    showPage((page + i) % count);
                }
                EditText shown = findViewById(R.id.sodk_page_text);
                shown.getText().removeSpan(searchMark);
                shown.getText().setSpan(searchMark, at, at + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                shown.bringPointIntoView(at);
                searchFrom = at + 1;
                return true;
            }
        }
        Toast.makeText(getContext(), R.string.sodk_editor_search_not_found, Toast.LENGTH_SHORT).show();
        return false;
    }

    private static int find(String text, String wanted, int from) {
        for (int i = from; i + wanted.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, wanted, 0, wanted.length())) {
                return i;
            }
        }
        return -1;
    }

    public void clearSearch() {
        ((EditText) findViewById(R.id.sodk_page_text)).getText().removeSpan(searchMark);
        searchFrom = 0;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setViewDocLoad(ViewDocLoadListener listener) {
        viewDocLoad = listener;
        if (loaded && listener != null) {
            post(listener::onViewDocLoaded);
        }
    }

    public void setViewDocCall(EditActionListener listener) {
        viewDocCall = listener;
    }

    public SODocSession getSession() {
        return session;
    }

    public boolean isViewMode() {
        return viewMode;
    }

    public void setViewMode(boolean viewMode) {
        this.viewMode = viewMode;
    }

    public int getTargetPageNumber() {
        return page;
    }

    public int getPageCount() {
        SODoc doc = getDoc();
        return doc == null ? 0 : doc.getNumPages();
    }

    public void gotoPage(int page) {
        int count = getPageCount();
        if (count > 0) {
            showPage(Math.max(0, Math.min(page, count - 1)));
        }
    }

    public void setTypeDoc(int typeDoc) {
        this.typeDoc = typeDoc;
    }

    public int getTypeDoc() {
        return typeDoc;
    }

    public boolean isDocModified() {
        return getDoc() != null && getDoc().isModified();
    }

    /**
     * Writes the document back to its own file (and through the content URI it came from), then
     * tells the app the save has finished. An untitled document made from a template has no file of
     * the user's: it goes to the app's "save as".
     */
    public void save(boolean finish) {
        if (getDoc() == null) {
            Toast.makeText(getContext(), R.string.sodk_editor_error_saving_document, Toast.LENGTH_SHORT).show();
            return;
        }
        if (session.getFileState().isTemplate() && viewDocCall != null) {
            viewDocCall.onExportDocument();
            return;
        }
        getDoc().saveTo(path, new SODocSaveListener() {
            @Override
            public void onComplete(int result, int error) {
                if (result != SODoc.SAVE_SUCCEEDED || !writeBack()) {
                    Toast.makeText(getContext(), R.string.sodk_editor_error_saving_document, Toast.LENGTH_SHORT).show();
                } else if (viewDocCall != null) {
                    if (finish) viewDocCall.onSaveFinished(); else viewDocCall.onSaveSuccess();
                }
            }
        });
    }

    /** A document opened through a content URI gets the saved copy written back to it. */
    private boolean writeBack() {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return true;
        }
        try (InputStream in = new FileInputStream(path);
             OutputStream os = getContext().getContentResolver().openOutputStream(uri, "wt")) {
            if (os == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    public String getDocName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    /** A file path for uri; content is copied to the cache first. Null when it cannot be read. */
    private String localPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        File dir = new File(getContext().getCacheDir(), ".sodk");
        dir.mkdirs();
        File out = new File(dir, displayName(uri, null));
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
    }

    private String displayName(Uri uri, String path) {
        if (path != null) {
            return new File(path).getName();
        }
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor c = getContext().getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    return c.getString(0);
                }
            } catch (RuntimeException ignored) {
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "document" : last;
    }
}
