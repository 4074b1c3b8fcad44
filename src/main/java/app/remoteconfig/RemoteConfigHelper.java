package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import app.prefs.AppPreferences;

import app.ui.main.ActionHandler;

import appcore.CoreApp;

import kotlin.jvm.internal.Intrinsics;

import com.zalvifen.fileviewer.documentreader.App;
import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import configservice.RemoteConfig;
import configservice.RemoteConfigRegistry;
import configservice.RemoteConfigSettings;
import configservice.SettingsApplier;

import configstore.ConfigContainer;
import configstore.FetchContinuation;

import continuations.DefaultsContinuation;

import crashlog.CrashLogger;

import eventstore.ResultContinuation;

import functions.Function0;

import tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * All state and behaviour are static; INSTANCE is never assigned a value.
 */
public final class RemoteConfigHelper {
    public static final RemoteConfigHelper INSTANCE;
    public static String cloudKey;
    public static int retryCount;
    /**
     * A single bundle is reused for every analytics event.
     */
    public static final Bundle eventBundle;
    public static String logTag;
    public static final HashMap<String, Object> cache;

    static {
        INSTANCE = null;
        logTag = "FirebaseControl";
        cloudKey = "";
        eventBundle = new Bundle();
        cache = new HashMap<String, Object>();
    }

    /**
     * Applies fetch settings, loads defaults from the XML resource, then fetches. The
     * CallbackHandler invokes the given callback once the fetch chain completes, whether or not it
     * succeeded.
     */
    public static final void initRemoteConfig(Function0 remoteConfig) {
        CoreApp firebaseApp = CoreApp.getInstance();
        firebaseApp.checkNotDeleted();
        RemoteConfig config = ((RemoteConfigRegistry) firebaseApp.components.get(RemoteConfigRegistry.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        SettingsInitializer configSettings = SettingsInitializer.INSTANCE;
        Intrinsics.checkNotNullParameter(configSettings, "init");
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        configSettings.invoke(builder);
        RemoteConfigSettings build = new RemoteConfigSettings(builder, null);
        // Settings are applied asynchronously on the config executor.
        Tasks.call(config.executor, new SettingsApplier(config, build));
        Context context = config.context;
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
                // XmlPullParser event types: 1 ends the document, 2 is a start tag, 3 an end tag,
                // 4 text.
                for (; eventType != 1; eventType = xmlPullParser.next()) {
                    if (eventType == 2) {
                        currentTag = xmlPullParser.getName();
                    } else if (eventType == 3) {
                        // An entry is stored only if both a key and a value were seen. Both are
                        // reset afterwards so they cannot carry into the next entry. A repeated
                        // key overwrites the earlier value.
                        if (xmlPullParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag makes text between elements, such as
                        // whitespace, ignored.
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
            // Entries parsed before the error are kept and still used as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ioException);
        }
        ConfigContainer defaultConfigs = null;
        try {
            defaultConfigs = new ConfigContainer(new JSONObject(map), ConfigContainer.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject());
        } catch (JSONException jSONException2) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jSONException2);
            Tasks.forResult(null);
        }
        // Defaults are stored only when the container could be built.
        if (defaultConfigs != null) {
            config.defaultsCache.put(defaultConfigs).onSuccessTask(DefaultsContinuation.INSTANCE);
        }
        final AppPreferences appPreferences3 = new AppPreferences(App.getAppContext());
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = config.fetchHandler;
        // Reads the stored minimum fetch interval, falling back to a_2.i when none is saved.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        // Fetches, then runs ActionHandler on the config executor, and finally applies the results
        // through CallbackHandler.
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, minimumFetchInterval)).onSuccessTask(ResultContinuation.INSTANCE).onSuccessTaskWithExecutor(config.executor, new ActionHandler(config)).addOnCompleteListener(new CallbackHandler(config, appPreferences3, remoteConfig));
    }

    public static final void log(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CrashLogger.getInstance().log(str);
    }

    public static final void logSaveFileFailure() {
        final Bundle eventBundle = RemoteConfigHelper.eventBundle;
        // Cleared first so keys from an earlier event are not sent again.
        eventBundle.clear();
        eventBundle.putBoolean("saveFileFail", true);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("files_save_failure", eventBundle);
    }
}
