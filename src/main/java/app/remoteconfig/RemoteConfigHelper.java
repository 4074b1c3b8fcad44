/*
 * Starts the app's remote-config fetch, holds static state shared with it, and offers small
 * Crashlytics and Analytics logging helpers. fetchRemoteConfig applies fetch settings from
 * SettingsInitializer and builds defaults by parsing an XML resource into a key-to-value map. It
 * then registers those defaults and fetches and activates, after which CallbackHandler writes
 * cloudKey and other statics and runs the caller's callback. Settings, defaults and the fetch are
 * all started without waiting on one another.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import app.prefs.AppPreferences;

import app.ui.main.ActionHandler;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.App;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE;
    /**
     * Starts empty and is replaced by the remote_key_cloud value once a fetch succeeds.
     */
    public static String cloudKey;
    public static int step;
    public static final Bundle eventBundle;
    /**
     * Also used as the log tag by CallbackHandler.
     */
    public static String logTag;
    public static final HashMap<String, Object> stepValues;

    static {
        INSTANCE = null;
        logTag = "FirebaseControl";
        cloudKey = "";
        eventBundle = new Bundle();
        stepValues = new HashMap<String, Object>();
    }

    public static final void fetchRemoteConfig(Function0 remoteConfig) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        SettingsInitializer configSettings = SettingsInitializer.INSTANCE;
        Intrinsics.checkNotNullParameter(configSettings, "init");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        configSettings.invoke(builder);
        FirebaseRemoteConfigSettings build = builder.build();
        // Settings are applied asynchronously.
        config.setConfigSettingsAsync(build);
        Context context = App.getAppContext();
        // Stays empty if resources are missing, and keeps the entries read so far if parsing stops
        // on an error; either way it is still set as the defaults.
        HashMap map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlPullParser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xmlPullParser.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Event types follow XmlPullParser: 1 ends the document, 2 starts a tag, 3 ends a
                // tag and 4 is text.
                for (; eventType != 1; eventType = xmlPullParser.next()) {
                    if (eventType == 2) {
                        // currentTag remembers which open tag the next text belongs to.
                        currentTag = xmlPullParser.getName();
                    } else if (eventType == 3) {
                        // Example: <entry><key>k</key><value>v</value></entry> sets key to k and
                        // value to v from their text, and the closing entry tag stores k=v and
                        // resets both; an entry missing either part is skipped with a warning, and
                        // a repeated key overwrites the earlier one.
                        if (xmlPullParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing on every end tag means text that follows a closing tag is
                        // ignored.
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        // 106079 and 111972721 are the hash codes of "key" and "value"
                        int tagIndex = -1;
                        int hashCode = currentTag.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && currentTag.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (currentTag.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                // Text inside any other open tag only logs this warning and is
                                // otherwise dropped.
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xmlPullParser.getText();
                            }
                        } else {
                            key = xmlPullParser.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException ioException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ioException);
        }
        config.setDefaultsAsync(map);
        final AppPreferences appPreferences3 = new AppPreferences(App.getAppContext());
        // Fetches and activates, then applies the results through CallbackHandler.
        config.fetchAndActivate().addOnCompleteListener(new CallbackHandler(config, appPreferences3, remoteConfig));
    }

    public static final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Adds the string to the Crashlytics log that accompanies crash reports.
        FirebaseCrashlytics.getInstance().log(str);
    }

    public static final void logSaveFileFailure() {
        final Bundle eventBundle = RemoteConfigHelper.eventBundle;
        // The shared bundle is cleared first so keys from an earlier event are not sent again.
        eventBundle.clear();
        eventBundle.putBoolean("saveFileFail", true);
        // Each call sends one files_save_failure event carrying saveFileFail=true.
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("files_save_failure", eventBundle);
    }

    /** Same as logSaveFileFailure, under the name the save tasks call. */
    public static final void logFileSaveFailure() {
        logSaveFileFailure();
    }

    /** Writes the message to the crash log, as log does. */
    public static final void logCrashMessage(String message) {
        log(message);
    }

    /** Writes a screen event to the crash log, as log does (ViewDocumentActivity). */
    public static final void logEvent(String message) {
        log(message);
    }
}
