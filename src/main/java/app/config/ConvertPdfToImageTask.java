package app.config;

import android.graphics.Bitmap;

import app.pdf.PdfDocument;
import app.render.PdfPageRenderer;
import app.util.SdkUtils;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

/**
 * Renders every page of $file to a Bitmap and hands the list to $callback. The load happens before
 * the try, so a load failure escapes with no callback and nothing to close.
 */
@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$convertPdfToImage$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertPdfToImageTask extends SuspendLambda implements Function2 {
    public final DocFile $file;
    public final Function1<ArrayList<Bitmap>, Unit> $callback;

    public ConvertPdfToImageTask(DocFile docFile, Function1<? super ArrayList<Bitmap>, Unit> function1, Continuation<? super ConvertPdfToImageTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$callback = (Function1<ArrayList<Bitmap>, Unit>) function1;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConvertPdfToImageTask(this.$file, this.$callback, (Continuation) continuation);
    }


    // Runs a fresh copy of the task at once and always returns Unit; the rendered pages reach the
    // caller only through $callback.
    public Object invoke(Object obj, Object continuation) {
        ConvertPdfToImageTask task = new ConvertPdfToImageTask(this.$file, this.$callback, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        SdkUtils.throwIfFailed(obj);
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        PdfDocument document = PdfDocument.load(new File(this.$file.getFile()), this.$file.getPassword());
        try {
            PdfPageRenderer renderer = new PdfPageRenderer(document);
            int pageCount = document.getNumberOfPages();
            // Page indices here are zero-based: for 3 pages the renderer is asked for 0, 1 and 2.
            for (int i = 0; i < pageCount; i++) {
                arrayList.add(renderer.renderImage(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The callback receives whatever pages were rendered, even after a failure.
            document.close();
            // The callback fires only while DocFileProvider.isScanning is true; otherwise the
            // bitmaps are dropped.
            if (DocFileProvider.isScanning) {
                this.$callback.invoke(arrayList);
            }
        }
        return Unit.INSTANCE;
    }
}
