/*
 * Immutable wrapper that carries a single DocFile reference as an event payload.
 */
package app.event;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class DocFileHolder {
    public final DocFile docFile;

    public DocFileHolder(DocFile docFile) {
        this.docFile = docFile;
    }
}
