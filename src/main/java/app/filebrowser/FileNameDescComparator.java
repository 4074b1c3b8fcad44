/*
 * Case-insensitive file name order, descending. The arguments are swapped, so t2's lowercased name
 * is compared with t's.
 */
package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FileNameDescComparator implements Comparator<Object> {
    @Override
    public final int compare(Object t, Object t2) {
        // With t named "apple" and t2 named "banana", this compares "banana" with "apple" and gets
        // a positive result, so apple sorts after banana.
        DocFile docFile = (DocFile) t2;
        String lowerCase = docFile.getFileName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = ((DocFile) t).getFileName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
