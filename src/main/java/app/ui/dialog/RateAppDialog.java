/*
 * Shows a rating prompt built from dialog_rate and wires Later, the rating bar and Rate to shared
 * listener classes. On every dismissal it stores the current time under show_rate_time. If the
 * host is MainDocumentActivity, it also clears close_app_first_time and finishes that activity.
 * All preference access goes through getSharedPref, so sharedPref must be filled before the dialog
 * closes.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import n4.RateDialogBinding;
import app.detaildoc.OptionClickListener;
import app.prefs.AppPreferences;
import app.util2.PreferencesKt;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog asking the user to rate the app.
 */
public final class RateAppDialog extends HiltDialogFragmentBase {
    /**
     * Must be assigned before use; getSharedPref throws the uninitialized-property exception while
     * it is null.
     */
    public AppPreferences sharedPref;
    public static final int DEFAULT_VALUE;
    /**
     * Rating value held by the dialog, starting at 5.0.
     */
    public float defaultRating = 5.0f;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppPreferences getSharedPref() {
        AppPreferences f2 = this.sharedPref;
        if (f2 != null) {
            return f2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * Codes 1 and 2 select which branch of the shared listeners the Later and Rate buttons run.
     */
    @Override
    public void initListener() {
        ((RateDialogBinding) getBinding()).btnLater.setOnClickListener(new MultiActionClickListener2(this, 1));
        ((RateDialogBinding) getBinding()).ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        ((RateDialogBinding) getBinding()).btnRate.setOnClickListener(new OptionClickListener(this, 2));
    }

    /**
     * Left empty: the dialog reads nothing from the bundle.
     */
    @Override
    public void initConfig(Bundle bundle) {
    }

    /**
     * Runs on every dismissal, whichever control closed the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The stored value is System.currentTimeMillis(), epoch milliseconds at the moment of
        // closing.
        PreferencesKt.putLongPref(getSharedPref().prefs, "show_rate_time", System.currentTimeMillis());
        // requireActivity throws if the dialog is no longer attached.
        if (requireActivity() instanceof MainDocumentActivity) {
            SharedPreferences.Editor edit = getSharedPref().prefs.edit();
            edit.putBoolean("close_app_first_time", false);
            // apply updates the in-memory value at once and writes to disk in the background, so
            // finishing right after does not wait for the write.
            edit.apply();
            requireActivity().finish();
        }
    }

    @Override
    public Object bindingView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        // i2 always holds the id currently being looked up, so the exception names the first view
        // that is missing.
        int i2 = R.id.btn_later;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_later);
        if (textView != null) {
            i2 = R.id.btn_rate;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_rate);
            if (textView2 != null) {
                i2 = R.id.img_rate;
                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.img_rate);
                if (appCompatImageView != null) {
                    i2 = R.id.rating_bar;
                    AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rating_bar);
                    if (appCompatRatingBar != null) {
                        i2 = R.id.tev_description;
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tev_description);
                        if (textView3 != null) {
                            i2 = R.id.tev_title;
                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tev_title);
                            if (textView4 != null) {
                                return new RateDialogBinding((FrameLayout) inflate, textView, textView2, appCompatImageView, appCompatRatingBar, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; a layout without rating_bar, for example,
        // reports that resource name here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
