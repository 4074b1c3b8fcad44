/*
 * Binds DocType items into rows that show an icon and a name holding the type's file count. Each
 * row's click handler is a DocTypeClickListener that reports the type id through onItemClick.
 * providesItemViewBinding inflates the row layout and checks both required child views before
 * building the binding.
 */
package app.doclist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

import app.docs.ui.BaseListAdapter;

import androidx.viewbinding.ViewBindings;

import databinding.DocTypeItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DocTypeAdapter extends BaseListAdapter {

    /**
     * Receives the id of the clicked document type.
     */
    public final Function1<Integer, Unit> onItemClick;

    public DocTypeAdapter(Function1<? super Integer, Unit> onItemClick) {
        super(null, false, 3, null);
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public final void bindData(ViewBinding viewBinding, Object obj, int position, Context context) {
        DocTypeItemBinding docTypeItemBinding = (DocTypeItemBinding) viewBinding;
        DocType docType = (DocType) obj;
        Intrinsics.checkNotNullParameter(docTypeItemBinding, "binding");
        Intrinsics.checkNotNullParameter(docType, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        docTypeItemBinding.imgDoc.setImageResource(docType.getIconId());
        // The name resource is a format string, and the type's file count is its single argument,
        // so a type holding 12 files shows 12 in its label.
        docTypeItemBinding.tevName.setText(context.getString(docType.getNameId(), new Object[]{Integer.valueOf(docType.getFiles().size())}));
        // A new listener is set at each bind, so the click always reports the DocType last bound
        // to this row.
        docTypeItemBinding.root.setOnClickListener(new DocTypeClickListener(this, docType));
    }

    @Override
    public final ViewBinding providesItemViewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the list attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc_type, viewGroup, false);
        // missingId tracks the lookup in progress, so when img_doc is found but tev_name is not,
        // the exception names tev_name.
        int missingId = R.id.img_doc;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_doc);
        if (imageView != null) {
            missingId = R.id.tev_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tev_name);
            if (textView != null) {
                return new DocTypeItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
