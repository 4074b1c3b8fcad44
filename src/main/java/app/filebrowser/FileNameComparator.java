/*
 * Orders DocFiles by file name, ascending and ignoring case. Lowercasing uses Locale.ROOT, so the
 * order does not depend on the device language; a non-DocFile argument throws ClassCastException.
 */
package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FileNameComparator implements Comparator<Object> {
    @Override
    public final int compare(Object t, Object t2) {
        DocFile docFile = (DocFile) t;
        String lowerCase = docFile.getFileName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerCase2 = ((DocFile) t2).getFileName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Compares the lowercased strings: "Apple" against "banana" becomes "apple" against
        // "banana", which is negative, so Apple sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
