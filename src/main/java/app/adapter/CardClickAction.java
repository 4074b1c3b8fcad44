/*
 * Adapts a tap on a FileAdapter card into that adapter's onCardClick callback.
 * FileAdapter.bindData gives each bound card one instance, on the debounced-click helper.
 */
package app.adapter;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CardClickAction extends Lambda implements Function1 {
    public final FileAdapter adapter;
    public final DocFile file;

    public CardClickAction(FileAdapter fileAdapter, DocFile docFile) {
        super(1);
        this.adapter = fileAdapter;
        this.file = docFile;
    }

    @Override
    public Object invoke(Object value) {
        // The argument is ignored, so onCardClick receives the file captured at bind time.
        this.adapter.onCardClick.invoke(this.file);
        return Unit.INSTANCE;
    }
}
