/*
 * Binds the dialog_save_as_file layout, a FrameLayout root with cancel, save, name-field and title
 * views, into final fields. inflate builds the tree and hands its root to bind. bind resolves each
 * child ID in turn and either returns a complete binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.alldocumentreader.office.reader.fileviewer.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/** View binding of layout dialog_save_as_file. */
public final class DialogSaveAsFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvTitle;

  public DialogSaveAsFileBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull EditText edtName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveAsFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot() wherever the dialog
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveAsFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so bind always sees the layout's own
    // root. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_save_as_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveAsFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, btnSave, edtName, tvTitle. A break carries the current id to the
    // throw, so if edtName and tvTitle are both absent, the message names edtName.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException instead
      // of returning.
      return new DialogSaveAsFileBinding((FrameLayout) rootView, btnCancel, btnSave, edtName, tvTitle);
    }
    // Turns the leftover id into its resource name, so the exception says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
