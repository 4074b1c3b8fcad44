/*
 * Runs one file tool: PDF to images, PDF to text, zipping files, or a network conversion for every
 * other tool type. The input is either a file passed in the intent or files picked in child
 * fragments. initConfig sets up the reward-ad callbacks, themes the title bar and tabs, loads the
 * intent's file into ToolViewModel and attaches a two-page ViewPager2. ToolViewModel is the shared
 * state: it holds the chosen tool, the selected files, a busy flag and a loading LiveData, which
 * this activity turns into a LoadingConvertDialog. convertFile picks a branch by tool type and
 * starts the work on an IO coroutine kept in DocFileProvider.convertJob. Results either replace
 * the current fragment or go to handleRewardResult on the main thread, and a watched reward ad
 * re-enters the flow through setLoading.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium

import app.docs.ui.BaseActivity2
import app.assets.FragmentListAdapter
import ads.AdManager
import ads.AppUtils
import ads.TempFileCleaner
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ads.BannerAdHelper
import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.FeedbackActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.toolpremium.viewmodel.ToolViewModel
import com.zalvifen.fileviewer.documentreader.manipulation.model.ToolConvert
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.artifex.sonui.editor.Utilities
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import databinding.ToolFilesBinding
import app.ui.dialog.InitFailedDialog
import app.ui.dialog.LoadingConvertDialog
import app.ui.dialog.NoInternetDialog
import app.ui.dialog.PasswordDialogFragment
import app.ui.dialog.RewardDialog
import app.folder.FolderFragment
import app.folder.FolderListFragment
import app.folder.FolderTypes
import app.docs.ui.BaseFragment
import app.browser.MultiImageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pdfconvert.PdfToImageCallback
import pdfconvert.PdfToTxtCallback
import pdfconvert.ZipCallback
import app.prefs.AppPreferences
import app.config.DocFileProvider
import app.remoteconfig.RemoteConfigHelper
import app.ads.reward.RewardAdCallbacks
import app.ads.reward.RewardAdHolder
import app.ads.reward.RewardLoadCallback
import app.ui.tool.SelectFileFragment
import app.ui.tool.ToolFragment
import feature.toolpremium.ConvertResultSuspend
import app.util2.getStringPref
import app.util2.setDebouncedClick
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import app.util2.showBaseDialog
import app.util2.showToast
import java.io.File

/**
 * Implements RewardDialog.RewardListener, so the reward dialog can call onBuy and onWatchVideo on
 * this activity.
 */
class ToolFileActivity : Hilt_ToolFileActivity<ToolFilesBinding, app.docs.ui.BasePresenter<*, *>>(), RewardDialog.RewardListener {
    /**
     * Set to true only when the intent carried a preview file. setLoading reads it to choose
     * between converting that file at once and opening the file picker.
     */
    @JvmField var hasDocFile = false
    /**
     * Not assigned in this class, so it must be set before initConfig reaches loadBanner;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var bannerHelper: BannerAdHelper
    private lateinit var viewPagerAdapter: FragmentListAdapter
    private lateinit var tabFragments: ArrayList<BaseFragment<*, *>>
    /**
     * Holds a color resource ID, not a resolved ARGB value.
     */
    var mainColor: Int = R.color.main_color
    /**
     * Resolved ARGB tab-label colors, chosen by night mode in initConfig. Both are 0 until then.
     */
    private var selectedTabColor = 0
    private var unselectedTabColor = 0
    lateinit var sharedPref: AppPreferences
    /**
     * Created on the first loading=true and reused for every later show. onDestroy drops the
     * reference.
     */
    private var loadingTask: LoadingConvertDialog? = null
    /**
     * Fetched through ViewModelProvider with this activity as owner, so every caller using the
     * same owner gets the same ToolViewModel and its selection and loading state.
     */
    val viewModel: ToolViewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[ToolViewModel::class.java] }
    /**
     * Created first thing in initConfig. onWatchVideo reads its callbacks and activity when it
     * requests an ad.
     */
    private lateinit var rewardHelper: RewardAdHolder

    override fun bindingView(): ToolFilesBinding {
        return ToolFilesBinding.inflate(layoutInflater)
    }

    override fun initConfig(bundle: Bundle?) {
        // These callbacks tie ad events to the loading flag: showing or clicking an ad hides the
        // flag, and dismissing an ad raises it again.
        rewardHelper = RewardAdHolder(this, object : RewardAdCallbacks {
            override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardItem) = Unit


            override fun onAdShown() = viewModel.hideLoading()
            override fun onAdDismissed() = viewModel.showLoading()

            override fun onAdFailed() = Unit
            override fun onAdClicked() = viewModel.hideLoading()

            override fun setLoading(loadingAds: Boolean) {
                if (loadingAds) {
                    // A true value charges one reward use before continuing: for example,
                    // countUsingReward 3 is saved as 2. getUserReward() must not return null here,
                    // or the !! throws.
                    sharedPref.saveUserReward(sharedPref.getUserReward()!!.apply { countUsingReward -= 1 })
                    viewModel.isBusy = false
                    // Without a preview file the user still has to choose one, so the picker for
                    // viewModel.toolFile replaces the current fragment; with one, conversion
                    // starts straight away.
                    if (!hasDocFile) {
                        AppUtils.replaceFragment(this@ToolFileActivity, SelectFileFragment.newInstance(viewModel.toolFile))
                    } else {
                        convertFile()
                    }
                }
            }

        })

        binding.let {
            // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES takes the dark palette,
            // so both NIGHT_NO and NIGHT_UNDEFINED get the light one.
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                window.statusBarColor = getColor(R.color.main_color_dark)
                it.layoutTitle.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.main_color_dark
                    )
                )
                selectedTabColor = ContextCompat.getColor(this, R.color.white)
                unselectedTabColor = ContextCompat.getColor(this, R.color.main_tab_unselected)

            } else {
                window.statusBarColor = getColor(R.color.blue_m)
                it.layoutTitle.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.blue_m
                    )
                )
                selectedTabColor = ContextCompat.getColor(this, R.color.main_tab_selected)
                unselectedTabColor = ContextCompat.getColor(this, R.color.main_tab_unselected)
            }
            // A TextView with marquee ellipsizing scrolls only while it is selected.
            it.tvContentUpgrade.isSelected = true
        }
        // A non-null bundle means the activity is being recreated. If the shared file list is
        // empty at that point, a new scan starts and the screen closes. finish() does not return,
        // so the rest of initConfig still runs.
        bundle?.let {
            if (DocFileProvider.allFiles.isEmpty()) {
                DocFileProvider.startScan()
                finish()
            }
        }
        // Reads the optional Parcelable stored under "bundle_doc_file"; null means no file was
        // preselected.
        viewModel.previewDocFile = intent.getParcelableExtra("bundle_doc_file")
        viewModel.previewDocFile?.let { file ->
            hasDocFile = true
            binding.run {
                lnDocFile.visibility = View.VISIBLE
                file.iconSource?.let {
                    ivDoc.setImageResource(it)
                }
                tvDoc.text = file.fileName
            }
            // When the selectFile callback receives true, PasswordDialogFragment is shown for this
            // same file.
            viewModel.selectFile(file) {
                if (it) {
                    this@ToolFileActivity.showBaseDialog(
                        PasswordDialogFragment.newInstance(file)
                    )
                }
            }
        } ?: run {
            binding.lnDocFile.visibility = View.GONE
        }
        // Order matters: index 0 is ToolFragment and index 1 is FolderListFragment. This matches
        // tvPage1/tvPage2 and the positions handled in onPageSelected.
        tabFragments = arrayListOf<BaseFragment<*, *>>(
            ToolFragment(),
            FolderListFragment(),
        )
        viewPagerAdapter = FragmentListAdapter(
            this.supportFragmentManager, this.lifecycle, tabFragments
        )

        binding.vpData.adapter = viewPagerAdapter
        // Paints the page-0 tab state before any page callback has fired.
        updateTabColors()
        // Observed with this activity as lifecycle owner. True shows the shared dialog, while
        // false or null dismisses it. A second true while it is showing passes the same instance
        // to showBaseDialog again.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) {
                if (loadingTask == null) {
                    loadingTask = LoadingConvertDialog()
                }
                loadingTask?.let { showBaseDialog(it) }
            } else {
                loadingTask?.dismiss()
            }
        }
        // Loaded on every initConfig. onResume hides the ad container for VIP users.
        bannerHelper.loadBanner(binding.layoutAds, null)
    }

    override fun initListener() {
        binding.apply {
            btnBack.setOnClickListener {
                finish()
            }
            tvUpgrade.setDebouncedClick {
                // Connectivity is read from activeNetworkInfo and reported to
                // AdManager.networkListener before the branch. With no active or connecting
                // network, InitFailedDialog is shown instead of the purchase screen.
                val cm =
                    App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                val isConnected: Boolean = netInfo != null && netInfo.isConnectedOrConnecting
                AdManager.networkListener?.onNetworkStateChanged(isConnected)
                if (netInfo == null || !netInfo.isConnectedOrConnecting) {
                    this@ToolFileActivity.showBaseDialog(
                        InitFailedDialog()
                    )
                } else {
                    startActivity(
                        LifeTimeSubscriptionActivity.newIntent(this@ToolFileActivity)
                    )
                }
            }
            tvPage1.setOnClickListener {
                vpData.setCurrentItem(0, true)
            }
            tvPage2.setOnClickListener {
                vpData.setCurrentItem(1, true)
            }
            // Position 0 reuses updateTabColors and position 1 applies the mirror image. Other
            // positions are ignored, which covers this two-page adapter.
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            updateTabColors()
                        }

                        1 -> {
                            binding.run {
                                vl1.setInvisible()
                                vl2.setVisible()
                                tvPage1.setTextColor(unselectedTabColor)
                                tvPage2.setTextColor(selectedTabColor)
                            }
                        }
                    }
                }
            }
            this.vpData.registerOnPageChangeCallback(callback)
            ivFeedback.setDebouncedClick {
                // The feedback screen receives the feedback_type4 string under
                // "key_type_feedback".
                val feedbackType = getString(R.string.feedback_type4)
                val intent = Intent(this@ToolFileActivity, FeedbackActivity::class.java)
                intent.putExtra("key_type_feedback", feedbackType)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        loadingTask = null
        // Runs on every destroy, configuration changes included. A failure is only printed, so
        // super.onDestroy still runs.
        try {
            TempFileCleaner.clean(this.filesDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made in LifeTimeSubscriptionActivity hides the
        // upgrade bar, shadow and banner on return. Nothing here shows them again.
        if (sharedPref.isVip()) {
            binding.run {
                cslUpgrade.setGone()
                frShadow.setGone()
                layoutAds.setGone()
            }
        }
    }

    override fun onBuy() {
        // Reuses the upgrade button's handler, so buying from the reward dialog goes through the
        // same connectivity check.
        binding.tvUpgrade.performClick()
    }

    override fun onWatchVideo() {
        // Marks the view model busy first. setLoading clears the flag again once a reward is
        // granted.
        viewModel.isBusy = true
        val helper = rewardHelper
        val cm =
            App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        val isConnected: Boolean = netInfo != null && netInfo.isConnectedOrConnecting
        AdManager.networkListener?.onNetworkStateChanged(isConnected)
        // Offline, the flow goes through onAdShown, which only hides loading. Online,
        // onAdDismissed raises loading while a rewarded ad is requested, and RewardLoadCallback
        // gets the holder so ad events reach the callbacks set in initConfig.
        if (netInfo == null || !netInfo.isConnectedOrConnecting) {
            helper.callbacks.onAdShown()
        } else {
            helper.callbacks.onAdDismissed()
            RewardedAd.load(
                helper.activity,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequest.Builder().build(),
                RewardLoadCallback(helper)
            )
        }
    }

    fun convertFile() {
        Utilities.hideKeyboard(this)
        // Each of the three local branches raises the loading flag before starting work and lowers
        // it on its result path; the network branch leaves that to viewModel.convertFile.
        when (viewModel.toolFile.convert) {
            ToolConvert.PDF_TO_IMAGE -> {
                // Receives the folder path of the rendered images; null or empty counts as
                // failure. On success, MultiImageFragment gets the path and the selected file's
                // name without extension.
                val onResult: (String?) -> Unit = {
                    viewModel.hideLoading()
                    if (it.isNullOrEmpty()) {
                        showToast(R.string.convert_fail)
                    } else {
                        val docFile = viewModel.selectedFileLiveData.value
                        val fName = docFile?.nameWithoutExtension
                        val fragment: Fragment = MultiImageFragment()
                        fragment.arguments = bundleOf(
                            Pair("bundle_image_file", it),
                            Pair("bundle_name_file", fName)
                        )
                        AppUtils.replaceFragment(this, fragment)
                    }
                }
                viewModel.showLoading()
                val docFile = viewModel.selectedDocFile
                if (docFile != null) {
                    // Each conversion writes its images into a fresh cache folder
                    val outputDir = File(App.context.cacheDir, System.currentTimeMillis().toString())
                    if (!outputDir.exists()) {
                        outputDir.mkdir()
                    }
                    val imageCallback = PdfToImageCallback(onResult, outputDir)
                    // isConverting and convertJob live in DocFileProvider, so each new conversion
                    // replaces the stored job reference.
                    DocFileProvider.isConverting = true
                    // Each conversion gets a new IO scope that is not tied to this activity's
                    // lifecycle.
                    DocFileProvider.convertJob = CoroutineScope(Dispatchers.IO).launch {
                        DocFileProvider.convertPdfToImage(docFile, imageCallback)
                    }
                } else {
                    viewModel.hideLoading()
                    // hideLoading has already run, and onResult runs it again and shows the
                    // failure toast.
                    onResult(null)
                }
            }

            ToolConvert.PDF_TO_TXT -> {
                // Both outcomes go to handleRewardResult, which hides loading on the main thread.
                val onResult: (Boolean) -> Unit = { handleRewardResult(it) }
                viewModel.showLoading()
                // Text output goes straight into filesDir, which onDestroy passes to TempFileCleaner.
                val outputDir = File(App.context.filesDir.absolutePath)
                if (!outputDir.exists()) {
                    outputDir.mkdir()
                }
                val txtFile = File(outputDir, "${System.currentTimeMillis()}.txt")
                // Stored on the view model so later steps can locate the output. The millisecond
                // timestamp keeps names apart for conversions started in different milliseconds.
                viewModel.txtOutputFile = txtFile
                val docFile = viewModel.selectedDocFile
                if (docFile != null) {
                    val txtCallback = PdfToTxtCallback(onResult)
                    DocFileProvider.isConverting = true
                    DocFileProvider.convertJob = CoroutineScope(Dispatchers.IO).launch {
                        DocFileProvider.convertPdfToTxt(docFile, txtFile, txtCallback)
                    }
                } else {
                    // With no selected file, the failure path runs on the calling thread;
                    // handleRewardResult still moves the UI work to Main.
                    onResult(false)
                }
            }

            ToolConvert.ZIP_FILES -> {
                val onResult: (Boolean) -> Unit = {
                    viewModel.hideLoading()
                    if (it) AppUtils.replaceFragment(this, FolderFragment.newInstance(
                        FolderTypes.zipFolder
                    ))
                    else showToast(R.string.zip_fail_or_duplicate)
                }
                viewModel.showLoading()
                val files = ArrayList<File>()
                // A preview file zips only that one file, read from selectedFileLiveData, whose
                // value must be non-null here. Otherwise every entry of selectedDocFiles is added
                // by path, and an empty selection passes an empty list to zipFiles.
                if (viewModel.previewDocFile != null) {
                    files.add(viewModel.selectedFileLiveData.value!!)
                } else {
                    viewModel.selectedDocFiles.forEachIndexed { _, docFile ->
                        files.add(File(docFile.path))
                    }
                }
                // Output goes under Converted/ZipFiles in app-specific external storage. If
                // getExternalFilesDir returns null, File(File, String) uses the child path on its
                // own.
                val zipDir = File(App.context.getExternalFilesDir(null), "Converted/ZipFiles")
                if (!zipDir.exists()) {
                    // mkdirs also creates missing parents. A non-directory at this path is
                    // replaced only when it is writable.
                    zipDir.mkdirs()
                } else if (!zipDir.isDirectory && zipDir.canWrite()) {
                    // A plain file is in the way of the output folder
                    zipDir.delete()
                    zipDir.mkdirs()
                }
                val zipFile = File(zipDir, "${System.currentTimeMillis()}.zip")
                val zipCallback = ZipCallback(onResult, zipFile)
                DocFileProvider.isConverting = true
                // The flag starts true and is passed by reference, so zipFiles can change it from
                // the IO coroutine.
                val isZipSuccess = Ref.BooleanRef()
                isZipSuccess.element = true
                DocFileProvider.convertJob = CoroutineScope(Dispatchers.IO).launch {
                    DocFileProvider.zipFiles(files, zipFile, isZipSuccess, zipCallback)
                }
            }

            else -> {
                // Every other tool type needs the network. Offline, NoInternetDialog is shown
                // without raising the loading flag.
                val cm =
                    App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val netInfo = cm.activeNetworkInfo
                val isConnected: Boolean = netInfo != null && netInfo.isConnectedOrConnecting
                AdManager.networkListener?.onNetworkStateChanged(isConnected)
                if (netInfo == null || !netInfo.isConnectedOrConnecting) {
                    this.showBaseDialog(
                        NoInternetDialog()
                    )
                } else {
                    // Cloud conversion needs an API key; fetch it from remote config when none is stored
                    val key = sharedPref.prefs.getStringPref("preference_cloud_api_key")
                    // An empty string means no key is stored.
                    if (key.isNotEmpty()) {
                        viewModel.convertFile(this) { handleRewardResult(it) }
                    } else {
                        // The fetched key is handed to App.instance before it is checked, so an
                        // empty value is stored too. Only a non-empty key starts the conversion;
                        // otherwise the problem_solving toast appears.
                        RemoteConfigHelper.fetchRemoteConfig {
                            App.instance.setCloudApiKey(RemoteConfigHelper.cloudKey)
                            if (RemoteConfigHelper.cloudKey.isNotEmpty()) {
                                viewModel.convertFile(this) { handleRewardResult(it) }
                            } else {
                                val s = getString(R.string.problem_solving)
                                Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Paints the page-0 state: indicator 1 visible, indicator 2 invisible but still taking space,
     * and tab 1 in the selected color.
     */
    private fun updateTabColors() {
        binding.apply {
            vl1.setVisible()
            vl2.setInvisible()
            tvPage2.setTextColor(unselectedTabColor)
            tvPage1.setTextColor(selectedTabColor)
        }
    }

    /**
     * Used by the PDF-to-text and network conversion branches. The launched Main scope is not
     * cancelled with the activity.
     */
    private fun handleRewardResult(isValid: Boolean) {
        // Conversion callbacks can arrive from the IO coroutine, so the UI work is moved to the
        // main thread. A failure also shows a toast.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.hideLoading()
            if (!isValid) {
                showToast(R.string.convert_fail)
            }
            // ConvertResultSuspend saves a successful conversion to its output folder and opens it
            // (or, for a compressed PDF, compares it with the original); a failure shows
            // ConvertFailFragment.
            ConvertResultSuspend(this@ToolFileActivity, isValid).run()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Java form of handleRewardResult (ToolFileLoadingCallback, the reward lambda's class). */
        @JvmStatic
        fun handleRewardResult(activity: ToolFileActivity, isValid: Boolean) = activity.handleRewardResult(isValid)
    }
}
