/*
 * Holds references to the views of a circular progress item so callers reach them without lookups.
 * One constructor receives every view of the item and keeps the FrameLayout root, the ShadowLayout
 * and three text views in fields, plus two extra names that point at the same text objects.
 * getRoot returns the root for attaching or showing the item.
 */
package n4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;

public final class CircularProgressItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView percentText;

  /** The message text (tvContent); the same view as subLabel. */
  @NonNull
  public final TextView valueText;

  /** The cancel text (tvCancel); the same view as label. */
  @NonNull
  public final TextView labelText;

  public CircularProgressItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull CircularProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentInside,
      @NonNull ImageView labelIcon, @NonNull RelativeLayout layoutOptions,
      @NonNull TextView caption, @NonNull TextView label,
      @NonNull TextView subLabel, @NonNull TextView percentText) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.label = label;
    this.subLabel = subLabel;
    this.percentText = percentText;
    // Aliases take the very same arguments, so text set through valueText appears in subLabel and
    // text set through labelText appears in label.
    this.valueText = subLabel;
    this.labelText = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
