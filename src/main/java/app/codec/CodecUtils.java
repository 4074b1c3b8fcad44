/*
 * Static helpers for building codec strings for AVC and HEVC, clamping parsed integers, scanning
 * text past spaces or delimiters, choosing a custom tabs browser package and closing resources
 * while keeping the first error. The class also implements several callback interfaces. Six
 * identical instances with no fields are exposed under different static names. The only shared
 * state is the cached package name, which getCustomTabsPackage fills on its first successful
 * lookup.
 */
package app.codec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import common.ConfigSource;
import common.ConfigSources;
import common.ConfigSupplier;

import handlers.SharedHandler;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import sdk.CodecInfo;
import sdk.CodecLookup;
import sdk.CodecScorer;
import sdk.DeviceInfo;
import sdk.IntValue;
import sdk.ListenerAction;
import sdk.PlayerWrapper;
import sdk.TaskCallback;
import sdk.TaskCompletion;

import settings.SettingsHolder;

import support.ZendeskJsonParser;

public class CodecUtils implements ConfigSupplier, SharedHandler, ListenerAction, TaskCallback, TaskCompletion, CodecScorer {
    public static final CodecUtils CONFIG_SUPPLIER = new CodecUtils();
    public static final IntValue ZERO_CONSTANT = new IntValue(0);
    public static final CodecUtils SHARED_HANDLER = new CodecUtils();

    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};

    /**
     * Indexed by the HEVC profile space, so hevcCodecString accepts only profile spaces 0 to 3.
     */
    public static final String[] HEVC_PROFILE_NAMES = {"", "A", "B", "C"};

    public static final CodecUtils LISTENER_ACTION = new CodecUtils();

    public static final CodecUtils TASK_CALLBACK = new CodecUtils();

    public static final CodecUtils TASK_COMPLETION = new CodecUtils();

    public static final CodecUtils CODEC_SCORER = new CodecUtils();

    /**
     * Linear blend that is not clamped: an amount of 0 gives startValue, 1 gives endValue and 0.5
     * gives the midpoint, while amounts outside 0..1 extrapolate.
     */
    public static float lerp(float startValue, float endValue, float amount) {
        return startValue * (1 - amount) + endValue * amount;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids the overflow and underflow that squaring the differences directly
        // could cause.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Maps codec levels 0, 1, 2 and 4 to 1, 2, 3 and 5. Level 3 and any unlisted value fall
     * through to 0.
     */
    public static int mapAvcLevel(int codecLevel) {
        switch (codecLevel) {
            case 4:
                return 5;
            case 3:
            default:
                return 0;
            case 2:
                return 3;
            case 1:
                return 2;
            case 0:
                return 1;
        }
    }

    public static String avcCodecString(int codecProfile, int codecConstraints, int codecLevel) {
        // Each field is printed as two uppercase hex digits, for example profile 100, constraints
        // 0 and level 31 give "avc1.64001F".
        return String.format("avc1.%02X%02X%02X", codecProfile, codecConstraints, codecLevel);
    }

    public static String customTabsPackage;

    public static String getCustomTabsPackage(Context context) {
        // A null cache means no lookup has found a package yet, so the whole query runs again on
        // every call until one succeeds.
        String cached = customTabsPackage;
        if (cached != null) {
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        // A generic web URL finds the installed browsers. resolveActivity returns the default
        // handler, and queryIntentActivities returns every handler.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        String defaultPackage = null;
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            defaultPackage = resolveInfo.activityInfo.packageName;
        }
        List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(intent, 0);
        List<String> arrayList = new ArrayList<>();
        for (ResolveInfo info : resolvedActivities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Only packages that also expose the custom tabs service action become candidates.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                arrayList.add(info.activityInfo.packageName);
            }
        }
        if (arrayList.isEmpty()) {
            customTabsPackage = null;
        } else if (arrayList.size() == 1) {
            customTabsPackage = arrayList.get(0);
        } else if (!TextUtils.isEmpty(defaultPackage) && !hasSpecializedHandlerIntents(context, intent) && arrayList.contains(defaultPackage)) {
            customTabsPackage = defaultPackage;
        } else if (arrayList.contains("com.android.chrome")) {
            customTabsPackage = "com.android.chrome";
        } else if (arrayList.contains("com.chrome.beta")) {
            customTabsPackage = "com.chrome.beta";
        } else if (arrayList.contains("com.chrome.dev")) {
            customTabsPackage = "com.chrome.dev";
        } else if (arrayList.contains("com.google.android.apps.chrome")) {
            customTabsPackage = "com.google.android.apps.chrome";
        }
        return customTabsPackage;
    }

    /**
     * Skips only spaces and tabs and returns text.length() when the rest of the string is blank,
     * for example ("  a", 0) returns 2.
     */
    public static int skipWhitespace(String text, int index) {
        while (index < text.length()) {
            char c = text.charAt(index);
            if (c != ' ' && c != '\t') {
                break;
            }
            index++;
        }
        return index;
    }

    public static int skipUntil(String text, int index, String delimiters) {
        // Returns the index of the first character found in delimiters, or text.length() if none
        // occurs.
        while (index < text.length() && delimiters.indexOf(text.charAt(index)) == -1) {
            index++;
        }
        return index;
    }

    /**
     * Clamps to the int range: "3000000000" gives Integer.MAX_VALUE and "-5" gives 0. Text that is
     * not a number, or that is too large even for a long, makes parseLong throw and returns
     * defaultValue.
     */
    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            long parsed = Long.parseLong(text);
            if (parsed > 2147483647L) {
                return Integer.MAX_VALUE;
            }
            if (parsed < 0) {
                return 0;
            }
            return (int) parsed;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            // Flag 64 is PackageManager.GET_RESOLVED_FILTER, which fills in handler.filter so the
            // loop can inspect the data authorities and paths.
            List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, 64);
            if (handlers != null && handlers.size() != 0) {
                for (ResolveInfo handler : handlers) {
                    IntentFilter filter = handler.filter;
                    // A filter with both authorities and paths marks an app that handles
                    // particular URLs rather than acting as a general browser.
                    if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && handler.activityInfo != null) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
        }
        return false;
    }

    public static final void closeWithSuppression(Closeable closeable, Throwable cause) {
        try {
            if (cause == null) {
                // With no prior error, a failure in close propagates through rethrow unchanged,
                // even when it is a checked exception.
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    // With a prior error, the close failure is attached to cause and not thrown,
                    // so the caller keeps reporting the original exception.
                    ZendeskJsonParser.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void addSuppressedSafely(Throwable target, Throwable suppressed) {
        try {
            // Calls addSuppressed reflectively and ignores every exception, so the call does
            // nothing where the method cannot be found or invoked.
            Method declaredMethod = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            declaredMethod.invoke(target, suppressed);
        } catch (Exception e) {
        }
    }

    public static String hevcCodecString(int codecProfileSpace, boolean codecTier, int codecProfile, int codecProfileCompatibility, int[] codecConstraints, int codecLevel) {
        StringBuilder codecBuilder = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", HEVC_PROFILE_NAMES[codecProfileSpace], codecProfile, codecProfileCompatibility, codecTier ? 'H' : 'L', codecLevel));

        int lastNonZeroIndex;
        // Counts down from index 5 past trailing zero constraint bytes, so codecConstraints needs
        // at least six entries. With {0xB0,0,0,0,0,0} the loop stops at 1, and profile space 0,
        // profile 1, compatibility 6, low tier and level 93 give "hvc1.1.6.L93.B0".
        for (lastNonZeroIndex = 6; lastNonZeroIndex > 0 && codecConstraints[lastNonZeroIndex - 1] == 0; --lastNonZeroIndex) {
        }

        for (int i = 0; i < lastNonZeroIndex; ++i) {
            codecBuilder.append(String.format(".%02X", codecConstraints[i]));
        }

        return codecBuilder.toString();
    }

    @Override
    public int getCodecPriority(Object codec) {
        CodecInfo codecInfo = ((CodecInfo) codec);
        // Reading the static field makes sure the lookup class is initialized.
        Pattern pattern = CodecLookup.PATTERN;
        String name = codecInfo.name;
        int priority = 0;
        // Names with either listed prefix score 1. Below SDK 26 the named raw decoder scores -1,
        // and every other codec scores 0.
        boolean googlePrefix = name.startsWith("OMX.google") || name.startsWith("c2.android");
        if (googlePrefix || (DeviceInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW"))) {
            priority = googlePrefix ? 1 : -1;
        }

        return priority;
    }

    @Override
    public void release(Object config) {
        PlayerWrapper exoWrapper = (PlayerWrapper) config;
        // The argument must be a PlayerWrapper, or the cast throws ClassCastException.
        exoWrapper.release();
    }

    @Override
    public Object getDefaultConfig() {
        ConfigSource urlRequest = ConfigSources.DEFAULT;
        // Returns the current value from the shared settings holder each time, so later setting
        // changes are reflected.
        return SettingsHolder.INSTANCE.getSettings().getValue();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
