/*
 * Looks up a content URI's display name through the app's ContentResolver and returns it as a
 * String, or an empty string when nothing usable is found. Unlike the other tasks here, invoke
 * returns the result of invokeSuspend rather than Unit.
 */
package app.config;

import android.database.Cursor;
import android.net.Uri;

import com.zalvifen.fileviewer.documentreader.App;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$getDisplayNameMetaData$2", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class DisplayNameQueryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;

    public DisplayNameQueryTask(Uri uri, Continuation<? super DisplayNameQueryTask> continuation) {
        super(2, (Continuation) continuation);
        this.$uri = uri;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DisplayNameQueryTask(this.$uri, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        return new DisplayNameQueryTask(this.$uri, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null projection asks for all columns; only the first row is read.
        Cursor query = App.getAppContext().getContentResolver().query(this.$uri, null, null, null, null, null);
        String str = "";
        if (query != null) {
            try {
                // An empty cursor skips straight to closing and returns the empty string.
                if (query.moveToFirst()) {
                    try {
                        // A missing column throws from getColumnIndexOrThrow and a null name
                        // throws from the not-null check. Both are swallowed by the inner catch,
                        // leaving str empty.
                        String string = query.getString(query.getColumnIndexOrThrow("_display_name"));
                        Intrinsics.checkNotNullExpressionValue(string, "{\n                    it\u2026_NAME))\n                }");
                        str = string;
                    } catch (Exception unused) {
                    }
                }
            } catch (Throwable th) {
                // Closes the cursor with any close failure attached to th as suppressed, then
                // rethrows the original.
                CloseableKt.closeFinally(query, th);
                throw th;
            }
            // Normal close path; with a null cause, a failure from close propagates directly.
            CloseableKt.closeFinally(query, (Throwable) null);
        }
        return str;
    }
}
