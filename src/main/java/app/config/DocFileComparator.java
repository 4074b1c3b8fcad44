/*
 * Orders DocFile objects by access time, newest first. For access times 100 and 200,
 * compareValues(200, 100) is positive, so the 100 file sorts after the 200 file.
 */
package app.config;

import kotlin.comparisons.ComparisonsKt;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

/* Sorts files in descending order. */
public final class DocFileComparator<T> implements Comparator {
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((DocFile) t2).getAccessTime(), ((DocFile) t).getAccessTime());
    }
}
