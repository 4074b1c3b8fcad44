/*
 * Binds the settings screen layout to typed fields, one per named view, so code can set listeners
 * and text without calling findViewById. inflate creates the tree from R.layout.activity_setting
 * and hands the root to bind. bind runs twenty-eight lookups in a fixed order, stops at the first
 * miss and throws, and otherwise builds the binding through the constructor. The binding only
 * holds references: it reads no state from the views and changes none. Every field is final, so
 * one instance always points at the views of the tree it was bound to.
 */
package n4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout;

/**
 * View binding of activity_setting, the settings screen (SettingActivity builds it by hand in
 * the same order).
 */
public final class SettingBinding implements ViewBinding {
    /**
     * The screen root. bind casts the given view to ConstraintLayout only after all lookups pass,
     * so a root of another type throws ClassCastException even when every child exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final ShadowLayout btnBuy2;

    /**
     * Typed as a ConstraintLayout although it is named as a button. The binding attaches no
     * listener to it or to any other view.
     */
    @NonNull
    public final ConstraintLayout btnDarkMode;

    @NonNull
    public final LinearLayout btnFeedback;

    @NonNull
    public final LinearLayout btnLanguage;

    @NonNull
    public final LinearLayout btnPolicy;

    @NonNull
    public final LinearLayout btnPrivacySetting;

    @NonNull
    public final LinearLayout btnRate;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final LinearLayout btnUpdate;

    @NonNull
    public final AppCompatImageView imgLan;

    @NonNull
    public final AppCompatImageView ivBlockFolder;

    @NonNull
    public final AppCompatImageView ivDarkMode;

    @NonNull
    public final CardView layoutPurchase;

    @NonNull
    public final CardView layoutSubscription;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final FrameLayout layoutVip;

    @NonNull
    public final LinearLayout lnBlockFolder;

    /**
     * row01 and row02 are ConstraintLayout guidelines, which draw nothing, yet bind still requires
     * both, so removing one from the layout makes every bind throw.
     */
    @NonNull
    public final Guideline row01;

    @NonNull
    public final Guideline row02;

    /**
     * bind reads no checked state from this switch; it starts in whatever state the layout
     * inflates it with.
     */
    @NonNull
    public final SwitchCompat swDarkMode;

    @NonNull
    public final TextView tevPrice;

    @NonNull
    public final TextView titleGeneral;

    @NonNull
    public final TextView tvDarkMode;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvYearly;

    @NonNull
    public final TextView tvYearlyFree;

    public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnBuy, @NonNull ShadowLayout btnBuy2, @NonNull ConstraintLayout btnDarkMode, @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnPrivacySetting, @NonNull LinearLayout btnRate, @NonNull LinearLayout btnShare, @NonNull LinearLayout btnUpdate, @NonNull AppCompatImageView imgLan, @NonNull AppCompatImageView ivBlockFolder, @NonNull AppCompatImageView ivDarkMode, @NonNull CardView layoutPurchase, @NonNull CardView layoutSubscription, @NonNull ConstraintLayout layoutTitle, @NonNull FrameLayout layoutVip, @NonNull LinearLayout lnBlockFolder, @NonNull Guideline row01, @NonNull Guideline row02, @NonNull SwitchCompat swDarkMode, @NonNull TextView tevPrice, @NonNull TextView titleGeneral, @NonNull TextView tvDarkMode, @NonNull TextView tvVersion, @NonNull TextView tvYearly, @NonNull TextView tvYearlyFree) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnBuy2 = btnBuy2;
        this.btnDarkMode = btnDarkMode;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPolicy = btnPolicy;
        this.btnPrivacySetting = btnPrivacySetting;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.btnUpdate = btnUpdate;
        this.imgLan = imgLan;
        this.ivBlockFolder = ivBlockFolder;
        this.ivDarkMode = ivDarkMode;
        this.layoutPurchase = layoutPurchase;
        this.layoutSubscription = layoutSubscription;
        this.layoutTitle = layoutTitle;
        this.layoutVip = layoutVip;
        this.lnBlockFolder = lnBlockFolder;
        this.row01 = row01;
        this.row02 = row02;
        this.swDarkMode = swDarkMode;
        this.tevPrice = tevPrice;
        this.titleGeneral = titleGeneral;
        this.tvDarkMode = tvDarkMode;
        this.tvVersion = tvVersion;
        this.tvYearly = tvYearly;
        this.tvYearlyFree = tvYearlyFree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root is detached and carries
     * no layout params derived from a parent.
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that the inflater returns the layout root rather than parent.
        // When parent is given, it still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Attaching by hand keeps the returned binding rooted at the layout. parent must be
        // non-null whenever attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view; the first one missing is named in the exception. */
    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it holds the id of the first view
        // that was not found.
        int id;
        // Each check jumps past the return to the throw below, so order matters. For example, if
        // both btn_back and tvVersion are absent, btn_back is reported because it is checked
        // first.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself,
            // so nesting depth does not matter. If two views share an id, the one in the earlier
            // child subtree wins. If rootView is not a ViewGroup, this first lookup returns null
            // and btn_back is named as missing. The result type is inferred from the variable, so
            // a view of another class under this id throws ClassCastException rather than
            // returning null.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
            id = R.id.btn_buy2;
            ShadowLayout btnBuy2 = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy2 == null) {
                break missingId;
            }
            id = R.id.btnDarkMode;
            ConstraintLayout btnDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (btnDarkMode == null) {
                break missingId;
            }
            id = R.id.btn_feedback;
            LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }
            id = R.id.btn_language;
            LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }
            id = R.id.btn_policy;
            LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPolicy == null) {
                break missingId;
            }
            id = R.id.btnPrivacySetting;
            LinearLayout btnPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacySetting == null) {
                break missingId;
            }
            id = R.id.btn_rate;
            LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }
            id = R.id.btn_share;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btnUpdate;
            LinearLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }
            id = R.id.img_lan;
            AppCompatImageView imgLan = ViewBindings.findChildViewById(rootView, id);
            if (imgLan == null) {
                break missingId;
            }
            id = R.id.ivBlockFolder;
            AppCompatImageView ivBlockFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivBlockFolder == null) {
                break missingId;
            }
            id = R.id.ivDarkMode;
            AppCompatImageView ivDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (ivDarkMode == null) {
                break missingId;
            }
            id = R.id.layout_purchase;
            CardView layoutPurchase = ViewBindings.findChildViewById(rootView, id);
            if (layoutPurchase == null) {
                break missingId;
            }
            id = R.id.layout_subscription;
            CardView layoutSubscription = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubscription == null) {
                break missingId;
            }
            id = R.id.layout_title;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.layout_vip;
            FrameLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }
            id = R.id.lnBlockFolder;
            LinearLayout lnBlockFolder = ViewBindings.findChildViewById(rootView, id);
            if (lnBlockFolder == null) {
                break missingId;
            }
            id = R.id.row01;
            Guideline row01 = ViewBindings.findChildViewById(rootView, id);
            if (row01 == null) {
                break missingId;
            }
            id = R.id.row02;
            Guideline row02 = ViewBindings.findChildViewById(rootView, id);
            if (row02 == null) {
                break missingId;
            }
            id = R.id.swDarkMode;
            SwitchCompat swDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (swDarkMode == null) {
                break missingId;
            }
            // tev_price, tv_yearly and tv_yearly_free are plain TextViews. bind fills in no text,
            // so they show only what the layout sets until a caller writes to them.
            id = R.id.tev_price;
            TextView tevPrice = ViewBindings.findChildViewById(rootView, id);
            if (tevPrice == null) {
                break missingId;
            }
            id = R.id.title_general;
            TextView titleGeneral = ViewBindings.findChildViewById(rootView, id);
            if (titleGeneral == null) {
                break missingId;
            }
            id = R.id.tvDarkMode;
            TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (tvDarkMode == null) {
                break missingId;
            }
            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.tv_yearly;
            TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvYearly == null) {
                break missingId;
            }
            id = R.id.tv_yearly_free;
            TextView tvYearlyFree = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyFree == null) {
                break missingId;
            }
            // Reached only when all twenty-eight lookups succeed. Arguments follow the
            // constructor's parameter order, and since many share a type, swapping two of the same
            // type would still compile.
            return new SettingBinding((ConstraintLayout) rootView, btnBack, btnBuy, btnBuy2, btnDarkMode, btnFeedback, btnLanguage, btnPolicy, btnPrivacySetting, btnRate, btnShare, btnUpdate, imgLan, ivBlockFolder, ivDarkMode, layoutPurchase, layoutSubscription, layoutTitle, layoutVip, lnBlockFolder, row01, row02, swDarkMode, tevPrice, titleGeneral, tvDarkMode, tvVersion, tvYearly, tvYearlyFree);
        }
        // getResourceName gives the full name of the id that failed, for example
        // package:id/btn_back. It needs the id to be a known resource, which holds because every
        // id here is an R.id constant.
        String resourceName = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, an unchecked exception, so callers of
        // inflate and bind are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
