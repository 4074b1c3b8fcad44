/*
 * Binds item_doc_type, a LinearLayout holding imgDoc and tevName. The three-argument inflate
 * builds the tree and passes it to bind, which requires both children and throws if either is
 * missing, so callers such as a list adapter get fully populated fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Binding of item_doc_type: one cell of the home screen's document-type grid (icon and name with
 * the file count).
 */
public final class DocTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgDoc;

  @NonNull
  public final TextView tevName;

  public DocTypeItemBinding(@NonNull LinearLayout root, @NonNull ImageView imgDoc, @NonNull TextView tevName) {
    this.root = root;
    this.imgDoc = imgDoc;
    this.tevName = tevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * This is the only inflate overload, so callers must always pass a parent or an explicit null.
   * Passing parent with attachToParent false, which is the usual pattern for list items, gives the
   * row its layout params without adding it.
   */
  @NonNull
  public static DocTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_doc_type, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DocTypeItemBinding bind(@NonNull View view) {
    // id is set before each lookup, so if imgDoc is found but tevName is not, the exception names
    // tev_name.
    int id = R.id.img_doc;
    ImageView imgDoc = ViewBindings.findChildViewById(view, id);
    if (imgDoc != null) {
      id = R.id.tev_name;
      TextView tevName = ViewBindings.findChildViewById(view, id);
      if (tevName != null) {
        return new DocTypeItemBinding((LinearLayout) view, imgDoc, tevName);
      }
    }
    // A root that is not a LinearLayout throws ClassCastException in the cast above instead of
    // reaching this line.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
