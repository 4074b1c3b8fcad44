/*
 * Binds dialog_discount: a ConstraintLayout root holding buy and close controls, price, hour,
 * minute and second text views, and several plain Views. inflate builds the tree and passes it to
 * bind, which resolves twenty-two children by id in a fixed order and stops at the first absent
 * one. rootLayout is not looked up; bind takes it from the root by a cast. Only a complete set
 * reaches the constructor, which stores everything in final fields, so a built instance has no
 * null member.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * View binding of dialog_discount (PremiumDiscountDialog). rootLayout is the root itself.
 */
public final class DialogDiscountBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnBuy;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout cslGroupPrice;

    @NonNull
    public final ConstraintLayout ftBackground;

    /**
     * Typed as plain View, so any element with this id is accepted and no cast can fail; viewDrud
     * and viewMid are the same.
     */
    @NonNull
    public final View guideline1;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final RelativeLayout rlGroupPrice;

    /**
     * Not a separate child: bind fills it with the root cast to ConstraintLayout, so two fields
     * point at one object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvExpire;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvHourInput;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvMinutesInput;

    @NonNull
    public final TextView tvPrePrice;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvSecondInput;

    @NonNull
    public final View viewDrud;

    @NonNull
    public final View viewMid;

    /**
     * Parameters are positional, and many share the TextView or ConstraintLayout type, so a
     * swapped pair still compiles and binds the wrong view. bind passes the same object as both
     * rootView and rootLayout.
     */
    public DialogDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnBuy,
            @NonNull FrameLayout btnClose,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout cslGroupPrice,
            @NonNull ConstraintLayout ftBackground,
            @NonNull View guideline1,
            @NonNull ImageView iv1,
            @NonNull ImageView ivStar,
            @NonNull RelativeLayout rlGroupPrice,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvBuy,
            @NonNull TextView tvCurrentPrice,
            @NonNull TextView tvExpire,
            @NonNull TextView tvHour,
            @NonNull TextView tvHourInput,
            @NonNull TextView tvLimit,
            @NonNull TextView tvMinutes,
            @NonNull TextView tvMinutesInput,
            @NonNull TextView tvPrePrice,
            @NonNull TextView tvSecond,
            @NonNull TextView tvSecondInput,
            @NonNull View viewDrud,
            @NonNull View viewMid) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.constraintLayout = constraintLayout;
        this.cslGroupPrice = cslGroupPrice;
        this.ftBackground = ftBackground;
        this.guideline1 = guideline1;
        this.iv1 = iv1;
        this.ivStar = ivStar;
        this.rlGroupPrice = rlGroupPrice;
        this.rootLayout = rootLayout;
        this.tvBuy = tvBuy;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvExpire = tvExpire;
        this.tvHour = tvHour;
        this.tvHourInput = tvHourInput;
        this.tvLimit = tvLimit;
        this.tvMinutes = tvMinutes;
        this.tvMinutesInput = tvMinutesInput;
        this.tvPrePrice = tvPrePrice;
        this.tvSecond = tvSecond;
        this.tvSecondInput = tvSecondInput;
        this.viewDrud = viewDrud;
        this.viewMid = viewMid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes the parent only for layout params and never lets the inflater attach, so root is
        // always the inflated layout root.
        View root = inflater.inflate(R.layout.dialog_discount, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
            // NullPointerException before any lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every child by id; the first one that is missing is named in the exception. */
    @NonNull
    public static DialogDiscountBinding bind(@NonNull View rootView) {
        // Holds the id most recently searched, which is the one the throw reports.
        int id;
        // Each null lookup breaks out of this labeled block, jumping past the return to the throw.
        missingId: {
            id = R.id.btnBuy;
            // A view with this id that is not a RelativeLayout fails the cast with a
            // ClassCastException rather than producing the missing-view message.
            RelativeLayout btnBuy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }
            // The XML id btn_close differs from the field name, so a missing close control is
            // reported as btn_close.
            id = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.cslGroupPrice;
            ConstraintLayout cslGroupPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cslGroupPrice == null) {
                break missingId;
            }
            id = R.id.ftBackground;
            ConstraintLayout ftBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ftBackground == null) {
                break missingId;
            }
            id = R.id.guideline1;
            // No cast: guideline1 is stored as View, whatever class the layout uses for it.
            View guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.iv1;
            ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }
            id = R.id.ivStar;
            ImageView ivStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }
            id = R.id.rlGroupPrice;
            RelativeLayout rlGroupPrice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlGroupPrice == null) {
                break missingId;
            }
            // The cast happens partway through the lookups, so a root that is not a
            // ConstraintLayout throws a ClassCastException before tvBuy is searched, whatever
            // later ids are missing. findChildViewById never matches the root itself, which is why
            // rootLayout cannot be found by lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // If tvBuy and viewMid are both absent, the break happens here with id set to
            // R.id.tvBuy, so only tvBuy is named and viewMid is never checked.
            id = R.id.tvBuy;
            TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }
            id = R.id.tvCurrentPrice;
            TextView tvCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }
            id = R.id.tvExpire;
            TextView tvExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
                break missingId;
            }
            id = R.id.tvHour;
            TextView tvHour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }
            id = R.id.tvHourInput;
            TextView tvHourInput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHourInput == null) {
                break missingId;
            }
            id = R.id.tvLimit;
            TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
                break missingId;
            }
            id = R.id.tvMinutes;
            TextView tvMinutes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinutes == null) {
                break missingId;
            }
            id = R.id.tvMinutesInput;
            TextView tvMinutesInput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMinutesInput == null) {
                break missingId;
            }
            id = R.id.tvPrePrice;
            TextView tvPrePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrePrice == null) {
                break missingId;
            }
            id = R.id.tvSecond;
            TextView tvSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) {
                break missingId;
            }
            id = R.id.tvSecondInput;
            TextView tvSecondInput = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondInput == null) {
                break missingId;
            }
            id = R.id.viewDrud;
            View viewDrud = ViewBindings.findChildViewById(rootView, id);
            if (viewDrud == null) {
                break missingId;
            }
            id = R.id.viewMid;
            View viewMid = ViewBindings.findChildViewById(rootView, id);
            if (viewMid == null) {
                break missingId;
            }
            // rootView is cast a second time. The cast for rootLayout has already succeeded, so
            // this one cannot fail, and both fields receive the same object.
            return new DialogDiscountBinding((ConstraintLayout) rootView, btnBuy, btnClose, constraintLayout, cslGroupPrice, ftBackground, guideline1, iv1, ivStar, rlGroupPrice, rootLayout, tvBuy, tvCurrentPrice, tvExpire, tvHour, tvHourInput, tvLimit, tvMinutes, tvMinutesInput, tvPrePrice, tvSecond, tvSecondInput, viewDrud, viewMid);
        }
        // The numeric id is turned into its full resource name so the message points at the layout
        // entry; this path never returns a binding.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
