/*
 * Builds and runs a settings screen: it inflates the layout into a SettingBinding, styles the rows
 * for the current night mode, shows the current language flag, the app version and a VIP purchase
 * card, and wires the click listeners. In initConfig a BillingManager is given purchaseListener
 * and the product lists, and then connected. Its callbacks write the VIP flag to sharedPref and
 * toggle layoutVip, and its productDetails LiveData fills the price labels. appUpdateManager is
 * created in initConfig and queried again on every onResume, so initConfig has to run before the
 * first onResume. sharedPref and googleMobileAdsConsentManager must already hold values when
 * initConfig reads them.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.feature.setting

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.zalvifen.fileviewer.documentreader.App
import com.zalvifen.fileviewer.documentreader.manipulation.customview.shadow.ShadowLayout
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.bumptech.glide.Glide

import ads.AdManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as UpdateManagerFactory
import androidx.viewbinding.ViewBindings as ViewFinder

import app.billing.BillingManager
import app.billing.BaseBillingManager as BillingManagerBase
import app.billing.PriceUtils
import app.billing.ProductSkus

import app.config.LanguageRegistry
import app.consent.AdsConsentManager
import n4.SettingBinding
import app.ui.dialog.ActionClickDispatcher
import app.ui.dialog.ActionClickListener
import app.ui.dialog.HomeClickListener as BlockFolderClickListener
import app.ui.dialog.ClickDispatcher
import app.ui.dialog.DialogActionClickListener
import app.ui.dialog.DialogClickListener
import app.ui.dialog.DialogClickListener2
import app.ui.dialog.ExitPurchaseDialogFragment
import app.ui.dialog.ClickDispatcher2 as HandlerOnClickListener
import app.ui.dialog.InitFailedDialog
import app.ui.dialog.MainClickListener
import app.ui.dialog.ShareClickListener
import app.ui.dialog.HomeClickListener
import app.prefs.AppPreferences
import app.docs.ui.BasePresenter
import com.google.android.ump.ConsentInformation
import app.util2.setDebouncedClick as setOnSafeClick
import app.util2.showBaseDialog

import settings.BaseSettingActivity
import settings.DarkThemeCheckedListener as DarkModeChangeListener
import settings.CallbackObserver
import settings.ShowUpdateButtonFunction

import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager

/**
 * Implements both dialog listener interfaces so the purchase-success and failure dialogs can call
 * back into onConfirmed and onRetry, and both of these close the screen.
 */
class SettingActivity : BaseSettingActivity<SettingBinding, BasePresenter<*, *>>(), ExitPurchaseDialogFragment.ExitListener, InitFailedDialog.InitFailedListener {
    /**
     * Assigned only in initConfig and read again in onResume; reading it before initConfig has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: UpdateManager
    @JvmField
    var billingManager: BillingManager = BillingManager()
    /**
     * Read once in initConfig to decide whether the privacy settings row stays visible, so it must
     * be set before that call.
     */
    lateinit var googleMobileAdsConsentManager: AdsConsentManager
    /**
     * Holds the VIP and rate flags; initConfig reads it, and the purchase callbacks write the VIP
     * flag.
     */
    lateinit var sharedPref: AppPreferences

    // Inflates the layout and looks up every required child view; a missing one fails with its resource name
    override fun bindingView(): SettingBinding {
        // Inflated with no parent, so this view becomes the binding root; the cast to
        // ConstraintLayout at the return assumes the layout's root is one.
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // missingId is reassigned before each lookup, so when a lookup returns null it still names
        // the view that failed; for example, an absent btn_language leaves it at
        // R.id.btn_language.
        var missingId = R.id.btn_back
        // return@run leaves only this lambda and falls through to the throw, while the return of
        // SettingBinding exits bindingView itself.
        run {
            val btnBack = ViewFinder.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.btn_buy
            val btnBuy = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.btn_buy2
            val btnBuy2 = ViewFinder.findChildViewById<ShadowLayout>(view, missingId) ?: return@run
            missingId = R.id.btnDarkMode
            val btnDarkMode = ViewFinder.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.btn_feedback
            val btnFeedback = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.btn_language
            val btnLanguage = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.btn_policy
            val btnPolicy = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.btnPrivacySetting
            val btnPrivacySetting = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.btn_rate
            val btnRate = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.btn_share
            val btnShare = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.btnUpdate
            val btnUpdate = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.img_lan
            val imgLan = ViewFinder.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.ivBlockFolder
            val ivBlockFolder = ViewFinder.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.ivDarkMode
            val ivDarkMode = ViewFinder.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.layout_purchase
            val layoutPurchase = ViewFinder.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = R.id.layout_subscription
            val layoutSubscription = ViewFinder.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = R.id.layout_title
            val layoutTitle = ViewFinder.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.layout_vip
            val layoutVip = ViewFinder.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.lnBlockFolder
            val lnBlockFolder = ViewFinder.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.row01
            val row01 = ViewFinder.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.row02
            val row02 = ViewFinder.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.swDarkMode
            val swDarkMode = ViewFinder.findChildViewById<SwitchCompat>(view, missingId) ?: return@run
            missingId = R.id.tev_price
            val tevPrice = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.title_general
            val titleGeneral = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvDarkMode
            val tvDarkMode = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvVersion
            val tvVersion = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_yearly
            val tvYearly = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_yearly_free
            val tvYearlyFree = ViewFinder.findChildViewById<TextView>(view, missingId) ?: return@run
            // Arguments are passed by position, so their order must match SettingBinding's
            // constructor; every value here is already non-null.
            return SettingBinding(
                view as ConstraintLayout, btnBack,
                btnBuy, btnBuy2, btnDarkMode, btnFeedback,
                btnLanguage, btnPolicy, btnPrivacySetting, btnRate,
                btnShare, btnUpdate, imgLan, ivBlockFolder, ivDarkMode,
                layoutPurchase, layoutSubscription, layoutTitle, layoutVip,
                lnBlockFolder, row01, row02, swDarkMode,
                tevPrice, titleGeneral, tvDarkMode, tvVersion, tvYearly,
                tvYearlyFree
            )
        }
        // getResourceName gives the full package:type/entry name, which makes the message point to
        // the exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Registered in initConfig before startConnection, so connection and purchase events reach
     * these callbacks; they touch sharedPref and binding, and both are ready by then.
     */
    val purchaseListener: BillingManagerBase.BillingListener = object : BillingManagerBase.BillingListener {
        // Connection and product-load events need no handling here; prices arrive through the
        // productDetails observer set up in initListener.
        override fun onDisconnected() {

        }

        override fun onProductsLoaded() {
        }

        override fun onConnected() {

        }

        // The VIP flag is saved first, even when the dialog cannot be shown, so a purchase made
        // while the fragment manager's state is saved is still recorded.
        override fun onPurchaseSuccess() {
            sharedPref.setVip(true)
            if (canChangeFragmentManagerState()) {
                // All was success
                val congratulationsDialog = ExitPurchaseDialogFragment()
                congratulationsDialog.show(
                    supportFragmentManager,
                    "CongratulationsDialog"
                )
            }
        }

        // Unlike onError, this path checks no fragment-manager state before it shows the dialog
        // through showBaseDialog.
        override fun onPurchaseFailed() {
           showBaseDialog(InitFailedDialog())
        }

        // The result overwrites the stored VIP flag in both directions, so a list with no matching
        // product clears an earlier VIP status. Unlike initConfig, the card is shown here without
        // any network check.
        override fun onPurchasesUpdated(purchases: List<String>) {
            Log.d("dsafsfsfs", "onPurchasedList: $purchases")
            val isPremium = PriceUtils.containsAny(purchases, ProductSkus.allSkus)
            sharedPref.setVip(isPremium)
            if (isPremium){
                binding.layoutVip.visibility = View.GONE
            }else{
                binding.layoutVip.visibility = View.VISIBLE
            }
        }

        // Guarded like onPurchaseSuccess, so an error that arrives after the state is saved shows
        // no dialog.
        override fun onError() {
            if (canChangeFragmentManagerState()){
                val dialog = InitFailedDialog()
                dialog.show(
                    supportFragmentManager,
                    "FailedInitiateDialog"
                )

            }
        }
    }
    /**
     * Called from ExitPurchaseDialogFragment; it closes the settings screen.
     */
    override fun onConfirmed() {
        finish()
    }

    /**
     * Called from InitFailedDialog; it also closes the screen rather than retrying the connection.
     */
    override fun onRetry() {
        finish()
    }
    override fun initConfig(savedInstanceState: Bundle?) {
        // Masking keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both take the light branch.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.swDarkMode.isChecked = true
                binding.btnDarkMode.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnShare.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnPolicy.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnRate.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnLanguage.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.lnBlockFolder.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
                binding.btnPrivacySetting.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray_dark_mode)
            }
            else ->{
                binding.swDarkMode.isChecked = false
                // Only the light branch sets the title background, so in night mode layoutTitle
                // keeps whatever the layout gives it.
                binding.layoutTitle.setBackgroundColor(getColor(R.color.main_color))
                binding.btnDarkMode.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnShare.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnFeedback.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnPolicy.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnRate.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnLanguage.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.lnBlockFolder.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
                binding.btnPrivacySetting.setBackgroundResource(R.drawable.bg_border_small_all_with_line_gray)
            }
        }
        // Show the flag of the current language, or the earth icon when none matches
        var hasFlag = false
        // Only language codes are compared, so locales that share a code but differ in country all
        // match. The loop does not stop at a match, so when several entries match, the last image
        // load takes effect.
        for (language in LanguageRegistry.languages) {
            if (language.locale.language == App.getInstance().language.language) {
                Glide.with(this).load(language.iconId).into(binding.imgLan)
                hasFlag = true
            }
        }
        if (!hasFlag) {
            Glide.with(this).load(R.drawable.ic_flag_earth).into(binding.imgLan)
        }
        // The listener and both product lists are set before startConnection, so the first
        // callbacks already know which ids to use.
        billingManager.setListener(purchaseListener)
        billingManager.setSubsSkus(ProductSkus.subscriptionSkus)
        billingManager.setInAppSkus(ProductSkus.lifetimeSkus)
        billingManager.startConnection(this)
        // For a non-VIP user the purchase card is shown only while a network is connected or
        // connecting; the optional AdManager listener receives the same result.
        if (!sharedPref.isVip) {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
            val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting()
            val listener = AdManager.networkListener
            listener?.onNetworkStateChanged(isConnected)
            if (isConnected) {
                binding.layoutVip.visibility = View.VISIBLE
            } else {
                binding.layoutVip.visibility = View.GONE
            }
        } else {
            binding.layoutVip.visibility = View.GONE
        }
        // The result of the first update check goes to ShowUpdateButtonFunction through
        // CallbackObserver; onResume runs a separate query of its own.
        appUpdateManager = UpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(CallbackObserver(ShowUpdateButtonFunction(this)))
        //GetVersionName
        try {
            // Flag 0 asks for no extra package data. If versionName is null, TextView.setText
            // shows empty text.
            val pInfo = this.packageManager.getPackageInfo(packageName, 0)
            val version: String? = pInfo.versionName
            binding.tvVersion.setText(version)
        } catch (e: PackageManager.NameNotFoundException) {
            binding.tvVersion.visibility = View.GONE
            e.printStackTrace()
        }

        // The privacy row stays only when the status is REQUIRED; both NOT_REQUIRED and UNKNOWN
        // hide it.
        if (googleMobileAdsConsentManager.consentInformation.privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            binding.btnPrivacySetting.visibility = View.GONE
        }
        //Remove Rate
        if (sharedPref.isRateApp) {
            binding.btnRate.visibility = View.GONE
        }
    }

    /**
     * Each row gets a listener built from this activity and an integer argument; what each one
     * does is decided inside those listener classes.
     */
    override fun initListener() {
        binding.btnBack.setOnClickListener(ShareClickListener(this, 3))
        binding.btnShare.setOnClickListener(DialogClickListener2(this, 4))
        binding.btnRate.setOnClickListener(ActionClickDispatcher(this, 3))
        binding.btnFeedback.setOnClickListener(DialogClickListener(this, 3))
        binding.btnBuy.setOnClickListener(DialogActionClickListener(this, 5))
        // Launches billing directly for the same annual product id that the price observer below
        // reads.
        binding.btnBuy2.setOnClickListener { billingManager.launchBillingFlow(this, "premium_user_annual") }
        binding.btnUpdate.setOnClickListener(ClickDispatcher(this, 4))
        // A click on the whole row is forwarded to the switch, so row clicks and switch taps both
        // reach DarkModeChangeListener through one path.
        binding.btnDarkMode.setOnSafeClick { binding.swDarkMode.performClick() }
        binding.swDarkMode.setOnCheckedChangeListener(DarkModeChangeListener(this))

        // Show the prices of the lifetime and yearly products once they are loaded
        billingManager.productDetails.observe(this) { productDetails ->
            val lifetime = productDetails["lifetime_app_features"]
            // A missing product leaves the label with its layout text. The observer is tied to
            // this activity's lifecycle, so updates stop once the activity is destroyed.
            if (lifetime != null) {
                binding.tevPrice.text = PriceUtils.getPrice(lifetime)
            }
            // Looked up by the same id that btnBuy2 launches, so the shown price matches the
            // product being bought.
            val annual = productDetails["premium_user_annual"]
            if (annual != null) {
                binding.tvYearly.text = PriceUtils.getPrice(annual)
            }
        }
        binding.btnLanguage.setOnClickListener(MainClickListener(this,5))
        binding.btnPolicy.setOnClickListener(ActionClickListener(this, 6))
        binding.lnBlockFolder.setOnClickListener(BlockFolderClickListener(this, 4))

        binding.btnPrivacySetting.setOnClickListener(HandlerOnClickListener(this, 3))

    }

    /**
     * Each resume starts a new update query and adds a new success listener; this relies on
     * initConfig having assigned appUpdateManager first.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                if (info.updateAvailability() == 3) {
                    // 1001 is the request code that comes back with the update flow's activity
                    // result.
                    appUpdateManager.startUpdateFlowForResult(info, 1, this@SettingActivity, 1001)
                }
            }
    }


    /**
     * Compile-time constants shared through the companion, so they can be read without an
     * instance.
     */
    companion object {
        const val defaultValue = 0
        /** Read by the shared click listeners when they first touch this class. */
        const val DEFAULT_FLAG = 0
    }
}
