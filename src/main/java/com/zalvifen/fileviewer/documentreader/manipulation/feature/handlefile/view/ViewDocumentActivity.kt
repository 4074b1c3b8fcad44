/*
 * Screen that shows a document in the viewer held in mNUIView, with a toolbar, a floating menu of
 * action buttons, a search bar and a banner ad around it. onCreate reads the intent extras and
 * saved state, then runs bindViews, setupViewUi, bindButtonClicks and initListener in that order,
 * because each step uses the views and lists the earlier ones set. The two menu lists are trimmed
 * at first and then rebuilt by loadToolbarMenu once a DocFile is known, which may come from the
 * intent or from DocFileRepository on an IO coroutine. EventBus events reopen a file after a
 * signature save, jump to a slide page and trigger a late menu build. Counters in shared
 * preferences decide when the notification prompt, rate dialog and lifetime offer appear.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.ads.BannerAdHelper
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.signature.PdfSignViewActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.artifex.sonui.editor.NUIDocViewSPpt
import com.artifex.sonui.editor.SOEditText
import com.artifex.sonui.editor.Utilities
import com.facebook.shimmer.ShimmerFrameLayout
import app.remoteconfig.RemoteConfigHelper
import ads.AdManager
import app.data.dao.FavoriteDao
import app.ui.dialog.ActionClickListener2 as ConvertClickListener
import app.ui.dialog.DeleteFileDialog
import app.ui.dialog.SwitchClickListener as EditClickListener
import app.ui.dialog.DocumentActionClickListener as FavoriteClickListener
import app.ui.dialog.MoveToPageDialog
import app.ui.dialog.MultiActionClickListener
import app.ui.dialog.MultiActionClickListener2
import app.ui.dialog.NotificationQuestionDialog
import app.ui.dialog.RateAppDialog as RateDialog
import app.ui.dialog.ShareClickListener
import app.ui.dialog.ClickDispatcher as SnapClickListener
import app.event.ScanFinishedEvent
import app.event.SlideEvent
import app.util2.getStringPref
import app.util2.openDocumentFile
import app.util2.PreferencesKt.putStringPref
import app.util2.ViewExtensionsKt.setGone
import app.util2.ViewExtensionsKt.setInvisible
import app.util2.setDebouncedClick as setOnSafeClick
import app.util2.ViewExtensionsKt.setVisible
import app.util2.showBaseDialog as showFragmentDialog
import app.util2.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.detaildoc.NavigationClickListener
import app.detaildoc.OptionClickListener
import app.detaildoc.SearchClickListener
import app.detaildoc.ToolbarClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.config.DocFileProvider as DocFileRepository
import app.docs.ui.ScreenClickListener
import app.event.DocFileHolder as SignatureSaveAsEvent
import viewer.BaseViewerActivity
import app.view.FileIdColorCoroutine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ViewDocumentActivity : BaseViewerActivity(),
    MoveToPageDialog.PageSelectListener,
    DeleteFileDialog.OnDeleteListener {

    // ── Toolbar / menu ───────────────────────────────────────────────────────
    lateinit var toolbarLayout: ConstraintLayout
    lateinit var menuLayout: LinearLayout
    lateinit var menuButton: AppCompatImageView
    lateinit var menuShadow: ShadowLayout
    /**
     * Buttons in opening order: animateOpenMenu zooms them in one by one, starting at index 0.
     */
    var menuItems: ArrayList<LinearLayout> = ArrayList()
    /**
     * The reverse of menuItems, so animateCloseMenu hides the last opened button first. Every add
     * or remove on menuItems is mirrored here: convert goes last in one list and first in the
     * other, and sign does the opposite.
     */
    var menuItemsClose: ArrayList<LinearLayout> = ArrayList()
    lateinit var newBadge: ImageView
    lateinit var toolbar: ConstraintLayout
    lateinit var toolbarFrame: FrameLayout
    lateinit var backButton: ImageView
    lateinit var slideShowButton: FrameLayout

    // ── Buttons ──────────────────────────────────────────────────────────────
    lateinit var editButton: LinearLayout
    lateinit var editLabel: TextView
    /**
     * Bound only when the DocFile passed in has idType 3 at bindViews time. Otherwise it stays
     * null, which is why every use goes through ?.
     */
    var signButton: LinearLayout? = null
    var convertButton: LinearLayout? = null
    @JvmField
    var convertLabel: TextView? = null
    lateinit var favoriteButton: LinearLayout
    lateinit var favoriteLabel: TextView
    lateinit var shareButton: LinearLayout
    lateinit var shareLabel: TextView
    lateinit var snapButton: LinearLayout
    lateinit var snapLabel: TextView
    lateinit var gotoPageButton: FrameLayout
    lateinit var deleteButton: FrameLayout
    lateinit var searchButton: FrameLayout
    lateinit var doneButton: FrameLayout
    lateinit var settingButton: FrameLayout
    lateinit var clearSearchButton: ImageView

    // ── Search ───────────────────────────────────────────────────────────────
    lateinit var searchLayout: FrameLayout
    lateinit var searchEditText: SOEditText

    // ── Ads ──────────────────────────────────────────────────────────────────
    lateinit var adsLayout: LinearLayout
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var loadAdLayout: FrameLayout

    // ── State ────────────────────────────────────────────────────────────────
    @JvmField
    var docFile: DocFile? = null
    /**
     * Cleared when an open or close chain reaches its final step. An empty menu list never reaches
     * that step, so it is not cleared then.
     */
    @JvmField
    var isMenuAnimating = false
    @JvmField
    var isMenuOpen = false
    @JvmField
    var isWholeWord = false
    /**
     * One-time guard for loadToolbarMenu. It is set before the IO lookup starts and cleared again
     * when no DocFile is found.
     */
    var toolLoaded = false
    /**
     * Makes the viewDocLoad callback body run only on the first load, even if the viewer reports
     * loading again.
     */
    var viewDocLoaded = false
    @JvmField
    var isFavorite = false
    /**
     * Taken from the intent. When true, edit and favorite are dropped from the menu, and the new
     * badge and a toast are shown once the menu is built.
     */
    var startOpen = false
    @JvmField
    var isMatchCase = false
    @JvmField
    var colorId: Int = 0
    /**
     * Page restored from saved state. DEFAULT_PAGE (0) means there is nothing to restore.
     */
    var savedPage = DEFAULT_PAGE
    /**
     * Keeps the Handler from onSlideEvent so onDestroy can drop its pending orientation reset.
     */
    var handler: Handler? = null
    /**
     * The document URI from the intent. loadToolbarMenu does nothing while it is null.
     */
    @JvmField
    var documentUri: Uri? = null

    // ── DB / helpers ─────────────────────────────────────────────────────────
    lateinit var favoriteDao: FavoriteDao
    lateinit var bannerHelper: BannerAdHelper

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Back is handled in steps. It first leaves full-screen view mode, then closes search, and
     * only then finishes the screen.
     */
    override fun onBackPressed() {
        Utilities.hideKeyboard(this, currentFocus)
        if (mNUIView != null && mNUIView.nuiView.isViewMode) {
            showToolbar()
        } else if (searchLayout.visibility == View.VISIBLE) {
            // The text is emptied first, so the clear button's handler sees an empty field and
            // clicks done, which closes search instead of only clearing it.
            if (searchEditText.text.toString() != "") searchEditText.setText("")
            clearSearchButton.callOnClick()
        } else {
            focusFinish()
        }
    }

    /**
     * Fades the toolbar in over 1000 ms and the menu over 200 ms. This undoes the hiding done at
     * the end of animateCloseMenu.
     */
    fun showToolbar() {
        toolbarFrame.animate()
            .setDuration(1000)
            .alpha(1.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    setVisible(toolbarFrame)
                    // View mode is switched off as the fade starts, so the viewer leaves full
                    // screen while the toolbar appears.
                    if (mNUIView != null) mNUIView.nuiView.setViewMode(false)
                }
            })
        menuLayout.animate()
            .setDuration(200)
            .alpha(1.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationStart(animation)
                    setVisible(menuLayout)
                }
            })
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. The @Subscribe methods only receive
        // events between those two calls.
        EventBus.getDefault().register(this)

        documentUri = intent.data

        RemoteConfigHelper.logEvent("viewDocument-$documentUri")

        // A color resource id, defaulting to R.color.main_color, that is later passed to getColor.
        // It is not a color value.
        colorId = intent.getIntExtra(
            "color_id", R.color.main_color
        )
        docFile = intent.getParcelableExtra("intent_doc_file")
        startOpen = intent.getBooleanExtra("intent_start_open", false)
        // Saved state wins over the intent, so a favorite toggle made on this screen survives
        // recreation.
        isFavorite = savedInstanceState?.getBoolean("bundle_fav")
            ?: intent.getBooleanExtra("intent_favorite", false)
        // Without saved state this is 0, so no page jump is scheduled after loading.
        savedPage = savedInstanceState?.getInt("bundle_page_save") ?: DEFAULT_PAGE

        App.getInstance().adsReady = false

        // Any exception is swallowed, and a failure in one step skips the steps after it.
        try {
            setGone(findViewById<LinearLayout>(R.id.header))
            setGone(findViewById(R.id.footer_lead))
            docFile?.idType?.let { setTypeDoc(it) }

            toolbar = findViewById(R.id.toolbar)
            backButton = findViewById(R.id.imv_back)

            // The order matters. bindViews assigns the lateinit views and lists that the next
            // three calls read.
            bindViews()
            setupViewUi()
            bindButtonClicks()
            initListener()
        } catch (ignored: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("bundle_fav", isFavorite)
        // Saved only when mNUIView exists. onCreate reads it back into savedPage.
        mNUIView?.let { outState.putInt("bundle_page_save", it.nuiView.targetPageNumber) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the pending orientation reset posted by onSlideEvent.
        handler?.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignatureSaveAs(event: SignatureSaveAsEvent) {
        // Closes this screen and reopens the saved file through openDocumentFile, keeping the same
        // colorId.
        finish()
        openDocumentFile(event.docFile, colorID = colorId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    fun onSlideEvent(event: SlideEvent) {
        // Orientation is locked to portrait, then returned to unspecified after 2000 ms. A new
        // Handler replaces the field on each event.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        handler = Handler(Looper.getMainLooper()).also {
            it.postDelayed({
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }, 2000)
        }
        mNUIView?.gotoPage(event.page)
    }

    override fun onResume() {
        super.onResume()

        // POST_NOTIFICATIONS is requested only on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val viewCounter = sharedPref.prefs.getLong("view_file_count", 0L)
            // The prompt is considered only after at least 3 files have been viewed. The count is
            // incremented in initListener's load callback.
            if (viewCounter >= 3L) {
                val savedDate = sharedPref.prefs.getStringPref("date_current")
                // Today's date is formatted as MM-dd-yyyy and compared as a string with the one
                // stored when the dialog was last shown.
                val todayDate = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(
                    Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                    }.time
                )
                val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                // Ask at most once a day while the notification permission is missing
                if (savedDate != todayDate &&
                    !permissions.all {
                        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                    }
                ) {
                    // Today's date is stored before the dialog is shown, so the prompt appears at
                    // most once per day while the permission is missing.
                    putStringPref(
                        sharedPref.prefs, "date_current",
                        SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH).format(
                            Calendar.getInstance().apply {
                                timeInMillis = System.currentTimeMillis()
                            }.time
                        )
                    )
                    showFragmentDialog(this, NotificationQuestionDialog())
                }
            }
        }

        try {
            // When the DocFile's idType is 2, the fx_bar row is hidden on every resume. A null
            // DocFile compares as false.
            val mIsFromEpubCbz = try {
                docFile?.idType == 2
            } catch (ignored: Exception) {
                false
            }
            if (mIsFromEpubCbz) findViewById<LinearLayout>(R.id.fx_bar).visibility =
                View.GONE
        } catch (ignored: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: ScanFinishedEvent) {
        // Runs when scanning finishes. It builds the menu if the earlier calls could not;
        // toolLoaded makes repeat calls do nothing.
        loadToolbarMenu()
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    fun bindViews() {
        editButton = findViewById(R.id.btn_edit)
        editLabel = findViewById(R.id.tev_edit)
        // The sign button is looked up only for idType 3, so it stays null for the other types.
        docFile?.let {
            if (it.idType == 3) {
                signButton = findViewById(R.id.btn_sign)
                findViewById<TextView>(R.id.tev_sign)
            }
        }
        menuButton = findViewById(R.id.btn_menu)
        menuShadow = findViewById(R.id.sha_btn_menu)
        favoriteButton = findViewById(R.id.btn_favorite)
        favoriteLabel = findViewById(R.id.tev_favorite)
        convertButton = findViewById(R.id.btnConvert)
        convertLabel = findViewById(R.id.tvConvert)
        shareButton = findViewById(R.id.btn_share)
        shareLabel = findViewById(R.id.tev_share)
        snapButton = findViewById(R.id.btn_snap)
        snapLabel = findViewById(R.id.tev_snap)
        gotoPageButton = findViewById(R.id.btn_goto_page)
        deleteButton = findViewById(R.id.btn_delete)
        searchButton = findViewById(R.id.btn_search)
        toolbarLayout = findViewById(R.id.toolbar)
        searchLayout = findViewById(R.id.layout_search)
        doneButton = findViewById(R.id.btn_done)
        settingButton = findViewById(R.id.btn_setting)
        searchEditText = findViewById(R.id.search_text_input_1)
        clearSearchButton = findViewById(R.id.search_text_clear)
        adsLayout = findViewById(R.id.ln_banner)
        shimmerLayout = findViewById(R.id.layout_shimmer)
        loadAdLayout = findViewById(R.id.layout_load_ad)
        toolbarFrame = findViewById(R.id.frToolbar)
        menuLayout = findViewById(R.id.layout_menu)
        newBadge = findViewById(R.id.ivNew)

        // Default order is edit, favorite, share, snap. menuItemsClose holds the same four
        // reversed.
        menuItems = arrayListOf(
            editButton, favoriteButton, shareButton, snapButton
        )
        menuItemsClose = arrayListOf(
            snapButton, shareButton, favoriteButton, editButton
        )

        // Search is hidden when the viewer reports an image file and shown otherwise.
        mNUIView?.let {
            if (it.fileImage) setGone(searchButton) else setVisible(searchButton)
        }
    }

    fun setupViewUi() {
        try {
            // Any failure while loading the banner hides the ad container instead.
            bannerHelper.loadBanner(adsLayout, shimmerLayout)
        } catch (e: Exception) {
            loadAdLayout.visibility = View.GONE
        }

        // Night mode uses the fixed dark color and does not build the menu here. In day mode, the
        // menu is built now, or after the color lookup through applyIdColor.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            window.statusBarColor = getColor(R.color.main_color_dark)
            toolbar.setBackgroundColor(getColor(R.color.main_color_dark))
        } else {
            val uri = documentUri
            // With no DocFile but a URI, the file's color is looked up on an IO coroutine.
            // Otherwise the menu is built right away.
            if (docFile == null && uri != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    FileIdColorCoroutine(this@ViewDocumentActivity, uri).invokeSuspend()
                }
            } else {
                runOnUiThread { loadToolbarMenu() }
            }
        }

        val mSearchToolBar = searchLayout
        // The search bar follows the same split: dark colors at night, colorId by day.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            try {
                mSearchToolBar.findViewById<LinearLayout>(R.id.search_toolbar)
                    .setBackgroundColor(getColor(R.color.main_color_dark))
                mSearchToolBar.findViewById<LinearLayout>(R.id.search_input_wrapper)
                    .backgroundTintList = getColorStateList(R.color.dark_search)
                mSearchToolBar.findViewById<SOEditText>(R.id.search_text_input_1)
                    .backgroundTintList = getColorStateList(R.color.dark_search)
                mSearchToolBar.findViewById<SOEditText>(R.id.search_text_input_1)
                    .setTextColor(getColorStateList(R.color.dark_title))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                mSearchToolBar.findViewById<LinearLayout>(R.id.search_toolbar)
                    .setBackgroundColor(getColor(colorId))
                mSearchToolBar.findViewById<LinearLayout>(R.id.search_input_wrapper)
                    .backgroundTintList = getColorStateList(R.color.light_field)
                mSearchToolBar.findViewById<SOEditText>(R.id.search_text_input_1)
                    .backgroundTintList = getColorStateList(R.color.light_field)
                mSearchToolBar.findViewById<SOEditText>(R.id.search_text_input_1)
                    .setTextColor(getColorStateList(R.color.light_title))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        docFile?.let {
            // idType 6 has no go-to-page button.
            if (it.idType == 6) gotoPageButton.visibility = View.GONE
        }
    }

    fun bindButtonClicks() {
        docFile?.let {
            // idType 5 or 6, or a non-standard viewer, gets no edit button. Both lists are trimmed
            // together to keep them mirrored.
            if (it.idType == 5 || it.idType == 6 || mNUIView.isOtherNuiView) {
                menuItems.remove(editButton)
                menuItemsClose.remove(editButton)
            }
        }
        // A file opened with startOpen loses edit and favorite in both lists.
        if (startOpen) {
            menuItems.remove(editButton)
            menuItems.remove(favoriteButton)
            menuItemsClose.remove(editButton)
            menuItemsClose.remove(favoriteButton)
        }
        // If the repository is already loaded, the menu is built now. Otherwise ScanFinishedEvent
        // triggers it later.
        if (DocFileRepository.isLoaded()) {
            loadToolbarMenu()
        }
        menuButton.setOnClickListener(ToolbarClickListener(this, 4))
        // The favorite button's activated state shows isFavorite.
        favoriteButton.isActivated = isFavorite
        favoriteButton.setOnClickListener(FavoriteClickListener(this, 1))
        editButton.setOnClickListener(EditClickListener(this, 2))
        convertButton?.setOnClickListener(ConvertClickListener(this, 2))
        shareButton.setOnClickListener(ShareClickListener(this, 2))
        snapButton.setOnClickListener(SnapClickListener(this, 2))
    }

    fun loadToolbarMenu() {
        if (toolLoaded) return
        // A null URI returns before toolLoaded is set, so a later call can still try.
        val d = documentUri ?: return
        // Set before the coroutine launches, so a second call on the main thread returns at the
        // guard instead of starting another lookup.
        toolLoaded = true
        CoroutineScope(Dispatchers.IO).launch {
            // The guard makes repeat calls from onCreate, setupViewUi and ScanFinishedEvent no-ops
            // once the menu is built. toolLoaded is cleared when no DocFile was found, so a null
            // lookup lets a later call retry.
            if (docFile == null) docFile = DocFileRepository.getDocFile(d)
            withContext(Dispatchers.Main) {
                // If no DocFile is found, the run branch below also hides the delete button.
                docFile?.let { file ->
                    toolLoaded = true
                    // For a standard viewer and types other than 5 and 6, both lists are rebuilt
                    // from scratch. This branch then fixes the final set regardless of earlier
                    // removals.
                    if (file.idType != 5 && file.idType != 6 && mNUIView.nuiView != null && !mNUIView.isOtherNuiView) {
                        menuItems = arrayListOf(
                            editButton, favoriteButton, shareButton, snapButton
                        )
                        menuItemsClose = arrayListOf(
                            snapButton, shareButton, favoriteButton, editButton
                        )
                    }
                    // Convert goes last in the open order and first in the close order. For
                    // example, open becomes edit, favorite, share, snap, convert, and close
                    // becomes convert, snap, share, favorite, edit.
                    convertButton?.let {
                        menuItems.add(it); menuItemsClose.add(0, it)
                    }
                    // Sign goes first in the open order and last in the close order. With convert,
                    // open becomes sign, edit, favorite, share, snap, convert.
                    signButton?.let {
                        if (file.idType == 3) {
                            menuItems.add(0, it)
                            menuItemsClose.add(it)
                        }
                    }
                    menuLayout.requestLayout()

                    // The badge and toast appear only when the menu is built for a startOpen file.
                    // animateOpenMenu and animateCloseMenu hide the badge again.
                    if (startOpen) {
                        newBadge.visibility = View.VISIBLE
                        showToast(R.string.finished_loading)
                    }
                } ?: run { toolLoaded = false; deleteButton.visibility = View.GONE }
            }
        }
    }

    /**
     * Tints the status bar, toolbar and search bar with colorId (found from the URI by
     * FileIdColorCoroutine) and builds the menu.
     */
    fun applyIdColor() {
        window.statusBarColor = getColor(colorId)
        toolbar.setBackgroundColor(getColor(colorId))
        searchLayout.findViewById<LinearLayout>(R.id.search_toolbar)?.setBackgroundColor(getColor(colorId))
        loadToolbarMenu()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initListener() {
        backButton.setOnClickListener(MultiActionClickListener2(this, 2))
        gotoPageButton.setOnClickListener(NavigationClickListener(this, 2))
        deleteButton.setOnClickListener(OptionClickListener(this, 4))
        searchButton.setOnClickListener(SearchClickListener(this, 3))
        doneButton.setOnClickListener(ScreenClickListener(this, 4))
        settingButton.setOnClickListener(MultiActionClickListener(this, 1))

        // With an empty field, the clear button acts as done and closes search. Otherwise it
        // clears the search and empties the text, leaving search open.
        clearSearchButton.setOnSafeClick {
            if (searchEditText.text.toString() == "") {
                doneButton.callOnClick()
            } else {
                clearSearch()
                searchEditText.setText("")
            }
        }

        // Only idType 4 gets the slideshow button.
        var mIsFromPPT = false
        docFile?.let {
            if (it.idType == 4) mIsFromPPT = true
        }

        if (mIsFromPPT) setupSlideShowButton()

        // Opens PdfSignViewActivity on the same URI and passes the file name without its extension
        // as "name", so /x/report.pdf gives "report".
        signButton?.setOnSafeClick {
            startActivity(PdfSignViewActivity.newIntent(this).apply {
                data = documentUri; docFile?.let {
                putExtra(
                    "name",
                    File(it.file).nameWithoutExtension
                )
            }
            })
        }

        mNUIView.nuiView.setViewDocLoad {
            if (!viewDocLoaded) {
                viewDocLoaded = true
                // Only a saved page above 0 is restored. The jump waits 1500 ms after the first
                // load.
                if (savedPage > DEFAULT_PAGE) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({ mNUIView?.gotoPage(savedPage) }, 1500)
                }

                // Rate popup: every second opened file, at most once a day, until rated
                val viewFileCount = sharedPref.prefs.getLong("view_file_count", 0L)
                var showPopupRate = false
                // The count is read before the increment at the end of this block. The first file
                // sees 0 and gets no popup, the second sees 1 and is eligible, and so are the
                // fourth, sixth and so on.
                if (viewFileCount > 0L && viewFileCount % 2L == 1L) {
                    val currentTime = System.currentTimeMillis()
                    val showRateTime = sharedPref.prefs.getLong("show_rate_time", 0L)
                    // 86400000 ms is 24 hours. A stored time of 0 means the popup has never been
                    // shown, so it passes this check.
                    showPopupRate = (showRateTime == 0L || currentTime >= showRateTime + 86400000) &&
                            !sharedPref.isRated()
                }

                // Lifetime offer: at most once a day, on every third interstitial, unless premium
                var showLifetime = false
                val currentTime = System.currentTimeMillis()
                val showRemoveAdsTime = sharedPref.prefs.getLong("show_remove_ads_time", 0L)
                if (showRemoveAdsTime == 0L || currentTime >= showRemoveAdsTime + 86400000) {
                    val interAds = sharedPref.prefs.getLong("time_show_inter_ads", 0L)
                    // The interstitial counter must leave remainder 2 when divided by 3, so counts
                    // 2, 5 and 8 qualify. For example, 5 % 3 = 2.
                    if (interAds > 0 && interAds % 3L == 2L && !sharedPref.isPremium()) showLifetime = true
                }

                var lifetimeShown = false
                if (showLifetime) {
                    // The current network state is reported to AdManager's listener. The offer
                    // screen opens only when a connection is up or connecting.
                    val networkInfo: NetworkInfo? =
                        (App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                            .activeNetworkInfo
                    AdManager.networkListener?.onNetworkStateChanged(
                        networkInfo != null && networkInfo.isConnectedOrConnecting
                    )

                    if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                        startActivity(
                            Intent(
                                this,
                                LifeTimeSubscriptionActivity::class.java
                            )
                        )
                        lifetimeShown = true
                    }
                }

                // The rate dialog is skipped whenever the lifetime screen was opened, so at most
                // one of the two appears per file.
                if (!lifetimeShown && showPopupRate) showFragmentDialog(this, RateDialog())

                sharedPref.prefs.let {
                    // Counts each file whose first load completes. This value feeds the rate check
                    // above and the notification prompt in onResume.
                    val viewCount = it.getLong("view_file_count", 0L)
                    it.edit { putLong("view_file_count", viewCount + 1) }
                }
            }
        }
    }

    fun setupSlideShowButton() {
        slideShowButton = findViewById(R.id.btnSlide)
        setVisible(slideShowButton)
        // Only a viewer of type NUIDocViewSPpt starts a slideshow. Other viewers ignore the click.
        slideShowButton.setOnSafeClick {
            if (mNUIView?.nuiView is NUIDocViewSPpt) {
                (mNUIView?.nuiView as NUIDocViewSPpt).onClickSlideshow()
            }
        }
    }

    // ── Animations ────────────────────────────────────────────────────────────

    override fun onPageSelected(page: Int) {
        // Subtracts one before calling gotoPage, so a selection of 1 goes to index 0.
        gotoPage(page - 1)
    }

    override fun onFileDeleted(file: DocFile, position: Int, count: Int) {
        // Deleting the open file closes this screen.
        focusFinish()
    }

    /**
     * Closes the menu as a chain. Each call zooms out the button at position, and its animation
     * end calls this again with position + 1. With four buttons, calls 0 to 3 animate and call 4
     * restores the dot icon. An empty list does nothing. keepToolbar = false also hides the
     * toolbar and enters view mode.
     */
    @JvmOverloads
    fun animateCloseMenu(position: Int = 0, keepToolbar: Boolean = true) {
        setGone(newBadge)
        val fabCloseAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        if (menuItemsClose.isNotEmpty()) {
            // The call where position equals the list size is the final step of the chain.
            if (position < menuItemsClose.size) {
                menuItemsClose[position].clearAnimation()
                menuItemsClose[position].animation = fabCloseAnim
                // The button becomes invisible at once and is only set gone when its animation
                // ends.
                setInvisible(menuItemsClose[position])
                fabCloseAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        setGone(menuItemsClose[position])
                        this@ViewDocumentActivity.animateCloseMenu(position + 1, keepToolbar)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            } else {
                menuShadow.setShadowColor(R.color.shaw_main)
                menuButton.setImageResource(R.drawable.ic_read_document_fab_dot)
                menuButton.setBackgroundResource(R.drawable.bg_circle_main_color)
                isMenuAnimating = false
                // The toolbar is hidden only when the caller asked for it and the viewer is not
                // already in view mode.
                if (!mNUIView.nuiView.isViewMode && !keepToolbar) {
                    toolbarFrame.animate()
                        .alpha(0.0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // View mode and the hidden menu are set after the fade ends.
                                // showToolbar reverses both.
                                toolbarFrame.visibility = View.GONE
                                mNUIView?.let {
                                    it.nuiView.setViewMode(true)
                                    this@ViewDocumentActivity.menuLayout.visibility =
                                        View.GONE
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Opens the menu as a chain. Each call zooms in the button at position, and the next call
     * starts when that animation ends. The call with position equal to the size switches the
     * button to the red close icon. An empty list does nothing and leaves isMenuAnimating
     * unchanged.
     */
    fun animateOpenMenu(position: Int) {
        setGone(newBadge)
        val fabOpenAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        if (menuItems.isNotEmpty()) {
            if (position < menuItems.size) {
                menuItems[position].clearAnimation()
                menuItems[position].animation = fabOpenAnim
                setVisible(menuItems[position])
                fabOpenAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        animateOpenMenu(position + 1)
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
            } else {
                // Final step of the chain: the button shows the close icon and menu taps are
                // allowed again.
                menuShadow.setShadowColor(R.color.fab_2_shadow)
                menuButton.setImageResource(R.drawable.ic_read_document_fab_x)
                menuButton.setBackgroundResource(R.drawable.bg_circle_red)
                isMenuAnimating = false
            }
        }
    }
}
