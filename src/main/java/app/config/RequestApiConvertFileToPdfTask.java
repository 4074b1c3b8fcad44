/*
 * Uploads a local document to a remote conversion service through ConvertDocumentApi, which
 * detects the input format, and returns the PDF bytes through a callback. invoke builds a fresh
 * task and runs it at once on the calling thread.
 */
package app.config;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import com.cloudmersive.client.ConvertDocumentApi;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;

/**
 * Sends $file to ConvertDocumentApi.convertDocumentAutodetectToPdf. It passes the PDF bytes, or null on failure, to
 * $callback.
 */
@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$requestApiConvertFileToPdf$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class RequestApiConvertFileToPdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile $file;
    public final Function1<byte[], Unit> $callback;

    public RequestApiConvertFileToPdfTask(DocFile docFile, Function1<? super byte[], Unit> function1, Continuation<? super RequestApiConvertFileToPdfTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$callback = (Function1<byte[], Unit>) function1;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestApiConvertFileToPdfTask(this.$file, this.$callback, (Continuation) continuation);
    }


    public Object invoke(Object obj, Object continuation) {
        RequestApiConvertFileToPdfTask task = new RequestApiConvertFileToPdfTask(this.$file, this.$callback, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            DocFile docFile = this.$file;
            // String.valueOf turns a null $file into the path "null", so no null reaches the File
            // constructor.
            File file = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
            // A new client is built on every run.
            ConvertDocumentApi client = new ConvertDocumentApi();
            byte[] result = client.convertDocumentAutodetectToPdf(file);
            // The callback fires only while DocFileProvider.isConverting is true.
            if (DocFileProvider.isConverting) {
                // result is passed on unchanged, including a null returned by the client.
                this.$callback.invoke(result);
            }
            return Unit.INSTANCE;
        } catch (Exception unused) {
            // Gated on the same flag, so while it is cleared neither success nor failure is
            // reported.
            if (DocFileProvider.isConverting) {
                this.$callback.invoke(null);
            }
            return Unit.INSTANCE;
        }
    }
}
