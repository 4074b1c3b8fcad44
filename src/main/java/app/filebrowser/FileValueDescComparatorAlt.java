/*
 * Orders newest first, like FileValueDescComparator: t2's createTime is compared with t's, so a
 * later time sorts earlier.
 */
package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

public final class FileValueDescComparatorAlt implements Comparator<Object> {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((DocFile) t2).getCreateTime(), ((DocFile) t).getCreateTime());
    }
}
