/*
 * Binds the views of activity_signature_view_pdf, including the custom PDSViewPager, to final
 * fields behind a RelativeLayout root. inflate always goes through bind, which resolves thirteen
 * child views one by one and stops at the first missing id. rootLayout is not looked up: bind
 * passes the root itself for it, so rootLayout and getRoot() are the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.Document.PDSViewPager;

/** View binding of layout activity_signature_view_pdf. */
public final class ActivitySignatureViewPdfBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same object is also stored as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btnAddSign;

  @NonNull
  public final RelativeLayout docviewer;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Guidelines are views in the hierarchy, so bind requires both to be present, like any other
   * child.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final LinearLayout pageNumberOverlay;

  @NonNull
  public final TextView pageNumberTxt;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar savingProgress;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup is typed by this field, so a view with this id but of another class makes the
   * assignment throw ClassCastException.
   */
  @NonNull
  public final PDSViewPager viewpager;

  public ActivitySignatureViewPdfBinding(@NonNull RelativeLayout rootView, @NonNull ExtendedFloatingActionButton btnAddSign, @NonNull RelativeLayout docviewer, @NonNull FrameLayout frameContainer, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivDone, @NonNull LinearLayout pageNumberOverlay, @NonNull TextView pageNumberTxt, @NonNull RelativeLayout rootLayout, @NonNull ProgressBar savingProgress, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle, @NonNull PDSViewPager viewpager) {
    this.rootView = rootView;
    this.btnAddSign = btnAddSign;
    this.docviewer = docviewer;
    this.frameContainer = frameContainer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.pageNumberOverlay = pageNumberOverlay;
    this.pageNumberTxt = pageNumberTxt;
    this.rootLayout = rootLayout;
    this.savingProgress = savingProgress;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureViewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureViewPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that layout params resolve against parent without attaching; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_signature_view_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureViewPdfBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id naming the missing view; success
    // returns from inside the block.
    missingId: {
      id = R.id.btnAddSign;
      ExtendedFloatingActionButton btnAddSign = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSign == null) {
        break missingId;
      }

      id = R.id.docviewer;
      RelativeLayout docviewer = ViewBindings.findChildViewById(rootView, id);
      if (docviewer == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.pageNumberOverlay;
      LinearLayout pageNumberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberOverlay == null) {
        break missingId;
      }

      id = R.id.pageNumberTxt;
      TextView pageNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTxt == null) {
        break missingId;
      }

      id = R.id.savingProgress;
      ProgressBar savingProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingProgress == null) {
        break missingId;
      }

      // Example: if toolbar is absent but every earlier view exists, id holds R.id.toolbar at the
      // break, and the thrown message names it.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PDSViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once as the root and once as rootLayout; a root
      // of another class throws ClassCastException here.
      return new ActivitySignatureViewPdfBinding((RelativeLayout) rootView, btnAddSign, docviewer, frameContainer, guideline1, guideline2, ivBack, ivDone, pageNumberOverlay, pageNumberTxt, (RelativeLayout) rootView, savingProgress, toolbar, tvTitle, viewpager);
    }
    // The local missingId does not clash with the label above, because Java keeps labels in a
    // separate namespace; getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
