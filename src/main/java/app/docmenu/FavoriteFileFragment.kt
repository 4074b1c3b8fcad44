/*
 * Shows the documents from DocFileProvider.lastMonthFiles in a RecyclerView, grouped under age
 * labels (today, yesterday, 7 days, 30 days), with native ad slots mixed in for users who are not
 * VIP. refreshFileList builds the mixed list from the provider and the ads held in listAds, and
 * hands it to DocFileAdapter. Ads load asynchronously through NativeAdLoader, and loadNativeAds
 * then swaps or drops the ad slots in place. When there are no files, a no-file layout and at most
 * one container ad are shown instead. EventBus events rebuild the list or toggle row selection,
 * and a scroll listener drives the parent activity's top button.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.zalvifen.fileviewer.documentreader.manipulation.model.LabelWithDay
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.google.android.gms.ads.nativead.NativeAdView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import ads.AdsConfig
import ads.AppUtils
import com.google.android.gms.ads.nativead.NativeAd as NativeAdData
import app.config.DocFileProvider
import databinding.FragmentFavoriteFileBinding
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.RenameFileDialog
import app.doclist.DescendingFileComparator
import app.doclist.DocFileAdapter
import app.event.ClosePopupEvent as PopupClosedEvent
import app.event.ShowPopupEvent as PopupShownEvent
import app.event.ScanFinishedEvent
import app.ads.nativead.ContainerNativeAdListener
import app.ads.nativead.NativeAdCallback
import app.ads.nativead.NativeAdLoader
import app.prefs.AppPreferences
import util.ResourceHelper

/**
 * Also receives delete and rename callbacks from the file dialogs. onAttach must set
 * parentActivity before initConfig runs, because refreshFileList reads it.
 */
class FavoriteFileFragment : HiltBaseFragment<FragmentFavoriteFileBinding>(),
    DeleteFileDialog.OnDeleteListener,
    RenameFileDialog.RenameListener {

    /**
     * Built in initConfig, so refreshFileList and the dialog callbacks can only run after that
     * point.
     */
    lateinit var adapter: DocFileAdapter

    @Inject
    lateinit var nativeAdHelper: NativeAdLoader

    @Inject
    lateinit var sharedPref: AppPreferences

    /**
     * Set once the empty-state container ad has been requested, so later refreshes of an empty
     * list do not request it again.
     */
    var adsShown = false
    /**
     * True while a loadNativeAds request is outstanding. refreshFileList skips its own ad loading
     * while this is set, so requests cannot overlap.
     */
    var loadingAds = false

    lateinit var parentActivity: MainDocumentActivity
    lateinit var layoutManager: LinearLayoutManager

    /**
     * First visible adapter position seen by the last scroll event or resume. The next scroll
     * compares against it to tell direction.
     */
    var lastScrollPosition: Int = 0
    /**
     * The mixed list built by refreshFileList: real DocFile entries, label DocFiles with isLabel
     * set, and ad slots, which are a NativeAd or a null placeholder.
     */
    var items: ArrayList<Any?> = ArrayList()

    override fun bindingView(): FragmentFavoriteFileBinding {
        return FragmentFavoriteFileBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFileDeleted(selectedFile: DocFile, checkedPosition: Int, adapterPos: Int) {
        // A checked position means the deleted file was part of the list, so the whole list, its
        // labels and its ad slots are rebuilt.
        if (checkedPosition > -1) {
            refreshFileList()
        }
        if (adapterPos > -1) {
            // adapterPos is the file's type id, not a tile position; that tile and All files count anew.
            (activity as MainDocumentActivity).adapterDocType.notifyDataSetChanged()
        }
    }

    override val hasEventBus: Boolean = true
    override fun initConfig(savedInstanceState: Bundle?) {
        firstResume = true
        adapter = DocFileAdapter(
            OnItemSelectedListener { position, selectedFiles ->
                parentActivity.selectedDocFiles = selectedFiles
                // Records the tapped row position on the activity so that later actions can refer
                // to it.
                parentActivity.recentSelectDocFilePos = position
                DocFileProvider.let {
                    parentActivity.selectedDocFiles = it.favoriteFiles
                }
            },
            DocFileActions(
                this
            )
        )
        // The adapter is attached and filled before the layout manager is read. The cast fails at
        // once if the layout does not use a LinearLayoutManager.
        binding.recFile.adapter = adapter
        refreshFileList()
        layoutManager = binding.recFile.layoutManager as LinearLayoutManager
    }

    override fun onFileRenamed(file: DocFile, adapterPos: Int) {
        if (adapterPos > -1) {
            // A rename changes one row only, so just that position is redrawn and the ad and label
            // slots keep their places.
            adapter.notifyItemChanged(adapterPos)
        }
    }

    /**
     * Native ads collected across loads. refreshFileList reuses the same list object as its ad
     * source, and it briefly adds a null placeholder to it while the rows are built.
     */
    var listAds = ArrayList<NativeAdData?>()

    /**
     * Asks for adsCount native ads. Results are appended to listAds, and the ad slots already in
     * the adapter are then filled or removed.
     */
    fun loadNativeAds(adsCount: Int) {
        loadingAds = true
        nativeAdHelper.loadAds(
            parentActivity,
            object : NativeAdCallback {
                override fun onAdsLoaded(nativeAd: ArrayList<NativeAdData>) {
                    listAds.let { list ->
                        list.addAll(nativeAd)
                        if (list.isNotEmpty()) {
                            // adPositions comes from the adapter. It gives the indexes where
                            // refreshFileList placed ad slots.
                            val listAdsPos = adapter.adPositions
                            if (listAdsPos.isEmpty()) {
                                clearAdapterItems()
                            }
                            // Each slot is overwritten in place rather than inserted, so the file
                            // and label indexes stay the same and only the changed rows are
                            // redrawn.
                            for (i in listAdsPos) {
                                //Luôn chỉ lấy 1 quảng cáo duy nhất đầu tiên trong listAds để add cho tất cả các adPos
                                list[0]?.let { ads ->
                                    adapter.let {
                                        //Thay thế vị trí đó
                                        it.items[i.toInt()] = ads
                                        it.notifyItemChanged(i.toInt())
                                    }
                                }
                            }
                        } else {
                            // No ads came back, so the placeholder slots are taken out of the
                            // list.
                            clearAdapterItems()
                        }
                    }
                    loadingAds = false
                }

                override fun onAdViewReady(adView: NativeAdView) {}
                // On failure, the reserved slots are removed so that no empty ad rows stay in the
                // list, and loading is cleared so a later refresh can try again.
                override fun onFailure() {
                    clearAdapterItems()
                    loadingAds = false
                }
            },
            adsCount
        )
    }

    var firstResume = true
    /**
     * Removes every ad slot the adapter reports, which leaves only the file and label rows. With
     * no ad positions, it does nothing.
     */
    fun clearAdapterItems() {
        val listAdsPos = adapter.adPositions
        // Remove from the highest position down so earlier removals do not shift later ones
        for (j in listAdsPos.sortedDescending()) {
            adapter.let {
                it.items.removeAt(j.toInt())
                it.notifyDataSetChanged()
            }
        }
    }

    override fun initListener() {
        binding.recFile.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Scrolling down or reaching the top hides the activity's top button, and scrolling up
            // shows it. For example, a move from 8 to 12 hides it, and a move from 12 to 8 shows
            // it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (layoutManager as LinearLayoutManager).let { layoutManager ->
                    var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    if (lastScrollPosition < firstVisibleItem || firstVisibleItem == 0) {
                        if (parentActivity.isTopButtonVisible) {
                            parentActivity.isTopButtonVisible = false
                        }
                    }
                    if (lastScrollPosition > firstVisibleItem) {
                        if (!parentActivity.isTopButtonVisible) {
                            parentActivity.isTopButtonVisible = true
                        }
                    }
                    // Stores the new baseline for the next scroll event.
                    lastScrollPosition = firstVisibleItem
                }
            }
        })
    }

    /**
     * Rebuilds the adapter contents from the provider. It then requests just enough native ads to
     * fill the slots it reserved.
     */
    fun refreshFileList() {
        items.clear()
        // The loading view is hidden on every call, whether the list has files or is empty.
        binding.layoutLoading.visibility = View.GONE

        if (DocFileProvider.lastMonthFiles.isNotEmpty()) {
            binding.layoutNoFile.visibility = View.GONE
            binding.recFile.visibility = View.VISIBLE
            items = DocFileProvider.lastMonthFiles.let { files ->
                val arrayFiles = ArrayList(files)
                val configAds = listAds
                // VIP users and builds without ads get no ad slots at all.
                val shouldShowAd = !sharedPref.isVip() && AdsConfig.isAdsAvailable
                // Each label carries a day limit. A file is placed under the first label whose
                // range (previous day, this day] contains its timeModified, and day 0 matches only
                // an exact 0.
                val labels = arrayListOf(
                    LabelWithDay(R.string.recent_today, 0),
                    LabelWithDay(R.string.recent_yesterday, 1),
                    LabelWithDay(R.string.recent_7_days, 7),
                    LabelWithDay(R.string.recent_30_days, 30)
                )
                if (configAds.isEmpty()) {
                    // A null placeholder lets an ad slot be reserved before any ad has loaded. It
                    // is removed again at the end of the build.
                    configAds.add(null)
                }
                // Tạo danh sách mới có quảng cáo
                val adListWithAds: ArrayList<Any?> = arrayListOf()
                if (arrayFiles.isNotEmpty()) {
                    var j = 0
                    var isFirst = true
                    var indexI = 0
                    val activeNetworkInfo =
                        (App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                    // Reports the current connection state to a registered listener before any ad
                    // slot is chosen.
                    AppUtils.mConnectionListener?.onConnectionChanged(isConnected)
                    // The first ad slot goes at the top of the list
                    var adsCount = 0
                    // An ad slot at the top is added only when online and ads are allowed.
                    // adsCount counts it toward the limit of three.
                    if (isConnected && shouldShowAd) {
                        adListWithAds.add(configAds[0])
                        adsCount = 1
                    }
                    // Picks the next ad from configAds to use. It starts after the top ad and
                    // wraps to 0 when it reaches the end of the list.
                    var adIndex = adsCount
                    arrayFiles.forEach { item ->
                        if (item is DocFile) {
                            // The favorite flag is refreshed from the provider's favorites on
                            // every rebuild.
                            item.isFavorite = DocFileProvider.favoriteFiles.contains(item)
                            //Thêm nhãn ngày cho files
                            if (isFirst) labels.forEachIndexed { i, label ->
                                if (i == 0) {
                                    val day = (label as LabelWithDay).day
                                    // For the first file, only exact day 0 selects the today
                                    // label. j then points at the label after the one that
                                    // matched.
                                    if (item.timeModified != null && item.timeModified == day) {
                                        adListWithAds.let {
                                            it.add(
                                                DocFile(
                                                    "", "", 0, 0L,
                                                    timeModified = label.labelId,
                                                    isLabel = true
                                                )
                                            )
                                            isFirst = false
                                            j = i + 1
                                        }
                                    }
                                } else {
                                    // The day ranges do not overlap, so only one label matches.
                                    // For example, age 3 falls in (1, 7], which adds the 7-days
                                    // label and sets j to 3.
                                    if (item.timeModified!! > (labels[i - 1] as LabelWithDay).day) {
                                        if (item.timeModified!! <= (label as LabelWithDay).day) {
                                            adListWithAds.let {
                                                it.add(
                                                    DocFile(
                                                        "", "", 0, 0L,
                                                        timeModified = label.labelId,
                                                        isLabel = true
                                                    )
                                                )
                                                isFirst = false
                                                j = i + 1
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Later files first test the label at j, which is the next unused
                                // one. For example, with j=3, age 12 falls in (7, 30] and adds the
                                // 30-days label.
                                if (item.timeModified!! > (labels[j - 1] as LabelWithDay).day &&
                                    (item.timeModified!! <= (labels[j] as LabelWithDay).day)
                                ) {
                                    adListWithAds.let {
                                        it.add(
                                            DocFile(
                                                "", "", 0, 0L,
                                                timeModified = (labels[j] as LabelWithDay).labelId,
                                                isLabel = true
                                            )
                                        )
                                    }
                                    // Moves on so that the same label is not added twice.
                                    j++
                                } else {
                                    // The file skipped the next label, so later labels are
                                    // searched. For example, with j=2, age 15 fails (1, 7] but
                                    // matches i=3, (7, 30].
                                    labels.forEachIndexed { i, label ->
                                        if (i > j) {
                                            if (item.timeModified!! > (labels[i - 1] as LabelWithDay).day) {
                                                if (item.timeModified!! <= (label as LabelWithDay).day) {
                                                    adListWithAds.let {
                                                        it.add(
                                                            DocFile(
                                                                "",
                                                                "",
                                                                0,
                                                                0L,
                                                                timeModified = label.labelId,
                                                                isLabel = true
                                                            )
                                                        )
                                                        // j moves past the matched label, so files in the
                                                        // same range add no more labels.
                                                        j = i + 1
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // After every 15 files, up to 3 ad slots in total
                            var shouldInsertAd = false
                            // The connection is checked again for each file, so a network change
                            // during the build stops any further ad slots.
                            val networkInfo =
                                (App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                            val isOnline = networkInfo != null && networkInfo.isConnectedOrConnecting
                            AppUtils.mConnectionListener?.onConnectionChanged(isOnline)
                            if (isOnline && shouldShowAd) {
                                // indexI counts files only. A slot goes before the 15th, 30th and
                                // later files, so with a top ad at most two extra slots are added:
                                // at indexI 14 and 29.
                                if (indexI > 0 && indexI % 15 == 14 && adsCount < 3) {
                                    shouldInsertAd = true
                                }
                            }
                            if (shouldInsertAd) {
                                // Wraps the ad index so that a short ad list is reused. With only
                                // the null placeholder, every slot is null.
                                if (adIndex == configAds.size) {
                                    adIndex = 0
                                }
                                adListWithAds.add(configAds[adIndex])
                                adIndex++
                                adsCount++
                            }

                            // indexI counts only real files, not labels or ads.
                            indexI++
                            adListWithAds.add(item)
                        }
                    }
                }
                // Removes the placeholder from the shared listAds so it is not counted as a loaded
                // ad later.
                configAds.remove(null)
                adListWithAds
            }
            // The adapter's list is refilled from the built list instead of being replaced.
            adapter.items.clear()
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            // Mark the file just saved and scroll to it
            val nameFileSaveAs = parentActivity.saveAsName
            // saveAsName is set by the activity after a save-as. The newest file with that name,
            // by DescendingFileComparator, is flagged as new and scrolled into view.
            if (nameFileSaveAs.isNotEmpty()) {
                val listMatch = ArrayList<Any?>()
                for (item in adapter.items) {
                    if (item is DocFile && nameFileSaveAs == item.name) {
                        listMatch.add(item)
                    }
                }
                if (listMatch.isNotEmpty()) {
                    listMatch.sortWith(DescendingFileComparator())
                    val index = adapter.items.indexOf(listMatch[0])
                    if (adapter.items[index] is DocFile) {
                        (adapter.items[index] as DocFile).isNewFile = true
                        adapter.notifyItemChanged(index)
                        binding.recFile.smoothScrollToPosition(index)
                    }
                }
            }
            // Cleared after use, so the highlight happens only on the first refresh after the
            // save.
            parentActivity.saveAsName = ""
        } else {
            binding.layoutNoFile.visibility = View.VISIBLE
            // The empty-state ad is requested at most once for each fragment instance.
            if (!adsShown) {
                val hasAllPermissions =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        parentActivity.let { context ->
                            MainDocumentActivity.storagePermissions.all { p ->
                                ResourceHelper.checkPermission(
                                    context, p
                                ) == PackageManager.PERMISSION_GRANTED
                            }
                        }
                    } else {
                        Environment.isExternalStorageManager()
                    }
                // With no storage access, a VIP user or no ads available, the empty-state ad
                // container stays hidden.
                if (!hasAllPermissions || sharedPref.isVip() || !AdsConfig.isAdsAvailable) {
                    binding.layoutEmptyAd.visibility = View.GONE
                } else {
                    binding.layoutAdsEmpty.visibility = View.VISIBLE
                    parentActivity.let {
                        val containerAds = binding.layoutEmptyAd
                        val loadingShimmerLayout = binding.layoutShimmer
                        // When ads cannot be requested, both the container and its shimmer are
                        // hidden, and no request is made.
                        if (!App.instance.canRequestAds()) {
                            containerAds.visibility = View.GONE
                            loadingShimmerLayout?.visibility = View.GONE
                        } else {
                            nativeAdHelper.loadAdsWithLog(
                                it,
                                ContainerNativeAdListener(containerAds, loadingShimmerLayout),
                                1
                            )
                        }
                    }
                    // Set even when ads cannot be requested, so the check is not repeated.
                    adsShown = true
                }
            } else {
                binding.layoutEmptyAd.visibility = View.GONE
            }

            adapter.let {
                DocFileProvider.let { docProvider ->
                    it.items.clear()
                    // The provider's list is empty in this branch, so the adapter is cleared along
                    // with any old rows.
                    it.items.addAll(ArrayList(docProvider.lastMonthFiles))
                    it.notifyDataSetChanged()
                }
            }
        }

        // VIP status hides the ad views in both branches after the list is built.
        if (sharedPref.isVip()) {
            binding.layoutEmptyAd.visibility = View.GONE
            binding.layoutEmptyAd.visibility = View.INVISIBLE
            binding.layoutShimmer.visibility = View.INVISIBLE
        }
        // Lưu số lượng ads hiện tại

        if (!loadingAds) {
            val adsCurrentSize = listAds.size
            DocFileProvider.let { docProvider ->
                val lastMonthFiles = docProvider.lastMonthFiles
                if (lastMonthFiles.isNotEmpty()) {
                    // Asks for one ad per 14 files, with at least one. For example, 30 files needs
                    // 2 and 10 files needs 1.
                    val calculatedCount = lastMonthFiles.size / 14
                    // Chỉ load max 2 ads
                    val adsCountNeeded = if (calculatedCount != 0) {
                        calculatedCount
                    } else 1
                    // No new ads are requested once more than two are held, and a need above two
                    // is capped at two minus the number held.
                    if (adsCurrentSize <= 2) {
                        if (adsCountNeeded > 2) {
                            val adsToLoad = 2 - adsCurrentSize
                            if (adsToLoad > 0) {
                                loadNativeAds(adsToLoad)
                            }
                        } else {
                            val adsToLoad = adsCountNeeded - adsCurrentSize
                            if (adsToLoad > 0) {
                                loadNativeAds(adsToLoad)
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
            // If the context is not a MainDocumentActivity, the error is only logged and
            // parentActivity stays unset.
            parentActivity = context as MainDocumentActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePopup(event: PopupClosedEvent) {
        // Clears the highlight on the row whose popup has closed.
        adapter.setSelected(event.position, false)
    }

    override fun onDetach() {
        super.onDetach()
        parentActivity.releaseInstance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: ScanFinishedEvent) {
        // A finished scan triggers a full rebuild from the provider.
        refreshFileList()
    }

    override fun onResume() {
        super.onResume()
        parentActivity.let {
            // A pending userScrolled flag is used up once. That resume then skips both the refresh
            // and the scroll reset.
            if (it.userScrolled) {
                it.userScrolled = false
                return
            }
            // initConfig has already filled the list, so the first resume does not rebuild it.
            // Later resumes rebuild only once the scan is complete.
            if (!firstResume) {
                DocFileProvider.let { docProvider ->
                    if (docProvider.isScanComplete) {
                        refreshFileList()
                    }
                }
            } else firstResume = false

            it.let { context ->
                layoutManager.let { layoutManager ->
                    lastScrollPosition = layoutManager.findFirstVisibleItemPosition()
                    context.isTopButtonVisible = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPopup(popupShownEvent: PopupShownEvent) {
        // Highlights the row whose popup is open. onClosePopup undoes it.
        adapter.setSelected(popupShownEvent.position, true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
