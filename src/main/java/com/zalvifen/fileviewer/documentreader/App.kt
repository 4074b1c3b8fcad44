/*
 * Application subclass that applies the stored dark-mode and language settings at start, registers
 * itself with AdManager and exposes itself through static accessors. After remote config is
 * fetched, its callback schedules notification alarms and sets up the Cloudmersive API client with
 * the remote key. The lateinit preferences and DAOs must be set before onCreate reads them, and
 * onCreate passes the three DAOs to DocFileProvider. Network changes reach the rest of the app as
 * EventBus events.
 */
package com.zalvifen.fileviewer.documentreader

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.config.DocFileProvider
import app.consent.AdsConsentManager
import app.data.dao.FavoriteDao
import app.data.dao.FolderRuleDao
import app.data.dao.RecentDao
import app.di2.MainApplicationBase
import app.event.NetworkChangedEvent
import app.prefs.AppPreferences
import app.remoteconfig.RemoteConfigHelper
import app.util2.getStringPref
import app.util2.putStringPref
import ads.AdManager
import com.cloudmersive.client.invoker.auth.ApiKeyAuth
import org.greenrobot.eventbus.EventBus
import ads.NetworkStateListener
import notifications.NotificationScheduler
import com.cloudmersive.client.invoker.Configuration
import java.util.Locale
import java.util.concurrent.TimeUnit

class App : MainApplicationBase(), NetworkStateListener {
    /**
     * Must be set before onCreate's body reads it right after super.onCreate(), or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: AppPreferences

    /** The same preferences as sharedPref, under the name several callers use. */
    val sharedPrefs: AppPreferences
        get() = sharedPref

    lateinit var notificationCenter: NotificationScheduler
    lateinit var favoriteDAO: FavoriteDao
    lateinit var recentDAO: RecentDao
    lateinit var folderRuleDAO: FolderRuleDao
    lateinit var googleMobileAdsConsentManager: AdsConsentManager

    @JvmField
    var firstLaunch = false
    @JvmField
    var language: Locale = Locale("en")

    @JvmField
    var adsReady = false
    /**
     * Subscribers on the default EventBus get a NetworkChangedEvent rather than registering a
     * listener here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        EventBus.getDefault().post(NetworkChangedEvent(isConnected))

    }

    fun canRequestAds(): Boolean {
        return googleMobileAdsConsentManager.canRequestAds()
    }

    fun scheduleNotifications() {

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // On Android 12 (S) and later, the alarm is scheduled only if exact-alarm permission is
        // granted; below S it is always scheduled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {

        } else {
            notificationCenter.scheduleAlarm(applicationContext)
        }


    }

    /**
     * A non-empty k is saved and used, and an empty k reuses the saved key: setCloudApiKey("")
     * after setCloudApiKey("abc") sets "abc" again. Key and timeouts go on the shared default
     * ApiClient, so every later call through it sees them.
     */
    fun setCloudApiKey(k: String) {
        var key = k
        if (k.isNotEmpty()) {
            sharedPref.preferences.putStringPref("preference_cloud_api_key", k)
        } else {
            key = sharedPref.preferences.getStringPref("preference_cloud_api_key")
        }


        // Configure API key authorization: Apikey
        val apiClient = Configuration.getDefaultApiClient()
        val apiKeyAuth: ApiKeyAuth =
            apiClient.getAuthentication("Apikey") as ApiKeyAuth
        // 100000 * 3L = 300000 ms, five minutes, for connecting, reading and writing alike.
        apiClient
            .setConnectTimeout(TimeUnit.MILLISECONDS.toMillis(100000 * 3L).toInt())
        apiClient
            .setReadTimeout(TimeUnit.MILLISECONDS.toMillis(100000 * 3L).toInt())
        apiClient
            .setWriteTimeout(TimeUnit.MILLISECONDS.toMillis(100000 * 3L).toInt())
        apiKeyAuth.apiKey = key

    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that instance(), getAppContext() and the companion properties work for
        // anything onCreate triggers.
        app = this

        if (sharedPref.preferences.getBoolean("is_dark_them", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        AdManager.setApplication(this)


        // A saved language code wins; otherwise the language of sharedPref.getLocale() is used.
        language = Locale(sharedPref.preferences.getString("language_setting", sharedPref.getLocale().language).toString())
        // Everything in this block runs only inside the remote-config callback, so the cloud key
        // comes from RemoteConfigHelper.cloudKey at that point.
        RemoteConfigHelper.fetchRemoteConfig {

            fun isPackageInstalled(packageName: String, context: Application): Boolean {
                val packageManager: PackageManager = context.packageManager
                try {
                    packageManager.getPackageInfo(packageName, 0)
                    return true // App installed
                } catch (e: PackageManager.NameNotFoundException) {
                    return false // App not installed
                }
            }

            if (isPackageInstalled("com.documentreader.documentviewer.office", this)) {
                Log.d("FirebaseControl", "onCreate: 1111111111111")
                scheduleNotifications()
            } else {
                Log.d("FirebaseControl", "onCreate: 2222222222222")
            }
            scheduleNotifications()

            setCloudApiKey(RemoteConfigHelper.cloudKey)



        }

        // These assignments do not wait for the remote-config callback.
        DocFileProvider.favoriteDao = favoriteDAO
        DocFileProvider.recentDao = recentDAO
        DocFileProvider.folderRuleDao = folderRuleDAO


    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var app: App

        @JvmStatic
        fun getAppContext(): Context {
            return instance().applicationContext
        }

        fun instance(): App {
            return app
        }

        /** The application context, for Kotlin callers that write App.appContext. */
        val appContext: Context
            @JvmName("appContextProperty") get() = getAppContext()

        /** The application context, for Kotlin callers that write App.context (the tools screen). */
        val context: Context
            @JvmName("contextProperty") get() = getAppContext()

        /** The running App, for Kotlin callers that write App.instance. */
        val instance: App
            @JvmName("instanceProperty") get() = app

        /** The running App, for Java and Kotlin callers that write App.getInstance(). */
        @JvmStatic
        fun getInstance(): App = app
    }
}
