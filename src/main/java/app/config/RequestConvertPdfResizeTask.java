/*
 * Asks a remote service, through EditPdfApi.editPdfReduceFileSize, to shrink a PDF and hands back
 * the returned bytes through a callback. The file's password goes along with the request. An
 * ApiException is logged under the tag ApiException and mapped to a null callback.
 */
package app.config;

import android.util.Log;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.cloudmersive.client.invoker.ApiException;

import com.cloudmersive.client.EditPdfApi;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.math.BigDecimal;

/**
 * Sends $file and its password to EditPdfApi.editPdfReduceFileSize. It passes the returned bytes, or null on an
 * ApiException, to $callback.
 */
@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$requestConvertPdfResize$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class RequestConvertPdfResizeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile $file;
    public final Function1<byte[], Unit> $callback;

    public RequestConvertPdfResizeTask(DocFile docFile, Function1<? super byte[], Unit> function1, Continuation<? super RequestConvertPdfResizeTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$callback = (Function1<byte[], Unit>) function1;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestConvertPdfResizeTask(this.$file, this.$callback, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        RequestConvertPdfResizeTask task = new RequestConvertPdfResizeTask(this.$file, this.$callback, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            DocFile docFile = this.$file;
            // A null $file gives the path "null", and the password passed below is then null too.
            File file = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
            EditPdfApi client = new EditPdfApi();
            // The BigDecimal argument is fixed at zero on every call.
            byte[] result = client.editPdfReduceFileSize(file, new BigDecimal(0.0), docFile != null ? docFile.getPassword() : null);
            // The callback fires only while DocFileProvider.isConverting is true.
            if (DocFileProvider.isConverting) {
                this.$callback.invoke(result);
            }
            return Unit.INSTANCE;
        } catch (ApiException e) {
            // Logs only the message, not the stack trace.
            Log.e("ApiException", "requestConvertPdfResize: " + e.getMessage());
            if (DocFileProvider.isConverting) {
                this.$callback.invoke(null);
            }
            return Unit.INSTANCE;
        }
    }
}
