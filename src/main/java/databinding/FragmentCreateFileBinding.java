/*
 * Binds fragment_create_file: the toolbar with ivBack and tvTitle, the tvNewFile and tvTemplate
 * labels with the vlNewFile and vlTemplate views, a ViewPager2, the layoutAds frame, a shimmer
 * placeholder and three Guidelines. The inflate overloads lead to bind, which resolves each id in
 * order and throws on the first one that is missing, so a returned binding has every field set.
 * Only getRoot exposes the root, because rootView is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout fragment_create_file. */
public final class FragmentCreateFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvNewFile;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vlNewFile;

  @NonNull
  public final View vlTemplate;

  public FragmentCreateFileBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivBack, @NonNull FrameLayout layoutAds, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull ConstraintLayout toolbar, @NonNull TextView tvNewFile, @NonNull TextView tvTemplate, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager, @NonNull View vlNewFile, @NonNull View vlTemplate) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.layoutAds = layoutAds;
    this.layoutShimmer = layoutShimmer;
    this.toolbar = toolbar;
    this.tvNewFile = tvNewFile;
    this.tvTemplate = tvTemplate;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.vlNewFile = vlNewFile;
    this.vlTemplate = vlTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes create no layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater; the addView below does it, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view just
    // searched for, which the code after the block puts in the exception.
    missingId: {
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException on assignment rather than the missing-view exception.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // The shimmer placeholder, layoutShimmer, is required like every other view; a layout
      // without it fails to bind.
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNewFile;
      TextView tvNewFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFile == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      // This id is tv_title in snake_case, while the nearby ids are camelCase, so the names must
      // match the XML exactly.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vlNewFile;
      View vlNewFile = ViewBindings.findChildViewById(rootView, id);
      if (vlNewFile == null) {
        break missingId;
      }

      id = R.id.vlTemplate;
      View vlTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vlTemplate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException in this cast.
      return new FragmentCreateFileBinding((ConstraintLayout) rootView, guideline, guideline1, guideline2, ivBack, layoutAds, layoutShimmer, toolbar, tvNewFile, tvTemplate, tvTitle, viewPager, vlNewFile, vlTemplate);
    }
    // getResourceName gives the package:type/entry form of the last id tried, which identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
