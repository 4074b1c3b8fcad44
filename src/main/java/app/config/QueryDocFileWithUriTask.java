/*
 * Resolves a content URI to a filesystem path through the _data column and returns the matching
 * DocFile from DocTypes.allFilesType, or null. invoke runs the query at once on a fresh task and
 * returns that result directly.
 */
package app.config;

import android.database.Cursor;
import android.net.Uri;

import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$queryDocFileWithUri$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class QueryDocFileWithUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;

    public QueryDocFileWithUriTask(Uri uri, Continuation<? super QueryDocFileWithUriTask> continuation) {
        super(2, (Continuation) continuation);
        this.$uri = uri;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryDocFileWithUriTask(this.$uri, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        return new QueryDocFileWithUriTask(this.$uri, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Cursor cursor = null;
        Object result = null;
        try {
            String[] strArr = {"_data"};
            // Only the _data column is requested; a null cursor returns null with nothing to
            // close.
            cursor = App.getAppContext().getContentResolver().query(this.$uri, strArr, (String) null, (String[]) null, (String) null);
            if (cursor == null) {
                return null;
            }
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            // The return value is ignored; on an empty cursor getString throws, which the catch
            // turns into a null result.
            cursor.moveToFirst();
            String string = cursor.getString(columnIndexOrThrow);
            // Compares by exact path string. If several entries share the path, the last one in
            // the list wins because the loop does not stop early.
            for (DocFile docFile : DocTypes.allFilesType.getFiles()) {
                if (Intrinsics.areEqual(docFile.getFile(), string)) {
                    result = docFile;
                }
            }
            cursor.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return result;
        }
    }
}
