/*
 * Ties the views of the activity_txt_file_new layout to typed fields so callers need no
 * findViewById. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by ID and returns a binding holding all of them, or throws naming
 * the first ID it could not find. The binding keeps no other state: every field is final and set
 * once in the constructor.
 */
package com.alldocumentreader.office.reader.fileviewer.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout activity_txt_file_new. */
public final class ActivityTxtFileNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtFileName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that were already found; bind calls it only after every lookup succeeded, so no
   * field ends up null.
   */
  public ActivityTxtFileNewBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent, @NonNull EditText edtFileName, @NonNull ImageView ivBack, @NonNull FrameLayout layoutAds, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull ConstraintLayout toolbar, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtFileName = edtFileName;
    this.ivBack = ivBack;
    this.layoutAds = layoutAds;
    this.layoutShimmer = layoutShimmer;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtFileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtFileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Passing the parent still lets the root's layout attributes
    // become LayoutParams, and bind receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_txt_file_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtFileNewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it is still the ID whose view was missing, which
    // the error message reports.
    int id;
    // Every failed lookup breaks out to the throw below, and only full success returns from
    // inside. The lookup order decides which ID is reported: if both edtContent and tvTitle are
    // absent, edtContent is named.
    missingId: {
      id = R.id.edtContent;
      // Returns null when no view under rootView carries the ID.
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edtFileName;
      EditText edtFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtFileName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout to match the field. A root of any other type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityTxtFileNewBinding((LinearLayout) rootView, edtContent, edtFileName, ivBack, layoutAds, layoutShimmer, toolbar, tvSave, tvTitle);
    }
    // getResourceName gives the qualified name, such as package:id/tv_title, rather than the bare
    // integer, so the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
