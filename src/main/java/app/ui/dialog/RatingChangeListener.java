/*
 * Reacts to the rating dialog's star bar. A rating of 4 or more sends the user to rate the app and
 * closes the dialog, while a lower rating is kept in the dialog's defaultRating.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.RatingBar;

import app.util2.DocumentUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppDialog dialog;

    public RatingChangeListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            RateAppDialog rateAppDialog = dialog;
            int defaultValue = RateAppDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(rateAppDialog, "this$0");
            // For example, 4.0 or 5.0 opens the rating flow and dismisses the dialog, while 3.5 is
            // only stored and the dialog stays open.
            if (rating >= 4.0f) {
                Context requireContext = rateAppDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                DocumentUtilsKt.rateApp(requireContext);
                rateAppDialog.dismiss();
            } else {
                rateAppDialog.defaultRating = rating;
            }
    }
}
