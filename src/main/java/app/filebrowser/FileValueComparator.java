/*
 * Orders DocFiles oldest first by createTime through compareValues, which sorts any null value
 * first.
 */
package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

public final class FileValueComparator implements Comparator<Object> {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((DocFile) t).getCreateTime(), ((DocFile) t2).getCreateTime());
    }
}
