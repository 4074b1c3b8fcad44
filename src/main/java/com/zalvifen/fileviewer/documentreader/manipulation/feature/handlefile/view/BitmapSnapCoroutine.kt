/*
 * Saves the snapped bitmap as a file, then shows an interstitial ad on the main thread;
 * SnapDocStarter opens that file once the ad ends.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view

import android.graphics.Bitmap

import app.ads.InterstitialAdManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.storage.BitmapSaver

suspend fun BitmapSnapCoroutine(
    bitmap: Bitmap,
    activity: ViewDocumentActivity
) {
    val file = BitmapSaver.saveBitmap(bitmap, "Snap_doc")
    // showAd gets the activity, so it runs on the main dispatcher, after the file exists for the
    // callback.
    withContext(Dispatchers.Main) {
        InterstitialAdManager.showAd(
            activity,
            SnapDocStarter(activity, file),
            false
        )
    }
}
