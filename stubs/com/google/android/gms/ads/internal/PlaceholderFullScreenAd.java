// Stand-in for Google Mobile Ads (play-services-ads is not served): only the members the app calls.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The stand-in's full-screen ad: a full-screen dialog that shows the word "Ad" and a Close button.
 * Callbacks follow the SDK: onAdShowedFullScreenContent and onAdImpression once it is up, the
 * reward (rewarded ads only) and then onAdDismissedFullScreenContent when the user closes it.
 * An ad shows once; a second show() fails with ERROR_CODE_AD_REUSED.
 */
public final class PlaceholderFullScreenAd {
    public static final String SDK_DOMAIN = "com.google.android.gms.ads";

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;
    private Dialog dialog;

    public PlaceholderFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getCallback() {
        return callback;
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The dialog on screen, or null; tests close it with dismiss(). */
    public Dialog getDialog() {
        return dialog;
    }

    /** beforeDismiss runs when the user closes the ad, before onAdDismissedFullScreenContent. */
    public void show(Activity activity, final Runnable beforeDismiss) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            final FullScreenContentCallback cb = callback;
            main.post(() -> {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED,
                            "The ad has already been shown.", SDK_DOMAIN));
                }
            });
            return;
        }
        shown = true;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32f);
        label.setGravity(Gravity.CENTER);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            if (beforeDismiss != null) {
                beforeDismiss.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
    }

    /** Posts a successful load result on the main looper, as the SDK does. */
    public static void postLoaded(Runnable deliver) {
        new Handler(Looper.getMainLooper()).post(deliver);
    }
}
