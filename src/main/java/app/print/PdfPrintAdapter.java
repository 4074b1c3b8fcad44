/*
 * Prints an existing PDF file by handing its bytes straight to the print framework, with no page
 * rendering. onLayout cancels if the signal is already set, or else reports a document named after
 * the file with the page count given at construction. onWrite then copies the file byte for byte
 * into the descriptor the framework supplies and reports all pages written. The file and page
 * count are the only state the two callbacks share.
 */
package app.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import kotlin.jvm.internal.Intrinsics;


import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfPrintAdapter extends PrintDocumentAdapter {

    public File file;
    /**
     * Reported as-is in the layout result; it is not compared with the file's real page count.
     */
    public int pageCount;

    public PdfPrintAdapter(Context context , File file , int pageCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.file = file;
        this.pageCount = pageCount;
    }

    @Override
    public void onLayout(PrintAttributes printAttributes , PrintAttributes printAttributes2 , CancellationSignal cancellationSignal , final LayoutResultCallback callback , Bundle bundle) {
        Intrinsics.checkNotNullParameter(printAttributes2,"newAttributes");
        Intrinsics.checkNotNullParameter(callback,"callback");
        int heightInches = printAttributes2.getMediaSize().getHeightMils() / 1000;
        int widthInches = printAttributes2.getMediaSize().getWidthMils() / 1000;
        if (cancellationSignal != null) {
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }
        }
        // The job name keeps the file's base name and forces a .pdf suffix, so report.PDF.bak
        // becomes report.PDF.pdf; content type 0 is the document type, and true tells the
        // framework the layout changed.
        callback.onLayoutFinished (new PrintDocumentInfo.Builder(Intrinsics.stringPlus(FilesKt.getNameWithoutExtension(file), ".pdf")).setContentType(0).setPageCount(this.pageCount).build() , true);
    }

    @Override
    public void onWrite(PageRange[] pageRangeArr , ParcelFileDescriptor parcelFileDescriptor , CancellationSignal cancellationSignal , WriteResultCallback callback) {
        Intrinsics.checkNotNullParameter(callback,"callback");
        FileInputStream fileInputStream;
        try {
            // The source is opened before the output descriptor is touched, so a missing file
            // fails the write without writing anything.
            fileInputStream = new FileInputStream(this.file);
        } catch (FileNotFoundException e) {
            // A missing file is reported through the callback.
            callback.onWriteFailed(e.toString());
            return;
        }
        // A null descriptor throws here rather than reporting failure through the callback.
        Intrinsics.checkNotNull(parcelFileDescriptor);
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
        try {
            try {
                byte[] bArr = new byte[1024];
                int read;
                while (true) {
                    read = fileInputStream.read(bArr);
                    // read returns -1 at end of file, which ends the loop; each chunk of up to
                    // 1024 bytes is written as soon as it is read.
                    if (read > 0) {
                        fileOutputStream.write(bArr,0, read);
                    } else {
                        break;
                    }
                }
                // A whole-file copy means the result claims every page, whatever ranges were asked
                // for.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (Exception e) {
                callback.onWriteFailed(e.toString());
            }
        } finally {
            try {
                fileInputStream.close();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (cancellationSignal != null) {
            cancellationSignal.setOnCancelListener(new CancelListener(callback));
        }
    }
}
