/*
 * Adapts a more-button tap in DocFileAdapter into its onMoreClick callback, carrying the file, its
 * bind-time position and the tapped view.
 */
package app.adapter;

import android.view.View;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MoreClickAction extends Lambda implements Function1 {
    public final DocFile $data;
    public final int $position;
    public final DocFileAdapter adapter;

    public MoreClickAction(DocFileAdapter docFileAdapter, DocFile docFile, int position) {
        super(1);
        this.adapter = docFileAdapter;
        this.$data = docFile;
        this.$position = position;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be the clicked View. Anything else fails this cast with a
        // ClassCastException.
        View view = (View) value;
        this.adapter.onMoreClick.invoke(this.$data, this.$position, view);
        return Unit.INSTANCE;
    }
}
