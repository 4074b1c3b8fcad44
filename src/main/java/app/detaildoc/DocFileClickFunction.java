package app.detaildoc;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import nj.Unit;
import wj.Function1;
import xj.Lambda;
import yk.Intrinsics;

/**
 * Tap callback that opens the given file through the activity. It always returns Unit, as a Kotlin
 * Function1 expects.
 */
public final class DocFileClickFunction extends Lambda implements Function1 {
    public final DetailDocTypeActivity activity;

    public DocFileClickFunction(DetailDocTypeActivity detailDocTypeActivity) {
        super(1);
        this.activity = detailDocTypeActivity;
    }

    @Override // wj.Function1
    public Object invoke(Object obj) {
        DocFile docFile = (DocFile) obj;
        Intrinsics.m(docFile, "it");
        // openFile is called on the activity captured at construction, not on any activity found
        // at call time.
        DetailDocTypeActivity.openFile(this.activity, docFile);
        return Unit.INSTANCE;
    }
}
