/*
 * Orders DocFiles newest first. Swapping the arguments puts times 9 and 5 in the order 9, 5.
 */
package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

public final class FileValueDescComparator implements Comparator<Object> {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((DocFile) t2).getCreateTime(), ((DocFile) t).getCreateTime());
    }
}
