/*
 * Binds the file-list fragment layout: inflate finds the empty-state image, the no-file layout,
 * the RecyclerView and the empty message by id, then builds the binding with the FrameLayout root.
 * The constructor keeps the root, the no-file layout, the list and the message text, exposing the
 * message as emptyText. The first id not found ends the search with a NullPointerException naming
 * it.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentListFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutNoFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public FragmentListFileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout layoutNoFile, @NonNull RecyclerView recyclerView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.layoutNoFile = layoutNoFile;
    this.recyclerView = recyclerView;
    this.emptyText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFileBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_list_file, null, false);
    int id;
    missingId: {
      // Lookups run img_empty, layout_no_file, rcvFile, tvNoData; the first null decides which
      // name the exception reports.
      id = R.id.img_empty;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_no_file;
      ConstraintLayout layoutNoFile = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (layoutNoFile == null) {
        break missingId;
      }

      id = R.id.rcvFile;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new FragmentListFileBinding((FrameLayout) root, icon, layoutNoFile, recyclerView,
          emptyText);
    }
    // getResourceName turns the int id back into its package:id/name string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
