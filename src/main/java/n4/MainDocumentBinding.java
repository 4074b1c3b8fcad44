/*
 * Collects typed references to the views of activity_main so the main screen can wire clicks,
 * lists and the pager without repeated findViewById calls. inflate creates the tree and delegates
 * to bind. bind looks up twenty-four required children by id in a fixed order, throwing at the
 * first one it cannot find, and otherwise passes them all to the constructor. The pager is exposed
 * twice, as viewPager and pager, both holding the same ViewPager2. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
package n4;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.iwgang.countdownview.CountdownView;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * Binding of activity_main: title bar, document-type grid, Recent / Last-30-days tabs and their pager.
 */
public final class MainDocumentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final AppCompatImageView btnCreate;

  @NonNull
  public final LinearLayout btnRecent;

  @NonNull
  public final FrameLayout btnSearch;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final AppCompatImageView btnTop;

  @NonNull
  public final FrameLayout btnVip;

  /**
   * Typed as the CountdownView widget from its library, so bind requires the countdownView id to
   * be that class or a subclass.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final FrameLayout layoutDocument;

  /**
   * Declared as a ProgressBar. bind assigns whatever view carries layout_load_doc to this type, so
   * a different widget under that id fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar layoutLoadDoc;

  /**
   * A SmartRefreshLayout from its library. Code that reacts to its refresh gesture has to register
   * on this reference.
   */
  @NonNull
  public final SmartRefreshLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ConstraintLayout lnGroupDiscount;

  @NonNull
  public final RecyclerView recGroup;

  @NonNull
  public final ShadowLayout shaBtnCreate;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView tevAdd;

  @NonNull
  public final TextView tevRecent;

  @NonNull
  public final TextView tevTitle;

  @NonNull
  public final View viewAdd;

  @NonNull
  public final ViewPager2 viewPager;

  /** The same pager as viewPager. */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View viewRecent;

  public MainDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull LinearLayout btnAdd, @NonNull AppCompatImageView btnCreate, @NonNull LinearLayout btnRecent, @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnSetting, @NonNull AppCompatImageView btnTop, @NonNull FrameLayout btnVip, @NonNull CountdownView countdownView, @NonNull ImageView iv1, @NonNull FrameLayout layoutDocument, @NonNull ProgressBar layoutLoadDoc, @NonNull SmartRefreshLayout layoutMain, @NonNull RelativeLayout layoutTitle, @NonNull ConstraintLayout lnGroupDiscount, @NonNull RecyclerView recGroup, @NonNull ShadowLayout shaBtnCreate, @NonNull LinearLayout tabs, @NonNull TextView tevAdd, @NonNull TextView tevRecent, @NonNull TextView tevTitle, @NonNull View viewAdd, @NonNull ViewPager2 viewPager, @NonNull View viewRecent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAdd = btnAdd;
    this.btnCreate = btnCreate;
    this.btnRecent = btnRecent;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnTop = btnTop;
    this.btnVip = btnVip;
    this.countdownView = countdownView;
    this.iv1 = iv1;
    this.layoutDocument = layoutDocument;
    this.layoutLoadDoc = layoutLoadDoc;
    this.layoutMain = layoutMain;
    this.layoutTitle = layoutTitle;
    this.lnGroupDiscount = lnGroupDiscount;
    this.recGroup = recGroup;
    this.shaBtnCreate = shaBtnCreate;
    this.tabs = tabs;
    this.tevAdd = tevAdd;
    this.tevRecent = tevRecent;
    this.tevTitle = tevTitle;
    this.viewAdd = viewAdd;
    this.viewPager = viewPager;
    // Assigned from the same argument as viewPager, so adapters or page changes set through either
    // field affect the one pager.
    this.pager = viewPager;
    this.viewRecent = viewRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container LayoutParams and is not attached
    // anywhere; the activity must set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout's root. Inflating with attach set
    // would return the parent instead, which bind cannot use. A parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDocumentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the child that was absent.
    int id;
    // Each failed lookup breaks out of this block to the exception after it; only a pass in which
    // all twenty-four lookups succeed returns the binding.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, never rootView itself, and returns
      // null when none has the id. A descendant of the wrong class fails on assignment with
      // ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_create;
      AppCompatImageView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_recent;
      LinearLayout btnRecent = ViewBindings.findChildViewById(rootView, id);
      if (btnRecent == null) {
        break missingId;
      }

      id = R.id.btn_search;
      FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_top;
      AppCompatImageView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      FrameLayout btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layout_document;
      FrameLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_load_doc;
      ProgressBar layoutLoadDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadDoc == null) {
        break missingId;
      }

      id = R.id.layout_main;
      SmartRefreshLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // lnGroupDiscount keeps the camel-case spelling of its id, unlike most ids here; a layout
      // that renames it makes bind fail at this step.
      id = R.id.lnGroupDiscount;
      ConstraintLayout lnGroupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lnGroupDiscount == null) {
        break missingId;
      }

      id = R.id.rec_group;
      RecyclerView recGroup = ViewBindings.findChildViewById(rootView, id);
      if (recGroup == null) {
        break missingId;
      }

      id = R.id.sha_btn_create;
      ShadowLayout shaBtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (shaBtnCreate == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tev_add;
      TextView tevAdd = ViewBindings.findChildViewById(rootView, id);
      if (tevAdd == null) {
        break missingId;
      }

      id = R.id.tev_recent;
      TextView tevRecent = ViewBindings.findChildViewById(rootView, id);
      if (tevRecent == null) {
        break missingId;
      }

      id = R.id.tev_title;
      TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
      if (tevTitle == null) {
        break missingId;
      }

      id = R.id.view_add;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The ViewPager2 found here is passed once to the constructor, which stores it in both
      // viewPager and pager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_recent;
      View viewRecent = ViewBindings.findChildViewById(rootView, id);
      if (viewRecent == null) {
        break missingId;
      }

      // The cast requires the top element of activity_main to be a ConstraintLayout. Another root
      // type raises ClassCastException even though every child was found.
      return new MainDocumentBinding((ConstraintLayout) rootView, appbar, btnAdd, btnCreate, btnRecent, btnSearch, btnSetting, btnTop, btnVip, countdownView, iv1, layoutDocument, layoutLoadDoc, layoutMain, layoutTitle, lnGroupDiscount, recGroup, shaBtnCreate, tabs, tevAdd, tevRecent, tevTitle, viewAdd, viewPager, viewRecent);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the error names the
    // view in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
