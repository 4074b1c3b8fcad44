// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): the document view
// (the app's modified "S" copy of NUIDocView). It renders nothing: it shows the document's name and
// a "preview unavailable" note inside doc_inner_container, treats the document as loaded with one
// page, and forwards the editor toolbar's save / export / sign buttons to the app's listener.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.artifex.solib.SODoc;
import com.artifex.solib.SODocSaveListener;
import com.artifex.solib.SoLibInfo;

import java.io.File;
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

    public NUIDocViewS(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.sodk_editor_document, this, true);
    }

    /** The document view most recently started, or null. */
    public static NUIDocViewS currentNUIDocView() {
        return current;
    }

    /** Opens the document at uri and shows it from startPage. */
    public void start(Uri uri, int startPage) {
        current = this;
        this.uri = uri;
        String local = localPath(uri);
        this.name = displayName(uri, local);
        // A file that cannot be read is not opened: the view says so and never reports a load.
        this.path = local != null && new File(local).canRead() ? local : null;
        Context context = getContext();
        if (path != null && context instanceof Activity) {
            SOFileDatabase.init(context);
            session = new SODocSession((Activity) context, SoLibInfo.getLibraryForPath((Activity) context, path));
            session.open(path);
            session.setFileState(SOFileDatabase.getDatabase().stateForPath(path, false));
        }
        TextView nameView = findViewById(R.id.sodk_doc_file_name);
        if (nameView != null) {
            nameView.setText(name);
        }
        TextView message = findViewById(R.id.sodk_doc_message);
        if (message != null) {
            message.setText(path == null ? R.string.sodk_editor_doc_open_error : R.string.sodk_editor_preview_unavailable);
        }
        bindButtons();
        if (path != null) {
            page = Math.max(0, Math.min(startPage, getPageCount() - 1));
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

    private void bindButtons() {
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

    /** The stand-in has no text layer, so nothing can be found; says so and returns false. */
    public boolean search(String text) {
        if (text != null && !text.isEmpty()) {
            Toast.makeText(getContext(), R.string.sodk_editor_search_unavailable, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void clearSearch() {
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
        SODoc doc = session == null ? null : session.getDoc();
        return doc == null ? 0 : doc.getNumPages();
    }

    public void gotoPage(int page) {
        int count = getPageCount();
        if (count > 0) {
            this.page = Math.max(0, Math.min(page, count - 1));
        }
    }

    public void setTypeDoc(int typeDoc) {
        this.typeDoc = typeDoc;
    }

    public int getTypeDoc() {
        return typeDoc;
    }

    /** Nothing is edited in the stand-in. */
    public boolean isDocModified() {
        return false;
    }

    /** Writes the document back to its own file, then tells the app the save has finished. */
    public void save(boolean finish) {
        if (session == null || session.getDoc() == null) {
            Toast.makeText(getContext(), R.string.sodk_editor_error_saving_document, Toast.LENGTH_SHORT).show();
            return;
        }
        session.getDoc().saveTo(path, new SODocSaveListener() {
            @Override
            public void onComplete(int result, int error) {
                if (result != SODoc.SAVE_SUCCEEDED) {
                    Toast.makeText(getContext(), R.string.sodk_editor_error_saving_document, Toast.LENGTH_SHORT).show();
                } else if (viewDocCall != null) {
                    if (finish) viewDocCall.onSaveFinished(); else viewDocCall.onSaveSuccess();
                }
            }
        });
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
