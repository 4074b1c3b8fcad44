/*
 * Orders DocFile objects by creation time with the newest first, by comparing the second argument
 * against the first.
 */
package app.doclist;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DescendingFileComparator implements Comparator<Object> {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues(((DocFile) other).getCreateTime(), ((DocFile) obj).getCreateTime());
    }
}
