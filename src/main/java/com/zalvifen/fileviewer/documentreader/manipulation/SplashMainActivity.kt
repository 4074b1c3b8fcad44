/*
 * Shows a splash screen while ad consent is requested, a document scan may run and an interstitial
 * may load, then forwards to the language or home screen. initConfig starts the consent request
 * and, when storage access is granted, the scan; otherwise it marks data as ready at once. onStart
 * posts splashTicker on the main looper, and it re-posts itself while it checks dataReady (set by
 * onLoaded when ScanFinishedEvent arrives), consentReady and elapsed time. It ends by calling
 * openNextScreen or by handing control to the interstitial with SplashAdCallback. onStop removes
 * pending ticks, and elapsedMillis is never reset, so time carries over between starts.
 */
package com.zalvifen.fileviewer.documentreader.manipulation

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity
import com.alldocumentreader.office.reader.fileviewer.doc.R
import com.alldocumentreader.office.reader.fileviewer.doc.databinding.ActivitySplashBinding
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import base.BaseActivity
import base.SplashConsentCallback
import base.SplashAdCallback
import app.remoteconfig.RemoteConfigHelper
import app.prefs.AppPreferences
import app.consent.AdsConsentManager
import app.consent.ConsentFormLoader
import app.ui.main.ActionHandler as ConsentErrorListener
import app.config.DocFileProvider
import app.event.ScanFinishedEvent
import app.ads.InterstitialAdManager
import ads.AdManager
import ads.TempFileCleaner
import java.util.TreeMap

class SplashMainActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Set to true; onLoaded only receives ScanFinishedEvent while this activity is registered with
     * EventBus.
     */
    override val hasEventBus: Boolean = true
    /**
     * Never assigned here, yet initConfig and openNextScreen read it, so it must be set before
     * they run or access throws.
     */
    lateinit var sharedPref: AppPreferences

    /**
     * Null until onStart creates it, so the safe calls below do nothing before then.
     */
    private var handler: Handler? = null

    // Polls every 100 ms: leaves after 1 s when data is ready and offline,
    // shows the interstitial from 3 s on and gives up after 5 s
    private val splashTicker: Runnable = object : Runnable {
        override fun run() {
            // Once navigation or the ad has started, the tick returns without re-posting, which
            // ends polling.
            if (navigating) return
            // Returns without re-posting, so polling stops until something posts the runnable
            // again, such as the next onStart.
            if (!consentReady) return

            var readyToProceed = false

            if (dataReady) {
                val cm =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = cm.activeNetworkInfo
                // While data is ready, each tick reports the current connectivity to AdManager's
                // listener, if one is set.
                AdManager.networkListener
                    ?.onNetworkStateChanged(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting)

                val isNetworkConnected = (activeNetworkInfo != null
                        && activeNetworkInfo.isConnectedOrConnecting)

                // Only when offline can the 1 s early exit fire; when online, the splash waits for
                // an ad or the 5 s limit.
                readyToProceed = !isNetworkConnected
            } else if (InterstitialAdManager.interstitialAd != null) {
                binding.tevShowAds.setText(getString(R.string.loading_data))
            }


            // Example: offline and data ready from the first tick; elapsed goes 0, 100 … and at
            // the eleventh tick reaches 1000, so navigation happens.
            if (readyToProceed && elapsedMillis >= 1000) {
                openNextScreen()
                return
            }

            // elapsedMillis first exceeds 5000 at 5100; this branch does not return, so the tick
            // re-posts once more and that next tick stops at the navigating check.
            if (elapsedMillis > 5000) {
                openNextScreen()
            } else if (elapsedMillis >= 3000 && InterstitialAdManager.interstitialAd != null) {
                // Set before showing the ad so later ticks do nothing while the ad is on screen.
                navigating = true
                InterstitialAdManager.showAd(
                    this@SplashMainActivity,
                    SplashAdCallback(this@SplashMainActivity),
                    false
                )
                return
            }

            // Counts ticks in 100 ms steps rather than measuring wall-clock time, so delays in the
            // looper stretch every limit.
            elapsedMillis += 100f
            handler?.postDelayed(this, 100)
        }
    }
    private var elapsedMillis: Float = 0f


    private var dataReady: Boolean = false
    /**
     * Public so code outside this class that holds this activity can mark consent as ready.
     */
    var consentReady: Boolean = false

    private var navigating: Boolean = false
    fun openNextScreen() {
        navigating = true
        var uri: Uri? = null
        // intent.data wins; otherwise the loop keeps the uri of the last clipData item.
        if (intent.data != null) {
            uri = intent.data
        } else if (intent.clipData != null) {
            for (i in 0 until intent.clipData!!.itemCount) {
                uri = intent.clipData!!.getItemAt(i).uri
            }
        }
        // A SecurityException from the grant is logged as a plain splash launch, and navigation
        // still goes on with the uri.
        try {
            if (uri != null) {
                RemoteConfigHelper.logCrashMessage("openWithSplash")
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                RemoteConfigHelper.logCrashMessage("splash")
            }
        } catch (ignored: SecurityException) {
            RemoteConfigHelper.logCrashMessage("splash")
        }
        finish()
        // While isOpenApp is false, the user is sent to LanguageActivity flagged with
        // is_start_app; otherwise MainDocumentActivity starts in a fresh task.
        if (!sharedPref.isOpenApp()) {
            val intent = Intent(this@SplashMainActivity, LanguageActivity::class.java)
            intent.putExtra("is_start_app", true)
            intent.data = uri
            if (uri != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this@SplashMainActivity, MainDocumentActivity::class.java)
            intent.data = uri
            // Assigning flags replaces any earlier ones, so the read grant must be added after
            // this line.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (uri != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(intent)
        }
    }

    override fun bindingView(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        val consentManager = googleMobileAdsConsentManager
        val onConsentGathered = SplashConsentCallback(this@SplashMainActivity)
        val debugSettings = ConsentDebugSettings.Builder(this)
            .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        // The request completes asynchronously; both the form loader and the error listener
        // forward to the same SplashConsentCallback.
        consentManager.consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentFormLoader(this, onConsentGathered),
            ConsentErrorListener(onConsentGathered)
        )
        // When the manager already reports canRequestAds, the ticker need not wait for the consent
        // callbacks.
        if (googleMobileAdsConsentManager.canRequestAds) {
            consentReady = true
            googleMobileAdsConsentManager.initialize(this)
        }
        try {
            Glide.with(this@SplashMainActivity)
                .load(R.drawable.bg_splash_logo)
                .into(binding.ivLogo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            Glide
                .with(this)
                .load(Uri.parse("file:///android_asset/bg_splash_loading_rtl.gif"))
                .placeholder(R.drawable.bg_border_normal_all_no_color)
                .into(binding.imgSplash)
        } else {
            Glide
                .with(this)
                .load(Uri.parse("file:///android_asset/bg_splash_loading.gif"))
                .placeholder(R.drawable.bg_border_normal_all_no_color)
                .into(binding.imgSplash)
        }

        var hasPermission = false
        // Below Android R, each permission in storagePermissions must return 0
        // (PERMISSION_GRANTED); from R on, all-files access is required instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            hasPermission = true
            for (permission in MainDocumentActivity.storagePermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    hasPermission = false
                    break
                }
            }
        } else {
            hasPermission = Environment.isExternalStorageManager()
        }

        // Without access no scan starts and no ScanFinishedEvent would come, so dataReady is set
        // here or the ticker could only leave by timeout.
        if (hasPermission) {
            DocFileProvider.startScan()
        } else dataReady = true

        if (sharedPref.isOpenApp()) {
            binding.tvContent.setText(getString(R.string.welcome_app_name_1))
        } else {
            binding.tvContent.setText(getString(R.string.welcome_app_name))
        }

        // A failure in cleaning temporary files is printed and does not stop the splash.
        try {
            TempFileCleaner.clean(filesDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For VIP users the ad status text is replaced by the loading message.
        if (sharedPref.isVip()) binding.tevShowAds.setText( getString(R.string.loading_data))
    }

    override fun initListener() {
    }

    lateinit var googleMobileAdsConsentManager: AdsConsentManager

    /**
     * Delivered on the main thread, the same thread the ticker reads dataReady on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoaded(event: ScanFinishedEvent) {
        dataReady = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            openNextScreen()
        } catch (e: Exception) {
            openNextScreen()
            val message = e.message.toString()
            // The current step counter is part of the key, so each failure is stored under its own
            // Crashlytics key.
            val key = "step_" + RemoteConfigHelper.step + "\\_new_intent_open_with"
            FirebaseCrashlytics.getInstance().setCustomKey(key, message)
            RemoteConfigHelper.step++
            try {
                RemoteConfigHelper.stepValues[key] = message
            } catch (ignored: Exception) {
            }
        }
        // Collected steps are reported once as an exception, logged in key order through TreeMap,
        // then cleared with the counter reset to 0.
        if (RemoteConfigHelper.stepValues.size != 0) {
            FirebaseCrashlytics.getInstance().recordException(Exception("onNewIntent"))
            for ((key, value) in TreeMap(RemoteConfigHelper.stepValues)) {
                Log.d(RemoteConfigHelper::class.java.simpleName, "key $key - value $value")
            }
            RemoteConfigHelper.stepValues.clear()
            RemoteConfigHelper.step = 0
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh handler each start; a zero delay runs the first tick on the next main-loop pass.
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(splashTicker, 0)
    }

    override fun onStop() {
        // Stop polling while the activity is not visible
        handler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
