/*
 * Wraps a LinearLayout root and a content LinearLayout; the constructor stores both, and inflate
 * passes the inflated root for each argument so the two fields point to one view. No child lookups
 * are done, so inflating cannot fail on a missing id, only on a root that is not a LinearLayout.
 */
package n4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DualLinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    public DualLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates fragment_pdf_page (PdfFragment), whose root LinearLayout has the id content, so
     * rootView and content are the same view.
     */
    @NonNull
    public static DualLinearBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.alldocumentreader.office.reader.fileviewer.doc.R.layout.fragment_pdf_page, null, false);
        return new DualLinearBinding((LinearLayout) root, (LinearLayout) root);
    }

}
