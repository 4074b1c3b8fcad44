/*
 * Thin aliases that let the home tabs call existing members by the names they expect. Each one
 * forwards straight to the real member and adds no logic or state.
 */
package app.docmenu

import android.app.Activity
import android.view.ViewGroup
import ads.NetworkStateListener
import app.ads.nativead.ActivityNativeAdListener
import app.ads.nativead.NativeAdCallback
import app.ads.nativead.NativeAdLoader
import app.config.DocFileProvider
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile

// Names the two home tabs use for things that exist under other names.

/** Whether the last scan has finished (DocFileProvider.isScanComplete()). */
val DocFileProvider.isScanComplete: Boolean
    get() = isScanComplete()

/** The connectivity listener told about the network state (onNetworkStateChanged). */
fun NetworkStateListener.onNetworkChanged(isConnected: Boolean) = onNetworkStateChanged(isConnected)

/**
 * A second name for the same forwarding as onNetworkChanged; both end in onNetworkStateChanged.
 */
fun NetworkStateListener.onConnectionChanged(isConnected: Boolean) = onNetworkStateChanged(isConnected)

/** loadAdsWithLog with the argument names the tabs use. */
fun NativeAdLoader.loadAdsWithLog(context: Activity, callback: NativeAdCallback, numberOfNativeAds: Int) =
    loadAdsWithLog(context, callback, numberOfNativeAds)

/** ActivityNativeAdListener with the argument names the tabs use. */
fun ActivityNativeAdListener(context: Activity, loader: NativeAdLoader, container: ViewGroup, placeholder: ViewGroup) =
    ActivityNativeAdListener(context as Activity, loader, container, placeholder)

/** The file's display name (DocFile.fileName). */
val DocFile.name: String
    get() = fileName

/** Whether the row was just saved and is highlighted once (DocFile.isNewFileAdded). */
var DocFile.isNewFile: Boolean
    get() = isNewFileAdded
    set(value) {
        // Writes the model's own field, so every holder of this DocFile sees the change.
        isNewFileAdded = value
    }

/** Told which row of the Last-30-days list was tapped, with the files it selects. */
fun interface OnItemSelectedListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda; position is the tapped row's index.
     */
    fun onItemSelected(position: Int, selectedFiles: ArrayList<DocFile>)
}
