/*
 * Bridges a cancellation signal to a print write callback: when the signal fires, onCancel reports
 * the write as cancelled through the stored callback.
 */
package app.print;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final PrintDocumentAdapter.WriteResultCallback callback;

    public CancelListener(PrintDocumentAdapter.WriteResultCallback callback) {
        this.callback = callback;
    }

    @Override public final void onCancel() {
        callback.onWriteCancelled();
    }
}
