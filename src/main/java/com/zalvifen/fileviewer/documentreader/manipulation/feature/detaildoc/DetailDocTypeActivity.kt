/*
 * Shows the documents of one document type, picked by the "intent_doc_type" extra, in a list and,
 * for the favorites type only, also in a grid, with search, sorting, multi-select delete, rename
 * and native ads placed among the rows. initConfig resolves currentDocType and the adapters, then
 * either reports the load to the presenter's model at once or starts a scan whose
 * ScanFinishedEvent arrives in onLoaded. Every refresh goes through updateAdapter: it sorts
 * currentDocType.files in place on an IO coroutine, pushes the result to both adapters on the main
 * thread, then sizes a native-ad request from the file count. Loaded ads fill the adapters' ad
 * slots, and a failure removes those slots. The sort flags, the accumulated ad list and the
 * pending save-as name are shared state that dialogs, EventBus handlers and listeners write and
 * updateAdapter reads.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.detaildoc

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import app.detaildoc.DetailDocFavoriteListener
import app.filebrowser.FileListAdapter
import app.filebrowser.FileListAdapter2
import app.filebrowser.FileValueComparator as GridAscComparator
import app.filebrowser.FileValueDescComparatorAlt as GridDescComparator
import app.filebrowser.FileNameComparator as GridFavoriteAscComparator
import app.filebrowser.FileNameDescComparator as GridFavoriteDescComparator
import app.filebrowser.FileValueDescComparator as SaveAsFileComparator
import app.ads.nativead.NativeAdCallback
import app.ads.nativead.NativeAdLoader
import app.remoteconfig.RemoteConfigHelper as AnalyticsHelper
import ads.AdsConfig
import contract.DocTypeView
import app.config.DocTypes
import app.config.DocFileProvider as FileManager
import app.databinding.DetailDocTypeActivityBinding as ActivityDocDetailBinding
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.DeleteFileDialog2 as DeleteMultiFileDialog
import app.ui.dialog.RenameFileDialog
import app.ui.dialog.SortFileDialog
import feature.detaildoc.model.DetailDocModel
import app.event.ClosePopupEvent
import app.event.SaveAsEvent
import app.event.ScanFinishedEvent
import app.event.ScanStartedEvent
import app.util2.openDocumentFile
import app.util2.setGone
import app.util2.setDebouncedClick as setSafeOnClickListener
import app.util2.setVisible
import app.util2.showBaseDialog as showDialog
import app.util2.showSnackBar as showMessage
import app.util2.showToast
import app.docs.ui.ScreenClickListener as CancelSearchClickListener
import com.google.android.gms.ads.nativead.NativeAd as NativeAdData
import app.prefs.AppPreferences
import app.detail.FavoritePresenter
import app.ui.main.ActionHandler
import app.detaildoc.NavigationClickListener as BackClickListener
import ui.BaseActivity
import app.filebrowser.FileValueComparator as DefaultAscComparator
import app.filebrowser.FileValueDescComparator as DefaultDescComparator
import app.detaildoc.DetailDocMenuListener
import app.detaildoc.DocFileChangedFunction
import app.detaildoc.DocFileClickFunction
import app.filebrowser.FileNameComparator as FavoriteAscComparator
import app.filebrowser.FileNameDescComparator as FavoriteDescComparator
import app.detaildoc.PositionSelectedFunction
import app.detaildoc.LoadingStateFunction
import ui.ScreenShotAscComparator
import ui.ScreenShotDescComparator
import app.detaildoc.DetailDocClickHandler as ScrollTopClickListener
import app.detaildoc.SearchClickListener
import app.detaildoc.ToolbarClickListener as SelectAllClickListener
import app.detaildoc.OptionClickListener as SortClickListener
import app.detaildoc.ToolbarClickListener
import app.ads.AdListBuilder as AdListUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Receives the single-delete, multi-delete, rename and sort dialog callbacks, and implements
 * DocTypeView so the presenter can call back into it through showLoading, hideLoading,
 * updateAdapter, onDeleteSuccess and onFileDeleted.
 */
class DetailDocTypeActivity : BaseActivity<ActivityDocDetailBinding, DetailDocModel, DocTypeView, FavoritePresenter>(),
    DeleteFileDialog.OnDeleteListener, DeleteMultiFileDialog.DeleteListener, RenameFileDialog.RenameListener,
    SortFileDialog.SortListener, DocTypeView {
    override val hasEventBus = true
    /**
     * Always created in initConfig. Selection counts, the delete snapshot, search results and
     * save-as highlighting all come from this adapter.
     */
    lateinit var adapterDocFileDetail: FileListAdapter
    /**
     * Stays null unless the current type is the favorites type, so every use goes through a
     * null-safe call.
     */
    var adapterDocFileGrid: FileListAdapter2? = null
    /**
     * Recomputed in setSelectMode. It is true when every file row is selected, or when there are
     * no file rows at all.
     */
    @JvmField
    var allSelected = false
    lateinit var nativeAdHelper: NativeAdLoader
    lateinit var sharedPref: AppPreferences
    /**
     * The latest search-filter coroutine. Each text change cancels it and waits for it before
     * starting a new one, and onDestroy cancels it.
     */
    private var job: Job? = null
    @JvmField
    var isSearchIntent = false
    /**
     * Defaults to TYPE_FLAG_NONE when the intent carries no "intent_doc_type" extra.
     */
    @JvmField var docTypeId = 0
    /**
     * When true at the end of a scan, onLoaded shows the reload snack bar once and resets the
     * flag.
     */
    @JvmField
    var needReload = false
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Ads are appended here on each successful load and never cleared in this class. Its size
     * decides how many more ads updateAdapter asks for.
     */
    private var listNativeAds = ArrayList<NativeAdData>()
    @JvmField var viewMode = 1 //0: grid mode, 1: list mode
    /**
     * This flag, isAscendingSort and isScreenShotType are overwritten together by onSort.
     * updateAdapter uses them to choose the comparator.
     */
    @JvmField var isFavoriteFilter = false
    @JvmField var isAscendingSort = false
    @JvmField var isScreenShotType = false
    /**
     * Set while a load is in flight so that updateAdapter does not start a second overlapping ad
     * request. Both ad callbacks clear it.
     */
    private var isAdLoading = false
    lateinit var layoutManager: LinearLayoutManager
    /**
     * First visible position seen by the previous list scroll event. It is compared with the new
     * one to tell scroll direction.
     */
    private var lastScrollPosList = 0
    lateinit var layoutManagerGrid: GridLayoutManager
    private var lastScrollPosGrid = 0

    /**
     * Stays the all-files type when no entry in FileManager.docTypes matches docTypeId.
     */
    @JvmField
    var currentDocType: DocType = DocTypes.allFilesType

    /** Names some listeners use for [viewMode] and [inputMethodManager]. */
    val viewType: Int get() = viewMode
    val imm: InputMethodManager get() = inputMethodManager

    /** The activity whose print service the row menus use: this screen. */
    val primaryBaseActivity: DetailDocTypeActivity get() = this

    /**
     * The first onResume skips the refresh because initConfig already started loading. Later
     * resumes reload only when a scan has completed.
     */
    private var isFirstResume = true
    /**
     * Set by onSaveAs. It is consumed and cleared at the end of the next main-thread block of
     * updateAdapter, so a saved file is highlighted at most once.
     */
    private var nameFileSaveAs = ""
    override fun initPresenter(): FavoritePresenter = FavoritePresenter(this, this)

    override fun bindingView(): ActivityDocDetailBinding {
        return ActivityDocDetailBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        // Looks up the doc type, themes the header, logs the analytics event, builds the adapters
        // and starts the load. The layout-manager casts at the end need both RecyclerViews to
        // already have those manager types.
        isFirstResume = true
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        docTypeId = intent.getIntExtra("intent_doc_type", TYPE_FLAG_NONE)
        isSearchIntent = intent.getBooleanExtra("intent_search", false)
        // The loop has no break, so if several types share the id, the last one wins.
        for (docType in FileManager.docTypes) {
            if (docType.id == docTypeId)
                currentDocType = docType
        }
        isScreenShotType = docTypeId == 7
        binding.tevTitle.text = getString(currentDocType.titleId)
        // Only light mode tints the status bar and title with the type's colour; dark mode changes
        // only the search field backgrounds.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            binding.layoutSearch.setBackgroundResource(R.drawable.bg_search_dark_mode)
            binding.edtSearch.setBackgroundColor(getColor(R.color.dark_search))
        } else {
            window.statusBarColor = getColor(currentDocType.colorBackgroundId)
            binding.layoutTitle.setBackgroundResource(currentDocType.colorBackgroundId)
            binding.layoutSearch.setBackgroundResource(R.drawable.bg_search_light_mode)
            binding.edtSearch.setBackgroundColor(getColor(R.color.white))
        }
        // The bundle is a shared instance, so it is cleared first to keep keys from an earlier
        // event out of this one.
        val bundle = AnalyticsHelper.eventBundle
        bundle.clear()
        bundle.putBoolean("selectFile", true)
        // Ids without a branch, such as any unlisted type, log "other_files".
        val eventName = when (currentDocType.id) {
            1 -> "word_files"
            2 -> "excel_files"
            4 -> "powerpoint_files"
            3 -> "pdf_files"
            6 -> "screen_shot"
            5 -> "text_files"
            8 -> "tool_files"
            else -> "other_files"
        }
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent(eventName, bundle)
        // Favorites starts in grid mode, shows both view toggles, gets the only grid adapter and
        // hides the search button. Every other type keeps the list and a null grid adapter.
        if (currentDocType == DocTypes.favoriteType) {
            viewMode = 0
            binding.frGrid.setVisible()
            binding.frList.setVisible()
            binding.recDetailGrid.setVisible()
            binding.recDetail.setGone()
            binding.frGrid.isActivated = true
            binding.frList.isActivated = false
            adapterDocFileGrid = FileListAdapter2(
                DocFileClickFunction(this) as (DocFile) -> Unit,
                LoadingStateFunction(this) as (Boolean) -> Unit,
                DetailDocMenuListener(this)
            )
            binding.recDetailGrid.adapter = adapterDocFileGrid
            binding.btnSearch.setGone()
        }
        adapterDocFileDetail =
            FileListAdapter(DocFileChangedFunction(this) as (DocFile, Int) -> Unit, PositionSelectedFunction(this) as (Int) -> Unit, LoadingStateFunction(this) as (Boolean) -> Unit, DetailDocFavoriteListener(this), docTypeId)
        binding.recDetail.adapter = adapterDocFileDetail
        // Pull-to-refresh stays disabled until an ad load succeeds or fails, because both
        // callbacks in loadNativeAds turn it back on.
        binding.layoutMain.isEnabled = false
        val presenter = presenter
        val docTypeModel = presenter?.model
        // If a scan has already completed, the model's callback is told directly. Otherwise a scan
        // starts, and its finish is handled by onLoaded.
        if (docTypeModel != null){
            if (FileManager.isScanComplete()){
                docTypeModel.callback.onLoaded()
            }
            else {
                FileManager.startScan()
            }
        }
        // A search launch hides the title, search and sort buttons and opens an empty, focused
        // search field.
        if (isSearchIntent) {
            binding.tevTitle.setGone()
            binding.btnSearch.setGone()
            binding.btnSort.setGone()
            binding.layoutSearch.setVisible()
            binding.edtSearch.requestFocus()
            binding.edtSearch.setText("")
        }
        layoutManager = binding.recDetail.layoutManager as LinearLayoutManager
        layoutManagerGrid = binding.recDetailGrid.layoutManager as GridLayoutManager
    }

    override fun initListener() {
        binding.btnBack.setOnClickListener(BackClickListener(this, 0))
        binding.btnSort.setOnClickListener(SortClickListener(this, 0))
        binding.btnSearch.setOnClickListener(SearchClickListener(this, 0))
        binding.btnCancel.setOnClickListener(CancelSearchClickListener(this, 1))
        // Only afterTextChanged does work. It filters the list adapter alone; the grid is not
        // filtered by the query.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // cancelAndJoin suspends, so it runs in an IO coroutine. The replacement job
                // starts only after the old one has finished. For example, typing "a" then "ab"
                // quickly cancels the "a" update before the "ab" update is applied.
                CoroutineScope(Dispatchers.IO).launch {
                    job?.cancelAndJoin()

                    job = CoroutineScope(Dispatchers.Main).launch {
                        val query = editable.toString()
                        adapterDocFileDetail.setData(currentDocType.files, query, listNativeAds, isScreenShotDocType(), sharedPref.isVip())
                    }
                }
            }
        })
        binding.layoutMain.setOnRefreshListener(ActionHandler(this))
        // The two view toggles only swap visibility and activated state. The data in either
        // adapter is not reloaded.
        binding.frGrid.setSafeOnClickListener {
            viewMode = 0
            binding.recDetailGrid.setVisible()
            binding.recDetail.setGone()
            binding.frGrid.isActivated = true
            binding.frList.isActivated = false
        }
        binding.frList.setSafeOnClickListener {
            viewMode = 1
            binding.recDetailGrid.setGone()
            binding.recDetail.setVisible()
            binding.frList.isActivated = true
            binding.frGrid.isActivated = false
        }
        // For example, if the first visible row goes from 10 to 12 (scrolling down), the top
        // button hides. If it goes from 12 to 8 (scrolling up), the button shows. Reaching row 0
        // always hides it.
        binding.recDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (lastScrollPosList < firstVisibleItem || firstVisibleItem == 0) {
                    if (binding.btnTop.visibility == View.VISIBLE) binding.btnTop.visibility =
                        View.GONE
                }
                if (lastScrollPosList > firstVisibleItem) {
                    if (binding.btnTop.visibility == View.GONE) binding.btnTop.visibility =
                        View.VISIBLE
                }
                lastScrollPosList = firstVisibleItem
            }
        })
        // Same direction logic for the grid, with its own last-position field so the two views do
        // not disturb each other.
        binding.recDetailGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem = layoutManagerGrid.findFirstVisibleItemPosition()
                if (lastScrollPosGrid < firstVisibleItem || firstVisibleItem == 0) {
                    if (binding.btnTop.visibility == View.VISIBLE) binding.btnTop.visibility =
                        View.GONE
                }
                if (lastScrollPosGrid > firstVisibleItem) {
                    if (binding.btnTop.visibility == View.GONE) binding.btnTop.visibility =
                        View.VISIBLE
                }
                lastScrollPosGrid = firstVisibleItem
            }
        })
        binding.btnTop.setOnClickListener(ScrollTopClickListener(this, 0))
        binding.btnSelect.setOnClickListener(SelectAllClickListener(this, 0))
        // The dialog gets the list adapter's selected count. Confirming it comes back to
        // onDeleteConfirmed.
        binding.btnDelete.setSafeOnClickListener {
            showDialog(DeleteMultiFileDialog.newInstance(adapterDocFileDetail.countSelected()))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Returning to the screen reloads only when a scan has completed. An unfinished scan will
        // refresh through onLoaded instead.
        if (!isFirstResume) {
            if (FileManager.isScanComplete()) {
                updateAdapter()
            }
        } else
            isFirstResume = false

        // Checked on every resume, so a user who becomes VIP elsewhere loses the ad layout when
        // they come back.
        if(sharedPref.isVip())
            binding.layoutAds.setGone()

    }


    /**
     * range is how many ads to request, as computed in updateAdapter. The flag set first blocks a
     * second request until a callback clears it.
     */
    private fun loadNativeAds(range: Int) {
        isAdLoading = true
        nativeAdHelper.loadAds(this, object : NativeAdCallback {
            override fun onAdViewReady(adView: NativeAdView) {
            }

            // Without ads, the placeholder ad rows are removed from both adapters so no empty
            // slots remain visible.
            override fun onFailure() {
                binding.layoutMain.isEnabled = true
                removeEmptyAdSlots()
                isAdLoading = false
            }

            override fun onAdsLoaded(ads: ArrayList<NativeAdData>) {
                binding.layoutMain.isEnabled = true
                listNativeAds.addAll(ads)
                if (listNativeAds.isNotEmpty()) {
                    // Positions from findAdPositions() are the ad slots, and each one gets the
                    // first loaded ad. When there are none, removeEmptyAdSlots runs instead.
                    val pos = adapterDocFileDetail.findAdPositions()
                    if (pos.isEmpty()) removeEmptyAdSlots()
                    else for (p in pos) {
                        val ads2: NativeAdData = listNativeAds[0]
                        adapterDocFileDetail.items[p] = ads2
                        adapterDocFileDetail.notifyItemChanged(p)
                    }

                    // The grid's slots are filled the same way. If the grid has no slots,
                    // removeEmptyAdSlots runs, and that also scans the list adapter again.
                    adapterDocFileGrid?.let { adapter ->
                        val posGrid = adapter.findAdPositions()
                        if (posGrid.isEmpty()) removeEmptyAdSlots()
                        else for (p in posGrid) {
                            val ads2: NativeAdData = listNativeAds[0]
                            adapter.items[p] = ads2
                            adapter.notifyItemChanged(p)
                        }
                    }
                } else removeEmptyAdSlots()
                // Cleared only after the slots are filled, so an updateAdapter run that happens
                // meanwhile does not ask for more ads.
                isAdLoading = false
            }
        }, range)

    }


    override fun onDeleteConfirmed() {
        // The selected files are collected on the main thread into a new list before the IO
        // coroutine starts, so the deletion works on that snapshot, not on the live adapter items.
        binding.layoutLoading.visibility = View.VISIBLE
        val presenter = presenter
        if (presenter != null) {
            val selectedFiles = adapterDocFileDetail.items.filterIsInstance<DocFile>().filter { it.isSelected }
            val docTypeModel = presenter.model
            if (docTypeModel != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    docTypeModel.deleteFiles(selectedFiles)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first leaves select mode and restores the toolbar. It then cancels an active
        // search, or it finishes the screen. With the default id, only a non-empty query is
        // cleared and cancelled. With any other id, a search launch always triggers cancel,
        // whatever the query.
        val query = binding.edtSearch.text.toString()
        if (adapterDocFileDetail.selectMode) {
            setSelectMode(false)
            binding.btnSearch.setVisible()
            binding.btnSort.setVisible()
            binding.btnSelect.setGone()
            binding.btnDelete.setGone()
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back))
            binding.tevTitle.text = getString(currentDocType.titleId)
        } else {
            if (docTypeId == TYPE_FLAG_NONE) {
                if (query != "") {
                    binding.edtSearch.setText("")
                    binding.btnCancel.callOnClick()
                } else super.onBackPressed()
            } else {
                if (isSearchIntent) {
                    if (query != "") {
                        binding.edtSearch.setText("")
                    }
                    binding.btnCancel.callOnClick()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * The default argument is the current mode, so setSelectMode() reapplies the mode and
     * refreshes the title count and buttons. Passing false clears every selection, but the toolbar
     * is restored by onBackPressed, not here.
     */
    fun setSelectMode(b: Boolean = adapterDocFileDetail.selectMode) {
        adapterDocFileDetail.selectMode = b
        if (b) {
            binding.btnSearch.setGone()
            binding.btnSort.setGone()
            binding.btnSelect.setVisible()
            binding.btnDelete.setVisible()
            binding.ivBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dialog_remove_ads_close))
            binding.tevTitle.text = "${adapterDocFileDetail.countSelected()} ${getString(R.string.selected)}"
        } else adapterDocFileDetail.selectAll(false)

        val files = adapterDocFileDetail.items
            .filterIsInstance<DocFile>()

        // For example, with 3 files and 2 of them selected, this is false and the button reads
        // "select all". With no files, it is true.
        allSelected = files.isEmpty() || files.all { it.isSelected }
        if (!allSelected) binding.btnSelect.text = getString(R.string.select_all)
        else binding.btnSelect.text = getString(R.string.un_select_all)
        // The delete button is visible only while at least one item is selected, even inside
        // select mode.
        if (adapterDocFileDetail.countSelected() == 0) binding.btnDelete.setGone()
        else binding.btnDelete.setVisible()
    }

    override fun updateAdapter() {
        Log.d("updateAdapter", "updateAdapter: 1")
        // An empty type shows the no-file view at once and skips sorting, adapter updates and ad
        // requests.
        if (currentDocType.files.isEmpty()) {
            binding.tevNoFile.text = getString(currentDocType.noFileStringId)
            binding.layoutNoFile.visibility = View.VISIBLE
            binding.recDetail.visibility = View.GONE
            binding.recDetailGrid.visibility = View.GONE
            binding.tevNoFileFound.visibility = View.GONE
            binding.layoutLoading.visibility = View.GONE
        } else {
            // The query is read on the main thread before the coroutine starts, because the
            // sorting runs on IO.
            val query = binding.edtSearch.text.toString()
            CoroutineScope(Dispatchers.IO).launch {
                // The screenshot flag takes priority over the favorite flag. Ascending always
                // sorts; descending sorts only when there are at least two files. The list is
                // sorted in place and then handed to the adapters.
                if (isScreenShotType) {
                    if (isAscendingSort) currentDocType.files.sortWith(ScreenShotAscComparator())
                    else if (currentDocType.files.size > 1) currentDocType.files.sortWith(
                        ScreenShotDescComparator()
                    )
                } else if (isFavoriteFilter) {
                    if (isAscendingSort) currentDocType.files.sortWith(FavoriteAscComparator())
                    else if (currentDocType.files.size > 1) currentDocType.files.sortWith(
                        FavoriteDescComparator()
                    )
                } else {
                    if (isAscendingSort) currentDocType.files.sortWith(DefaultAscComparator())
                    else if (currentDocType.files.size > 1) currentDocType.files.sortWith(
                        DefaultDescComparator()
                    )
                }
                // When canChangeFragmentManagerState() is false, the main-thread update is skipped
                // entirely. The loading view stays as it is and nameFileSaveAs is kept.
                if(!canChangeFragmentManagerState()) return@launch
                withContext(Dispatchers.Main) {
                    binding.layoutLoading.visibility = View.GONE
                    // Ads are suppressed for VIP users and whenever native ads are disabled in
                    // AdsConfig.
                    adapterDocFileDetail.setData(
                        currentDocType.files,
                        query,
                        listNativeAds,
                        isScreenShotDocType(),
                        sharedPref.isVip() || !AdsConfig.enableNativeAds
                    )
                    // The grid re-sorts the same shared list with its own favorite or default
                    // comparators, which have no screenshot branch. It then replaces all items
                    // with a merged copy of files and ads.
                    adapterDocFileGrid?.let { adapter2 ->
                        val docList = currentDocType.files
                        val noAds = sharedPref.isVip() || !AdsConfig.enableNativeAds
                        if (isFavoriteFilter) {
                            if (isAscendingSort) docList.sortWith(GridFavoriteAscComparator())
                            else if (docList.size > 1) docList.sortWith(
                                GridFavoriteDescComparator()
                            )
                        } else {
                            if (isAscendingSort) docList.sortWith(GridAscComparator())
                            else if (docList.size > 1) docList.sortWith(
                                GridDescComparator()
                            )
                        }
                        val filteredFiles =
                            ArrayList(AdListUtils.mergeAds(docList, listNativeAds, true, noAds))
                        adapter2.items.clear()
                        adapter2.items.addAll(filteredFiles)
                        adapter2.notifyDataSetChanged()
                    }
                    // For example, 30 files give minRequired 2: with 0 ads it loads 2, and with 2
                    // ads it loads none. 50 files give 3, capped to 2, so 1 loaded ad leads to a
                    // request for 1. With more than 2 ads, nothing is requested. The screenshot
                    // type and an in-flight load also skip this.
                    if (AdsConfig.enableNativeAds && !isAdLoading && docTypeId != ALL_SCREEN_SHOT) {
                        val totalAds = listNativeAds.size
                        val sum = currentDocType.files.size
                        if (sum > 0) {
                            // one native ad per 14 files, at least 1 and at most 2
                            val minRequired = if (sum / 14 == 0) 1 else sum / 14
                            if (totalAds <= 2) {
                                if (minRequired > 2) {
                                    val load = 2 - totalAds
                                    if (load > 0) loadNativeAds(2 - totalAds)
                                } else {
                                    val load = minRequired - totalAds
                                    if (load > 0) loadNativeAds(minRequired - totalAds)
                                }
                            }

                        }
                    }
                    // Every list item whose file name matches the save-as name is a candidate. If
                    // there are several, they are ordered by SaveAsFileComparator and the first is
                    // marked as new, redrawn and scrolled to. Any exception here is swallowed.
                    if (nameFileSaveAs.isNotEmpty()) {
                        try {
                            val savedFiles = adapterDocFileDetail.items.filterTo(ArrayList()) { it is DocFile && nameFileSaveAs == it.fileName }
                            if (savedFiles.isNotEmpty()) {
                                if (savedFiles.size > 1) savedFiles.sortWith(SaveAsFileComparator())
                                val indexOf = adapterDocFileDetail.items.indexOf(savedFiles[0])
                                if (adapterDocFileDetail.items[indexOf] is DocFile) {
                                    (adapterDocFileDetail.items[indexOf] as DocFile).isNewFileAdded = true
                                    adapterDocFileDetail.notifyItemChanged(indexOf)
                                    binding.recDetail.smoothScrollToPosition(indexOf)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Cleared whether or not a match was found, so a later reload does not
                    // highlight the file again.
                    nameFileSaveAs = ""
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: ScanFinishedEvent) {
        updateAdapter()
        binding.layoutMain.finishRefresh()
        if (needReload) {
            showMessage(binding.layoutMain, R.string.title_reload)
            needReload = false
        }
        setSelectMode(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(event: ScanStartedEvent) {
        binding.layoutMain.autoRefresh()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveAs(event: SaveAsEvent) {
        nameFileSaveAs = event.fileName
    }

    /**
     * Depends only on the resolved type's id. The isScreenShotType flag, by contrast, can be
     * changed by onSort.
     */
    fun isScreenShotDocType(): Boolean {
        return currentDocType.id == ALL_SCREEN_SHOT
    }

    companion object {
        /** Read by the shared click listeners when they first touch this class. */
        const val DEFAULT_VALUE = 0
        /**
         * Also checked in onBackPressed, where it marks a screen opened without a specific type.
         */
        const val TYPE_FLAG_NONE = 0

        /**
         * Java form of [setSelectMode] with Kotlin's default-argument mask: bit 1 set means the
         * current mode is kept (the argument b is ignored).
         */
        @JvmStatic
        fun `toggleSelectMode$default`(activity: DetailDocTypeActivity, b: Boolean, mask: Int) {
            // For example, mask 0 with b = true enters select mode, while mask 1 keeps whichever
            // mode is current.
            if (mask and 1 != 0) activity.setSelectMode() else activity.setSelectMode(b)
        }
        private const val ALL_SCREEN_SHOT = 6

        @JvmStatic
        fun openFile(activity: DetailDocTypeActivity, file: DocFile) {
            var colorId = activity.currentDocType.colorBackgroundId
            val docFile = File(file.file)
            for (type in DocTypes.allTypes) {
                if (type.extensionFile.contains(docFile.extension)) {
                    colorId = type.colorBackgroundId
                }
            }
            activity.openDocumentFile(
                file,
                isFavorite = file.isFavorite,
                colorID = colorId
            )
        }
    }

    override fun showLoading() {
        binding.layoutLoading.setVisible()
    }

    override fun hideLoading() {
        binding.layoutLoading.setGone()
    }

    override fun onDeleteSuccess() {
        // After a delete, the list is reloaded and the title is reset to "0 selected" with the
        // delete button hidden. Select mode itself stays on.
        showToast(R.string.delete_file_success)
        updateAdapter()
        val num = "0 " + getString(R.string.selected)
        binding.tevTitle.text = num
        binding.btnDelete.setGone()
    }

    /**
     * Removes the ad-slot positions reported by each adapter and sends both a removal and a range
     * change, so the rows after each slot rebind.
     */
    private fun removeEmptyAdSlots() {
        val pos = adapterDocFileDetail.findAdPositions()
        for (p in pos) {
            adapterDocFileDetail.items.removeAt(p)
            adapterDocFileDetail.notifyItemRemoved(p)
            adapterDocFileDetail.notifyItemRangeChanged(p, adapterDocFileDetail.itemCount - p)
        }
        adapterDocFileGrid?.let { adapter ->
            val posGrid = adapter.findAdPositions()
            for (p in posGrid) {
                adapter.items.removeAt(p)
                adapter.notifyItemRemoved(p)
                adapter.notifyItemRangeChanged(p, adapter.itemCount - p)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onFileDeleted(file: DocFile, position: Int, newFileCount: Int) {
        if (currentDocType.files.isEmpty()) {
            binding.layoutNoFile.visibility = View.VISIBLE
            binding.tevNoFile.text = getString(currentDocType.noFileStringId)
            binding.tevNoFileFound.visibility = View.GONE
            binding.recDetail.visibility = View.GONE
            binding.recDetailGrid.visibility = View.GONE
        } else updateAdapter()
    }

    /**
     * All three flags are replaced together before the re-sort, so a sort choice always clears any
     * earlier screenshot or favorite ordering it does not repeat.
     */
    override fun onSort(isFavorite: Boolean, isAscending: Boolean, isScreenshots: Boolean) {
        isFavoriteFilter = isFavorite
        isAscendingSort = isAscending
        isScreenShotType = isScreenshots
        updateAdapter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePopup(event: ClosePopupEvent) {
        adapterDocFileDetail.setSelected(event.position, false, null)
        adapterDocFileGrid?.let { adapter ->
            if (adapter.items[event.position] is DocFile) {
                (adapter.items[event.position] as DocFile).isSelected = false
                adapter.notifyItemChanged(event.position)
            }
        }
    }

    /**
     * Both adapters are notified at the same index. The grid adapter is skipped when it does not
     * exist.
     */
    override fun onFileRenamed(file: DocFile, position: Int) {
        adapterDocFileDetail.notifyItemChanged(position)
        adapterDocFileGrid?.notifyItemChanged(position)
    }

    override fun onDestroy() {
        // Only the search job is cancelled here.
        super.onDestroy()
        job?.cancel()
    }
}
