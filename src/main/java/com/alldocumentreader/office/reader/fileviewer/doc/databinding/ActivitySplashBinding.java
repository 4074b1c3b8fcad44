/*
 * Wraps the splash layout's root and four required children in one object: inflate loads
 * activity_splash and passes its root to bind, which fails with the missing view's resource name
 * if any lookup comes back null.
 */
package com.alldocumentreader.office.reader.fileviewer.doc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Binding of activity_splash: logo, welcome text, loading bar and the ads notice.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tevShowAds;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSplash, @NonNull ImageView ivLogo, @NonNull TextView tevShowAds, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.ivLogo = ivLogo;
    this.tevShowAds = tevShowAds;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only if attachToParent, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; on a break it names the first absent view in lookup order.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported.
    missingId: {
      id = R.id.img_splash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tev_show_ads;
      TextView tevShowAds = ViewBindings.findChildViewById(rootView, id);
      if (tevShowAds == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgSplash, ivLogo, tevShowAds, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
