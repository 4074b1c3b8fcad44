// Stand-in for the Artifex SmartOffice SDK "SODK" (commercial, not served): save-result callback.
package com.artifex.solib;

/** Told when a save started by SODoc.saveTo / saveToPDF has ended. */
public interface SODocSaveListener {
    /** result: SODoc.SAVE_SUCCEEDED (0) or SODoc.SAVE_ERROR (1); error: an extra error code (0 when none). */
    void onComplete(int result, int error);
}
