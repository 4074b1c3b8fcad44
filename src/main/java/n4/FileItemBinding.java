/*
 * Wraps one inflated item_file row so callers reach its child views through typed final fields
 * instead of repeated findViewById calls. inflate builds the view tree from the layout and hands
 * it to bind. bind looks up each required child by id in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find. Five views are exposed under two field
 * names that hold the same reference, so a change made through one name shows through the other.
 * The binding keeps no state beyond these references, and none of them changes after construction.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of item_file: one document row (icon, name, date, favorite star, more and select buttons) or a day heading.
 */
public final class FileItemBinding implements ViewBinding {
  /**
   * Backing reference for getRoot; the public root field is assigned this same object, so both
   * always name one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /** The row's root view (getRoot()). */
  @NonNull
  public final FrameLayout root;

  /** The same view as fileIcon. */
  @NonNull
  public final RoundedImageView icon;

  /** The same view as fileName. */
  @NonNull
  public final TextView nameText;

  /** The same view as fileDate. */
  @NonNull
  public final TextView dateText;

  /** The same view as btnFavorite. */
  @NonNull
  public final FrameLayout favoriteButton;

  @NonNull
  public final FrameLayout btnFavorite;

  @NonNull
  public final FrameLayout btnMore;

  @NonNull
  public final FrameLayout btnSelect;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final RoundedImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final FrameLayout layoutSelected;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes non-null views. Each alias is assigned
   * right after its source, so root, favoriteButton, dateText, icon and nameText always hold the
   * same objects as rootView, btnFavorite, fileDate, fileIcon and fileName.
   */
  private FileItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnFavorite, @NonNull FrameLayout btnMore, @NonNull FrameLayout btnSelect, @NonNull ImageView favoriteIcon, @NonNull TextView fileDate, @NonNull RoundedImageView fileIcon, @NonNull TextView fileName, @NonNull TextView labelText, @NonNull LinearLayout layoutDetail, @NonNull LinearLayout layoutLabel, @NonNull FrameLayout layoutSelected, @NonNull View view) {
    this.rootView = rootView;
    this.root = rootView;
    this.btnFavorite = btnFavorite;
    this.favoriteButton = btnFavorite;
    this.btnMore = btnMore;
    this.btnSelect = btnSelect;
    this.favoriteIcon = favoriteIcon;
    this.fileDate = fileDate;
    this.dateText = fileDate;
    this.fileIcon = fileIcon;
    this.icon = fileIcon;
    this.fileName = fileName;
    this.nameText = fileName;
    this.labelText = labelText;
    this.layoutDetail = layoutDetail;
    this.layoutLabel = layoutLabel;
    this.layoutSelected = layoutSelected;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root view gets no LayoutParams from a container, and the caller must
   * add it to one itself.
   */
  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, inflate would return the parent
    // rather than the row, and bind needs the row. A given parent still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was just not
    // found.
    int id;
    // Leaving this labeled block by break is the only way to reach the exception below; a full
    // pass returns from inside it.
    missingId: {
      id = R.id.btn_favorite;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when no descendant has the id. A match of the wrong widget type fails with
      // ClassCastException when it is assigned.
      FrameLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_more;
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_select;
      FrameLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_icon;
      RoundedImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a FrameLayout. Any other root type raises
      // ClassCastException here even after every child was found.
      return new FileItemBinding((FrameLayout) rootView, btnFavorite, btnMore, btnSelect, favoriteIcon, fileDate, fileIcon, fileName, labelText, layoutDetail, layoutLabel, layoutSelected, view);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, an
    // absent file_date is reported by that resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
