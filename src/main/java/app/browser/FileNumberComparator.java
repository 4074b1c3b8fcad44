package app.browser;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files numerically by their names without the extension, so "2" sorts before "10". A
 * name that is not an integer throws NumberFormatException.
 */
public final class FileNumberComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file, "it");
        Integer valueOf = Integer.parseInt(kotlin.io.FilesKt.getNameWithoutExtension(file));
        File file2 = (File) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file2, "it");
        return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, Integer.parseInt(kotlin.io.FilesKt.getNameWithoutExtension(file2)));
    }
}
