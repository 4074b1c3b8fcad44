package app.filebrowser;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import java.util.Comparator;

public final class FileValueDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Passes t2 before t, reversing FileValueComparator's order.
        return dd.d_2.h(((DocFile) t2).getCreateTime(), ((DocFile) t).getCreateTime());
    }
}
