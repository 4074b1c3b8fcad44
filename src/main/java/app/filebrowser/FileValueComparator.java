package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

public final class FileValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Creation times are passed in natural order. The Desc comparators swap them.
        return dd.d_2.h(((DocFile) t).getCreateTime(), ((DocFile) t2).getCreateTime());
    }
}
