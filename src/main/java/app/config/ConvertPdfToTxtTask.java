/*
 * Extracts the text of a PDF page by page into an output file and reports success or failure
 * through a Boolean callback. invokeSuspend opens the document with its password and writes each
 * page's text in order. It then closes both the document and the writer in finally. An IOException
 * from opening, writing or closing turns into a false callback, and both callback calls are gated
 * on DocFileProvider.isConverting.
 */
package app.config;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import kotlin.ResultKt;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@DebugMetadata(c = "com.zalvifen.fileviewer.documentreader.provider.DocFileProvider$convertPdfToTxt$1", f = "DocFileProvider.kt", l = {}, m = "invokeSuspend")
public final class ConvertPdfToTxtTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile $file;
    // Destination text file; FileWriter creates it or truncates it, so earlier content is lost.
    public final File $outputFile;
    public final Function1<Boolean, Unit> $callback;

    public ConvertPdfToTxtTask(DocFile docFile, File file, Function1<? super Boolean, Unit> function1, Continuation<? super ConvertPdfToTxtTask> continuation) {
        super(2, (Continuation) continuation);
        this.$file = docFile;
        this.$outputFile = file;
        this.$callback = (Function1<Boolean, Unit>) function1;
    }


    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConvertPdfToTxtTask(this.$file, this.$outputFile, this.$callback, (Continuation) continuation);
    }


    // Builds a fresh task for the given continuation and runs it immediately; obj is ignored.
    public Object invoke(Object obj, Object continuation) {
        ConvertPdfToTxtTask task = new ConvertPdfToTxtTask(this.$file, this.$outputFile, this.$callback, (Continuation) continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            PDDocument document = PDDocument.load(new File(this.$file.getFile()), this.$file.getPassword());
            FileWriter fileWriter = new FileWriter(this.$outputFile);
            try {
                PDFTextStripper textExtractor = new PDFTextStripper();
                int i = 1;
                // PDFBox pages are one-based and inclusive, so the loop runs while i is below the
                // count plus one. With 3 pages pageEnd is 4 and i takes 1, 2 and 3; an empty
                // document writes nothing and leaves an empty file.
                int pageEnd = document.getNumberOfPages() + 1;
                // Extract one page at a time so each page is flushed to the file separately.
                while (i < pageEnd) {
                    textExtractor.setStartPage(i);
                    textExtractor.setEndPage(i);
                    fileWriter.write(textExtractor.getText(document));
                    fileWriter.flush();
                    i++;
                }
                if (DocFileProvider.isConverting) {
                    // Reported before the finally block runs, so the document and the writer are
                    // still open when the callback fires.
                    this.$callback.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            } finally {
                // Runs after a normal return and after an exception inside the inner try alike.
                document.close();
                fileWriter.close();
            }
        } catch (IOException unused) {
            if (DocFileProvider.isConverting) {
                this.$callback.invoke(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
    }
}
