/*
 * Renders every page of a PDF into a list of bitmaps on a coroutine and hands the list to a
 * callback. create and invoke each build a fresh task bound to a new continuation, and invoke then
 * runs invokeSuspend at once on the calling thread. invokeSuspend opens the document through
 * loadDocument and renders the pages in order into one list. It closes the document in finally
 * through closeDocument and delivers the list while the shared DocFileProvider.isConverting flag
 * is set. loadDocument and closeDocument rethrow PDFBox's IOException unwrapped through
 * sneakyThrow.
 */
package app.config;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import kotlin.ResultKt;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$convertPdfToImage$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertPdfToImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source PDF; its path and password are read when the document is opened.
    public final DocFile $file;
    public final Function1<ArrayList<Bitmap>, Unit> $callback;

    public ConvertPdfToImageTask(DocFile docFile, Function1<? super ArrayList<Bitmap>, Unit> function1, Continuation<? super ConvertPdfToImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$callback = (Function1<ArrayList<Bitmap>, Unit>) function1;
    }


    // Makes a copy of this task bound to the new continuation; obj is not used.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConvertPdfToImageTask(this.$file, this.$callback, (Continuation) continuation);
    }


    // The first argument is ignored, and the new task runs to completion before Unit is returned.
    public Object invoke(Object obj, Object continuation) {
        ConvertPdfToImageTask task = new ConvertPdfToImageTask(this.$file, this.$callback, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj holds a failed Result; invoke always passes Unit, so this returns
        // normally there.
        ResultKt.throwOnFailure(obj);
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        // Opened before the try, so if loading fails the exception leaves the method and the
        // callback is not called.
        PDDocument document = loadDocument(new File(this.$file.getFile()), this.$file.getPassword());
        try {
            PDFRenderer renderer = new PDFRenderer(document);
            int pageCount = document.getNumberOfPages();
            for (int i = 0; i < pageCount; i++) {
                // renderImage takes a zero-based page index, so a 3-page file renders indexes 0, 1
                // and 2 into list positions 0 to 2.
                arrayList.add(renderer.renderImage(i));
            }
        } catch (Exception e) {
            // A failure mid-loop stops rendering, and the pages already in the list stay there.
            e.printStackTrace();
        } finally {
            // The callback receives whatever pages were rendered, even after a failure.
            closeDocument(document);
            // The callback fires only while DocFileProvider.isConverting is true; otherwise the
            // bitmaps are dropped.
            if (DocFileProvider.isConverting) {
                this.$callback.invoke(arrayList);
            }
        }
        return Unit.INSTANCE;
    }

    /** PDDocument.load without a checked exception: a failure escapes unchanged, as in Kotlin. */
    private static PDDocument loadDocument(File file, String password) {
        try {
            return PDDocument.load(file, password);
        } catch (java.io.IOException e) {
            throw ConvertPdfToImageTask.<RuntimeException>sneakyThrow(e);
        }
    }

    /** PDDocument.close without a checked exception: a failure escapes unchanged, as in Kotlin. */
    private static void closeDocument(PDDocument document) {
        try {
            document.close();
        } catch (java.io.IOException e) {
            throw ConvertPdfToImageTask.<RuntimeException>sneakyThrow(e);
        }
    }

    // The cast to T is erased at run time, so the original checked exception is thrown as is.
    // Callers pick T as RuntimeException so they need no throws clause, and the throw in front of
    // each call only lets the method end without a return.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
