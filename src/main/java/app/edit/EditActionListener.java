/*
 * Events the document editor raises for signature, save completion and export requests.
 */
package app.edit;

public interface EditActionListener {

    void onSignatureRequested();

    void onSaveSuccess();

    void onSaveFinished();

    void onExportPdf();

    void onExportDocument();
}
