/*
 * Looks up the subscription screen's views from a LinearLayout root and exposes them as final
 * fields. bind checks each view in order and throws through the missing helper on the first one
 * absent. Both inflate overloads go through bind, so every path yields either a complete binding
 * or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

/**
 * Views of activity_lifetime_subscription: close, benefits, the yearly and lifetime plans with their prices, and Continue.
 */
public final class ActivityLifetimeSubscriptionBinding implements ViewBinding {
    /**
     * Public here, unlike the usual private root, so callers can reach it directly as well as
     * through getRoot().
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout btnClose;
    @NonNull
    public final RecyclerView rvBenefits;
    @NonNull
    public final LinearLayout layoutAnnual;
    @NonNull
    public final TextView tvAnnualPrice;
    @NonNull
    public final LinearLayout layoutLifetime;
    @NonNull
    public final TextView tvLifetimePrice;
    @NonNull
    public final FrameLayout btnContinue;

    public ActivityLifetimeSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnClose, @NonNull RecyclerView rvBenefits, @NonNull LinearLayout layoutAnnual, @NonNull TextView tvAnnualPrice, @NonNull LinearLayout layoutLifetime, @NonNull TextView tvLifetimePrice, @NonNull FrameLayout btnContinue) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvBenefits = rvBenefits;
        this.layoutAnnual = layoutAnnual;
        this.tvAnnualPrice = tvAnnualPrice;
        this.layoutLifetime = layoutLifetime;
        this.tvLifetimePrice = tvLifetimePrice;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLifetimeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLifetimeSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so layout params resolve; a true
        // attachToParent needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_lifetime_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLifetimeSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, so when several views are missing, the first in this order
        // is the one named, starting with btn_close.
        id = R.id.btn_close;
        FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            // missing only builds the exception; the throw here ends bind, so later lookups are
            // skipped.
            throw missing(rootView, id);
        }
        id = R.id.rv_benefits;
        RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
        if (rvBenefits == null) {
            throw missing(rootView, id);
        }
        id = R.id.layout_annual;
        LinearLayout layoutAnnual = ViewBindings.findChildViewById(rootView, id);
        if (layoutAnnual == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_annual_price;
        TextView tvAnnualPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvAnnualPrice == null) {
            throw missing(rootView, id);
        }
        id = R.id.layout_lifetime;
        LinearLayout layoutLifetime = ViewBindings.findChildViewById(rootView, id);
        if (layoutLifetime == null) {
            throw missing(rootView, id);
        }
        id = R.id.tv_lifetime_price;
        TextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
        if (tvLifetimePrice == null) {
            throw missing(rootView, id);
        }
        id = R.id.btn_continue;
        FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityLifetimeSubscriptionBinding((LinearLayout) rootView, btnClose, rvBenefits, layoutAnnual, tvAnnualPrice, layoutLifetime, tvLifetimePrice, btnContinue);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full name, for example package:id/tv_annual_price, so the
        // message tells which id the layout lacks; it throws Resources.NotFoundException for an id
        // the resources do not contain.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
