/*
 * Shows the recent-documents list in a RecyclerView, mixes native ad slots into it, and shows an
 * empty-state view with its own ad when there are no recent files. refreshList is the central
 * path. It reads DocFileProvider.recentFiles, inserts placeholder entries at spaced positions,
 * fills the adapter, then asks loadNativeAds for more ads. The callback of loadNativeAds writes
 * the loaded ad into each slot the adapter reports in adPositions. Dialog listeners and EventBus
 * handlers call back into refreshList or the adapter after deletes, removals, renames, popups and
 * finished scans. State is shared with the host MainDocumentActivity through parentActivity, whose
 * top-button flag follows scroll direction and whose userScrolled flag decides whether onResume
 * reloads.
 */
package app.docmenu

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.ActivityNativeAdListener
import app.ads.nativead.NativeAdCallback
import com.google.android.gms.ads.nativead.NativeAd as NativeAdData
import app.ads.nativead.NativeAdLoader
import app.config.DocFileProvider
import app.data.dao.FavoriteDao
import app.data.dao.RecentDao
import app.databinding.NativeAdBinding
import app.doclist.DocFileAdapter
import app.doclist.RecClickAction
import app.doclist.RecentClickAction
import app.event.ClosePopupEvent
import app.event.ScanFinishedEvent
import app.event.ShowPopupEvent
import app.prefs.AppPreferences
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.RecentRemoveDialog
import app.ui.dialog.RenameFileDialog
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ads.AdManager
import ads.AdsConfig
import ads.AppUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for the recent-files tab. It is also the listener for the delete, remove-from-recent
 * and rename dialogs, so those dialogs can ask it to redraw the list after they finish.
 */
class RecentFileFragment : HiltBaseFragmentVariant(), DeleteFileDialog.OnDeleteListener,
    RecentRemoveDialog.OnFileRemoveListener, RenameFileDialog.RenameListener {
    lateinit var nativeAdHelper: NativeAdLoader
    lateinit var sharedPref: AppPreferences
    lateinit var adapter: DocFileAdapter
    lateinit var favoriteDao: FavoriteDao
    lateinit var recentDao: RecentDao
    /**
     * First visible adapter position seen at the last scroll or resume. The scroll listener
     * compares against it to tell whether the user scrolled up or down.
     */
    var lastVisiblePosition = zero
    lateinit var layoutManager: LinearLayoutManager
    /**
     * True while a loadNativeAds request is in flight. refreshList checks it so that repeated
     * refreshes do not start overlapping ad requests.
     */
    var loadingAds = false
    override val hasEventBus = true
    /**
     * Base gap between ad slots. The insertion loop adds the slot count to it, so the actual gaps
     * are 15 and then 16 list positions.
     */
    val AD_INTERVAL = 14
    lateinit var parentActivity: MainDocumentActivity
    /**
     * Loaded native ads. A null entry is pushed in briefly as a placeholder slot value while
     * refreshList builds the list, and is removed again afterwards.
     */
    val adsList = ArrayList<NativeAdData?>()
    /**
     * Set in initConfig, which already calls refreshList, so that the first onResume after it
     * skips a second refresh and only clears the flag.
     */
    var resumePending = true

    override fun initConfig(savedInstanceState: Bundle?) {
        adapter = DocFileAdapter({ clickAction ->
            when (clickAction.action) {
                // OptionClick always opens the detail dialog, even while the adapter is in edit
                // mode.
                RecClickAction.ItemClick, RecClickAction.OptionClick -> {
                    // In edit mode an item click toggles selection. Otherwise the tap opens the
                    // document.
                    if (adapter.isEditable && clickAction.action == RecClickAction.ItemClick) {
                        adapter.setSelected(clickAction.docFile)
                    } else {
                        (activity as? MainDocumentActivity)?.openDocDetailDialog(clickAction.docFile)
                    }
                }
                RecClickAction.DeleteClick->{
                    (activity as? MainDocumentActivity)?.openDeleteDialog(clickAction.docFile)

                }
                else->{

                }
            }
        }, { clickAction->
            when(clickAction.action){
                // The row position is passed along with the file so the rename result can refresh
                // just that row.
                RecentClickAction.rename -> {
                    (activity as? MainDocumentActivity)?.openRenameFileDialog(
                        clickAction.docFile,
                        clickAction.pos
                    )
                }

                RecentClickAction.removerecent -> {
                    (activity as? MainDocumentActivity)?.openRemoveRecentDialog(clickAction.docFile)
                }

                RecentClickAction.rate -> {
                    (activity as? MainDocumentActivity)?.openRatingDialog()
                }

                RecentClickAction.moveto -> {

                    (activity as? MainDocumentActivity)?.openMoveFileDialog(clickAction.docFile)

                }

                // copyTo opens the same dialog as moveto, with the same file.
                RecentClickAction.copyTo -> {
                    (activity as? MainDocumentActivity)?.openMoveFileDialog(clickAction.docFile)
                }

                RecentClickAction.delete -> {
                     (activity as? MainDocumentActivity)?.openDeleteDialog(clickAction.docFile)
                }
                else->{

                }
            }


        }, DocumentMenuHandler(this))
        (binding as NativeAdBinding).apply {

            recFile.adapter = adapter
            // Runs before layoutManager is assigned below; refreshList does not touch
            // layoutManager, so this order works.
            refreshList()
            layoutShimmer.startShimmer()
            resumePending = true

        }

        // The cast requires the RecyclerView to already carry a LinearLayoutManager, because none
        // is set in this fragment.
        layoutManager = (binding as NativeAdBinding).recFile.layoutManager as LinearLayoutManager
        lastVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    }

    override fun initListener() {
        (binding as NativeAdBinding).recFile.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val newPosition = layoutManager.findFirstVisibleItemPosition()
                // Scrolling down (first visible index grows) or reaching the top hides the
                // activity's top button. Scrolling back up shows it. Each setter is only called
                // when the value would change.
                if (lastVisiblePosition < newPosition || newPosition == zero) {
                    if (parentActivity.isTopButtonVisible) parentActivity.isTopButtonVisible = false
                }
                if (lastVisiblePosition > newPosition) {
                    if (!parentActivity.isTopButtonVisible) parentActivity.isTopButtonVisible = true
                }
                lastVisiblePosition = newPosition
            }
        })
    }

    fun refreshList() {
        (binding as NativeAdBinding).apply {
            layoutLoading.visibility = View.GONE
            if (DocFileProvider.recentFiles.isNotEmpty()) {
                layoutNoFile.visibility = View.GONE
                recFile.visibility = View.VISIBLE

                // Copy of the recent files typed as Any? so ad entries can sit between DocFile
                // items without changing DocFileProvider's list.
                val docFileList = ArrayList<Any?>(DocFileProvider.recentFiles)
                // Same list object as adsList, not a copy, so the null placeholder added below
                // lands in adsList too.
                val adImageList = adsList
                // VIP users, or a global ad switch that is off, get the plain file list with no ad
                // slots.
                val isAdRequired = !sharedPref.isVip && AdsConfig.enableAd

                if (isAdRequired) {

                    val cm = App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // No active network (activeNetworkInfo is null) counts as disconnected. The
                    // shared network listener is told the result either way.
                    val isConnected = cm.activeNetworkInfo?.run { isConnectedOrConnecting } ?: false
                    AdManager.networkListener?.onNetworkChanged(isConnected)
                    if (isConnected) {
                        // With no loaded ad yet, null is used as the slot value, so the adapter
                        // gets null entries at the ad positions until loadNativeAds fills them.
                        if (adImageList.isEmpty()) adImageList.add(null)

                        docFileList.forEach { docFile ->
                            if (docFile is DocFile) {
                                // Favorite flags are only refreshed on this connected-with-ads
                                // path.
                                docFile.isFavorite =
                                    DocFileProvider.favoriteFiles.contains(docFile)
                            }
                        }

                        // Insert up to three ad slots, each one further apart than the last
                        var adTimes = 0
                        var itemCount = 0
                        // The list grows by one with each insert, so the bound uses the current
                        // size. With 20 files: insert at 0 (size 21), itemCount 15; insert at 15
                        // (size 22), itemCount 31; 31 is not below 22, so 2 slots. With 40 files,
                        // slots go at 0, 15 and 31, then adTimes reaches 3 and the loop stops.
                        while (adTimes < 3 && itemCount < docFileList.size) {
                            docFileList.add(itemCount, adImageList[zero])
                            adTimes += 1
                            itemCount += AD_INTERVAL + adTimes
                        }
                        // Drops the null placeholder from adsList again. Real loaded ads stay.
                        adImageList.remove(null)
                    }
                }

                adapter.items.clear()
                adapter.items.addAll(docFileList)
                adapter.notifyDataSetChanged()
            } else {
                // With no recent files, the empty-state ad is only considered once file access is
                // granted: all runtime storage permissions below Android 11, or all-files access
                // on 11 and above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below Android 11 (API 30)
                    if (MainDocumentActivity.storagePermissions.all {
                            ContextCompat.checkSelfPermission(
                                parentActivity,
                                it
                            ) == PackageManager.PERMISSION_GRANTED
                        }) {
                        val cm =
                            App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val isConnected =
                            cm.activeNetworkInfo?.run { isConnectedOrConnecting } ?: false
                        AdManager.networkListener?.onNetworkChanged(isConnected)
                        if (isConnected && !sharedPref.isVip && AdsConfig.enableAd) {
                            layoutEmptyAd.visibility = View.VISIBLE
                            val nativeAdLoader = nativeAdHelper
                            // When consent rules do not allow ad requests, the ad frame and its
                            // shimmer are hidden and no request is made.
                            if (!App.getInstance().canRequestAds()) {
                                layoutAdsEmpty.visibility = View.GONE
                                layoutShimmer.visibility = View.GONE
                            } else {
                                // Requests exactly one ad; ActivityNativeAdListener is handed the
                                // ad frame and shimmer views to fill or hide.
                                nativeAdLoader.loadAdsWithLog(
                                    context = parentActivity,
                                    callback = ActivityNativeAdListener(context = parentActivity, nativeAdLoader, layoutAdsEmpty, layoutShimmer),
                                    numberOfNativeAds = 1
                                )
                            }
                        } else {
                            layoutEmptyAd.visibility = View.GONE
                        }

                    }

                } else {
                    // Android 11+
                    if (Environment.isExternalStorageManager()) {
                        val cm =
                            App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val isConnected =
                            cm.activeNetworkInfo?.run { isConnectedOrConnecting } ?: false
                        AdManager.networkListener?.onNetworkChanged(isConnected)
                        if (isConnected && !sharedPref.isVip && AdsConfig.enableAd) {
                            layoutEmptyAd.visibility = View.VISIBLE
                            val nativeAdLoader = nativeAdHelper
                            if (!App.getInstance().canRequestAds()) {
                                layoutAdsEmpty.visibility = View.GONE
                                layoutShimmer.visibility = View.GONE
                            } else {
                                nativeAdLoader.loadAdsWithLog(
                                    context = parentActivity,
                                    callback = ActivityNativeAdListener(context = parentActivity, nativeAdLoader, layoutAdsEmpty, layoutShimmer),
                                    numberOfNativeAds = 1
                                )
                            }
                        } else {
                            layoutEmptyAd.visibility = View.GONE
                        }
                    }
                }
                layoutNoFile.visibility = View.VISIBLE
                adapter.items.clear()
                // recentFiles is empty on this branch, so this empties the adapter.
                adapter.items.addAll(ArrayList<Any?>(DocFileProvider.recentFiles))
            adapter.notifyDataSetChanged()
            }
            // INVISIBLE rather than GONE, so the shimmer's space in the layout stays reserved.
            if (sharedPref.isVip) layoutShimmer.visibility = View.INVISIBLE

            if (!loadingAds) {
                adsList.remove(null)
                val numAds = adsList.size
                val recentCount = DocFileProvider.recentFiles.size
                if (recentCount > zero) {
                    // One ad per 14 recent files, at least one. Example: 30 files gives 2, and 50
                    // files gives 3, which the next check caps at 2 in total.
                    val myFolderCount = (recentCount / AD_INTERVAL).let { if (it == zero) 1 else it }
                    // Nothing is requested once more than 2 ads are already held. Otherwise only
                    // the shortfall is requested, e.g. 30 files with 1 ad held loads 1 more.
                    if (numAds <= 2) {
                        if (myFolderCount > 2) {
                            var minus = 2 - numAds
                            if (minus > zero) {
                                loadNativeAds(minus)
                            }
                        } else {
                            var temp = myFolderCount - numAds
                            if (temp > zero) {
                                loadNativeAds(temp)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must be a MainDocumentActivity. If the cast fails the exception is only
            // printed, and parentActivity stays unset for every later use.
            parentActivity = context as MainDocumentActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindingView(): androidx.viewbinding.ViewBinding {
        // Inflated without a parent, so the root view gets no layout params from a container here.
        val view = layoutInflater.inflate(R.layout.fragment_recent_file, null, false)
        // Id of the first required view that the layout lacks
        var missingId = R.id.ad_advertiser
        // Each lookup records its id in missingId before it runs. A null result leaves the run
        // block early, and the id of the view that was not found is reported in the exception
        // below. If every view is found the binding is returned from inside the block and the
        // throw is never reached.
        run {
            val adAdvertiser = AppUtils.findChildViewById(view, R.id.ad_advertiser) as TextView? ?: return@run
            missingId = R.id.ad_body
            val adBody = AppUtils.findChildViewById(view, R.id.ad_body) as AppCompatTextView? ?: return@run
            missingId = R.id.ad_call_to_action
            val adCallToAction = AppUtils.findChildViewById(view, R.id.ad_call_to_action) as TextView? ?: return@run
            missingId = R.id.ad_headline
            val adHeadline = AppUtils.findChildViewById(view, R.id.ad_headline) as TextView? ?: return@run
            missingId = R.id.ad_media
            val adMedia = AppUtils.findChildViewById(view, R.id.ad_media) as MediaView? ?: return@run
            missingId = R.id.ad_price
            val adPrice = AppUtils.findChildViewById(view, R.id.ad_price) as TextView? ?: return@run
            missingId = R.id.ad_stars
            val adStars = AppUtils.findChildViewById(view, R.id.ad_stars) as RatingBar? ?: return@run
            missingId = R.id.ad_store
            val adStore = AppUtils.findChildViewById(view, R.id.ad_store) as TextView? ?: return@run
            missingId = R.id.img_empty
            val imgEmpty = AppUtils.findChildViewById(view, R.id.img_empty) as AppCompatImageView? ?: return@run
            missingId = R.id.layout_ads_empty
            val layoutAdsEmpty = AppUtils.findChildViewById(view, R.id.layout_ads_empty) as FrameLayout? ?: return@run
            missingId = R.id.layout_app
            val layoutApp = AppUtils.findChildViewById(view, R.id.layout_app) as LinearLayout? ?: return@run
            missingId = R.id.layout_body
            val layoutBody = AppUtils.findChildViewById(view, R.id.layout_body) as LinearLayout? ?: return@run
            missingId = R.id.layout_empty_ad
            val layoutEmptyAd = AppUtils.findChildViewById(view, R.id.layout_empty_ad) as FrameLayout? ?: return@run
            missingId = R.id.layout_loading
            val layoutLoading = AppUtils.findChildViewById(view, R.id.layout_loading) as ProgressBar? ?: return@run
            missingId = R.id.layout_no_file
            val layoutNoFile = AppUtils.findChildViewById(view, R.id.layout_no_file) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_shimmer
            val layoutShimmer = AppUtils.findChildViewById(view, R.id.layout_shimmer) as ShimmerFrameLayout? ?: return@run
            missingId = R.id.rec_file
            val recFile = AppUtils.findChildViewById(view, R.id.rec_file) as RecyclerView? ?: return@run
            missingId = R.id.tev_ads
            val tevAds = AppUtils.findChildViewById(view, R.id.tev_ads) as TextView? ?: return@run
            // The root is cast to FrameLayout, so the layout's root element must be one.
            return NativeAdBinding(
                view as FrameLayout, adAdvertiser, adBody, adCallToAction, adHeadline, adMedia,
                adPrice, adStars, adStore, imgEmpty, layoutAdsEmpty, layoutApp, layoutBody,
                layoutEmptyAd, layoutLoading, layoutNoFile, layoutShimmer, recFile, tevAds
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFileDeleted(docFile: DocFile, recentPos: Int, mainPos: Int) {
        // A negative index means the file was not in the corresponding list, so that view is left
        // untouched.
        if (recentPos > -1) refreshList()
        if (mainPos > -1) (

                activity as MainDocumentActivity
                // mainPos is the file's type id, not a tile position; that tile and All files count anew.
                ).adapterDocType.notifyDataSetChanged()
    }

    override fun onFileRemove(docFile: DocFile) {
        // Removed by equality with the DocFile; the whole list is rebound, so ad slots keep their
        // places only as far as the adapter recomputes them.
        adapter.items.remove(docFile)
        adapter.notifyDataSetChanged()
    }

    override fun onFileRenamed(docFile: DocFile, docIndex: Int) {
        // docIndex below zero means the renamed file has no row to update.
        if (docIndex > -1) {
            adapter.notifyItemChanged(docIndex)
        }
    }

    fun clearItems() {
        // Removes the entry at each position the adapter records as an ad slot and rebinds the
        // list after each removal.
        adapter.adPositions.forEach { num ->
            var position = num.toInt()
            adapter.items.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Called on the activity that was stored in onAttach, so it relies on parentActivity
        // having been set.
        parentActivity.releaseInstance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopup(showPopupEvent: ShowPopupEvent) {
        // Popup events carry an adapter position; showing the popup marks that row selected, and
        // closing it at 391 clears the mark.
        adapter.setSelected(showPopupEvent.position, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(scanFinishedEvent: ScanFinishedEvent) {
        // A finished file scan rebuilds the list, so new recent files and ad slots appear.
        refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePopup(closePopupEvent: ClosePopupEvent) {
        adapter.setSelected(closePopupEvent.position, false)
    }

    // Loads the given number of native ads and puts them into the list's ad slots.
    fun loadNativeAds(numberOfAdsToLoad: Int) {
        // Cleared again in both onAdsLoaded and onFailure, so refreshList can request ads once
        // this request ends.
        loadingAds = true
        nativeAdHelper.loadAds(
            parentActivity,
            object : NativeAdCallback {
                override fun onAdsLoaded(adDataList: ArrayList<NativeAdData>) {
                    adsList.addAll(adDataList)
                    if (adsList.isNotEmpty()) {
                        // The first held ad is handed to the activity's adHelper only if it has
                        // none yet, and an existing value is never replaced.
                        if (parentActivity.adHelper == null) adsList[zero]?.let {
                            if (parentActivity.adHelper == null) parentActivity.adHelper = it
                        }
                        adapter.adPositions.let { positions ->
                            if (positions.isEmpty()) clearItems()
                            else positions.forEach { num ->
                                var position = num.toInt()
                                // Every ad slot receives the same ad, the first one in adsList,
                                // not one ad per slot.
                                val adNativeAd = adsList[0]
                                if (adNativeAd != null) {
                                    // Only rows at recorded ad positions are overwritten, and each
                                    // is redrawn on its own instead of rebinding the whole list.
                                    adapter.items[position] = adNativeAd
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }
                        // Fallback for adHelper taken from this batch's first ad when no earlier
                        // ad was set. It reads index 0 directly, so it expects a non-empty batch.
                        adDataList[zero].let {
                            if (parentActivity.adHelper == null) parentActivity.adHelper = it
                        }

                    } else {
                        clearItems()
                    }
                    loadingAds = false
                }

                override fun onFailure() {
                    // On failure, the slots reserved for ads are removed so no blank ad rows
                    // remain.
                    clearItems()
                    loadingAds = false
                }

                override fun onAdViewReady(adView: NativeAdView?) {

                }
            }
        , numberOfAdsToLoad)
    }

    override fun onResume() {
        super.onResume()
        // A pending userScrolled flag is consumed and the resume does nothing else. The list, the
        // scroll position and the top button are all left as they were.
        if (parentActivity.userScrolled) {
            parentActivity.userScrolled = false
            return
        } else {
            if (!resumePending) {
                // Later resumes reload only after the file scan has completed, so an unfinished
                // scan does not produce an empty list.
                if (DocFileProvider.isScanComplete) refreshList()
            } else resumePending = false
        }
        lastVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // The top button starts hidden after each resume that reaches this point; scrolling up
        // shows it again.
        parentActivity.isTopButtonVisible = false
    }

    companion object {
        /**
         * Used wherever this class compares with or indexes by 0.
         */
        const val zero = 0
    }
}
