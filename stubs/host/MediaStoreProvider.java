// Stand-in for the device's MediaStore (authority "media"), which Robolectric's host does not have.
// Each row is a file under the emulated external storage: insert makes it from DISPLAY_NAME and
// RELATIVE_PATH (with the MIME type's extension when the name has none) or takes an existing file
// from _data, as a file manager's row does; openFile opens the file, query answers _id, _data,
// _display_name, _size and mime_type, and delete removes the file. The start command and the tests
// register it.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
    private final List<File> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String data = values.getAsString(MediaStore.MediaColumns.DATA);
        File file;
        if (data != null) {
            file = new File(data);
        } else {
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
            String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (extension != null && !name.endsWith("." + extension)) {
                name = name + "." + extension;
            }
            String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = new File(Environment.getExternalStorageDirectory(), relative == null ? "" : relative);
            file = new File(dir, name);
            try {
                if (!dir.isDirectory() && !dir.mkdirs() || !file.isFile() && !file.createNewFile()) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
        }
        rows.add(file);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = row(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only an item URI gets an answer; a collection URI gives null here, though MediaStore
        // answers one with all its rows. Selection and sortOrder are ignored.
        File file = row(uri);
        if (file == null) {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE};
        Object[] values = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            switch (columns[i]) {
                case MediaStore.MediaColumns._ID: values[i] = ContentUris.parseId(uri); break;
                case MediaStore.MediaColumns.DATA: values[i] = file.getPath(); break;
                case MediaStore.MediaColumns.DISPLAY_NAME: values[i] = file.getName(); break;
                case MediaStore.MediaColumns.SIZE: values[i] = file.length(); break;
                case MediaStore.MediaColumns.MIME_TYPE: values[i] = getType(uri); break;
                default: values[i] = null;
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        cursor.addRow(values);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = row(uri);
        String name = file == null ? "" : file.getName();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The values are ignored and nothing changes, yet a found row still counts as one row
        // updated, while MediaStore applies the values.
        return row(uri) == null ? 0 : 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = row(uri);
        // Only the file is removed and its row stays, so the id still answers a query, with size
        // 0. MediaStore drops the row.
        return file != null && file.delete() ? 1 : 0;
    }

    private File row(Uri uri) {
        long id;
        try {
            id = ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return null;
        }
        return id >= 1 && id <= rows.size() ? rows.get((int) id - 1) : null;
    }
}
