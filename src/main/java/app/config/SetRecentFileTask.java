/*
 * Records the file behind a content URI as a recent file. The URI is resolved to a path through
 * the _data column, and only a path that exists on disk goes further. The matching DocFile in
 * DocFileProvider.recentFiles is reused; otherwise a new one is built, with its type and icon
 * taken from DocTypes.allTypes by extension. The result goes to
 * DocFileProvider.instance.setRecentFile, and every failure is printed and swallowed while the
 * cursor is closed in finally.
 */
package app.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;

import kotlin.io.FilesKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$setRecentFile$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class SetRecentFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the ContentResolver for the query; the other URI tasks here use the application
    // context instead.
    public final Context $context;
    public final Uri $uri;

    public SetRecentFileTask(Context context, Uri uri, Continuation<? super SetRecentFileTask> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$uri = uri;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetRecentFileTask(this.$context, this.$uri, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        SetRecentFileTask task = new SetRecentFileTask(this.$context, this.$uri, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Cursor cursor = null;
        try {
            String[] strArr = {"_data"};
            cursor = this.$context.getContentResolver().query(this.$uri, strArr, (String) null, (String[]) null, (String) null);
            if (cursor == null) {
                return Unit.INSTANCE;
            }
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            // The return value is ignored; on an empty cursor getString throws and the catch
            // swallows it, so nothing is recorded.
            cursor.moveToFirst();
            String string = cursor.getString(columnIndexOrThrow);
            File file = new File(string);
            // A path that does not exist on disk is skipped with no effect.
            if (file.exists()) {
                // Reuse the existing recent entry for this path, otherwise build a new one.
                DocFile docFile = null;
                // Exact path match; if several entries match, the last one wins because the loop
                // does not break.
                for (DocFile docFile2 : DocFileProvider.recentFiles) {
                    if (Intrinsics.areEqual((Object) docFile2.getFile(), (Object) file.getPath())) {
                        docFile = docFile2;
                    }
                }
                if (docFile == null) {
                    Integer num = null;
                    int i = 0;
                    // The extension is taken without the dot, so "report.pdf" gives "pdf". Each
                    // type listing it overwrites icon and id, so the last matching type wins, and
                    // with no match the icon stays null and the id 0.
                    for (DocType docType : DocTypes.allTypes) {
                        if (docType.getExtensionFile().contains(FilesKt.getExtension(file))) {
                            num = docType.getIconFileId();
                            i = docType.getId();
                        }
                    }
                    // Both time fields take file.lastModified(), and the favorite flag comes from
                    // DocFileProvider.instance.isFavorite. The boolean after the id is true unless
                    // the id is 6 and the path does not match trashPattern.
                    docFile = new DocFile(string, file.getName(), file.lastModified(), file.lastModified(), num, DocFileProvider.instance.isFavorite(file), false, i, i != 6 || DocFileProvider.trashPattern.matches(file.getPath()), (Integer) null, false, 0, 0L, false, (String) null, 32320);
                }
                // Reached for both reused and newly built entries.
                DocFileProvider.instance.setRecentFile(docFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Unit.INSTANCE;
    }
}
