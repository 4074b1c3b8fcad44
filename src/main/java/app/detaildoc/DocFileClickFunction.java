/*
 * One-argument callback that takes a DocFile, rejects null through Kotlin's parameter check, and
 * opens the file through the detail-document activity's openFile helper. It returns Unit, as
 * Kotlin function types require.
 */
package app.detaildoc;

import com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc.DetailDocTypeActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DocFileClickFunction extends Lambda implements Function1 {
    public final DetailDocTypeActivity activity;

    public DocFileClickFunction(DetailDocTypeActivity detailDocTypeActivity) {
        super(1);
        this.activity = detailDocTypeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        DocFile docFile = (DocFile) obj;
        // A null file throws here, naming the parameter it, before the activity is touched.
        Intrinsics.checkNotNullParameter(docFile, "it");
        DetailDocTypeActivity.openFile(this.activity, docFile);
        return Unit.INSTANCE;
    }
}
