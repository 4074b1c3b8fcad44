package app.doclist;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import support.ZendeskJsonParser;

import java.util.Comparator;

public final class DescendingFileComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        // Arguments are swapped, so a later createTime sorts first.
        return ZendeskJsonParser.compareValues(((DocFile) other).getCreateTime(), ((DocFile) obj).getCreateTime());
    }
}
