/*
 * Gathers static helpers for an Android app together with one class that implements several small
 * callback interfaces. The static side covers ad debug-logging enablement, conversion between ad
 * size specs and ad size info, fragment add, show and remove transactions controlled by a defaults
 * bit mask, argument and state checks, moving the WorkManager database into the no-backup
 * directory, byte escaping, 16-byte block doubling, running a coroutine block and retrying binder
 * calls. The instance methods destroy ad renderers, build a signals JSON record, collapse repeated
 * stack frames and supply a new list or a maximum size. The short fragment overloads and aliases
 * near the end all forward to the full fragment methods.
 */
package ads;

import android.content.Context;
import android.os.Binder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adclient.AdClientConfig;
import adclient.AdClientServices;
import adclient.AdSizeInfo;

import admodel.AdDimension;

import adsinternal.AdDebugFlags;
import adsinternal.AdFuture;
import adsinternal.AdLog;
import adsinternal.AdRenderer;
import adsinternal.AdSizeSpec;
import adsinternal.DebugLogState;
import adsinternal.DefaultHandler;
import adsinternal.Flags;
import adsinternal.JsonBuilder;
import adsinternal.ListenerAdapter;
import adsinternal.ResultCallback;
import adsinternal.ResultConsumer;
import adsinternal.SignalsRecord;
import adsinternal.TaskRunner;

import adtask.TaskTracker;

import adutil.DebugSettingsTask;

import app.docs.ui.BaseActivity2;
import app.docs.ui.BaseFragment;

import callbacks.Callback;

import collections.MapSizing;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.adobe.xmp.XMPException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletedExceptionally;

import measurement.BinderCall;
import measurement.ByteSequence;
import measurement.MaxSizeFlags;

import objects.FactoryRegistry;
import objects.ObjectFactory;

import org.json.JSONException;
import org.json.JSONObject;

import stacktrace.FrameTrimmer;

import workdb.NoBackupDirectory;
import workdb.WorkDatabasePaths;

import worklog.Logger2;

import com.adobe.xmp.XMPMeta;

import com.adobe.xmp.impl.XMPMetaImpl;

public class AppUtils implements ValueSupplier, ObjectFactory, Callback, FrameTrimmer, ResultConsumer, JsonBuilder,
        ResultCallback {
    public static AppUtils cachedInstance;
    public static final DefaultHandler defaultHandler = new DefaultHandler(0);
    /**
     * INSTANCE, factory and helper are three distinct objects, but AppUtils has no instance
     * fields, so they behave the same.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    public static final AppUtils factory = new AppUtils();

    /**
     * A TypedArray obtained with one of these arrays is indexed in array order, so in
     * NAME_ID_TAG_ATTRS name is 0, id is 1 and tag is 2, while in NAME_TAG_ATTRS tag is 1.
     */
    public static final int[] NAME_ID_TAG_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] NAME_TAG_ATTRS = {
            android.R.attr.name,
            android.R.attr.tag
    };

    public static final ListenerAdapter listener = new ListenerAdapter(1);

    public static final TaskRunner executor = new TaskRunner(1);
    public static final AppUtils helper = new AppUtils();
    /**
     * As with the arrays above, the TypedArray index of each piv_ attribute is its position here,
     * from 0 for piv_animationDuration to 17 for piv_viewPager.
     */
    public static final int[] PIV_ATTRS = new int[]{
            R.attr.piv_animationDuration,
            R.attr.piv_animationType,
            R.attr.piv_autoVisibility,
            R.attr.piv_count,
            R.attr.piv_dynamicCount,
            R.attr.piv_fadeOnIdle,
            R.attr.piv_idleDuration,
            R.attr.piv_interactiveAnimation,
            R.attr.piv_orientation,
            R.attr.piv_padding,
            R.attr.piv_radius,
            R.attr.piv_rtl_mode,
            R.attr.piv_scaleFactor,
            R.attr.piv_select,
            R.attr.piv_selectedColor,
            R.attr.piv_strokeWidth,
            R.attr.piv_unselectedColor,
            R.attr.piv_viewPager
    };

    public AppUtils() {
    }

    /**
     * Both constructors that take an argument ignore it and build the same stateless object as the
     * no-argument one.
     */
    public AppUtils(int value) {
    }

    public AppUtils(FactoryRegistry registry) {
    }

    /**
     * Starts a DebugSettingsTask only when all three conditions hold: the debugLogging flag is
     * true, the development_settings_enabled global setting is non-zero, and DebugLogState.enabled
     * is still false; otherwise it returns with no effect beyond a warning when the setting cannot
     * be read.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = DebugLogState.lock;
        if (((Boolean) AdDebugFlags.debugLogging.value()).booleanValue()) {
            int developmentSettings;
            try {
                // A missing setting reads as 0, which counts as developer options being off.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(),
                        "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.warn("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean z = false;
                // The flag is read while holding DebugLogState.lock, and the lock is released
                // before the task is started.
                synchronized (DebugLogState.lock) {
                    z = DebugLogState.enabled;
                }
                if (!z) {
                    AdFuture future = new DebugSettingsTask(context).start();
                    AdLog.info("Updating ad debug logging enablement.");
                    // The future is handed to TaskTracker under this label; this method does not
                    // wait for it.
                    TaskTracker.track(future, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    public static void logOmidError(String str, Exception exc) {
        Log.e("OMIDLIB", str, exc);
    }

    /**
     * Calls Throwable.addSuppressed by reflection; if the method cannot be found or the call
     * fails, the exception is dropped and throwable is left as it was.
     */
    public static void addSuppressedException(Throwable throwable, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shifts the 16-byte block left by one bit as one big-endian 128-bit number, then XORs the
     * last byte with -121 if the top bit of byte 0 was set; any other length throws
     * IllegalArgumentException and the input array is never written.
     */
    public static byte[] doubleBlock(byte[] bArr) {
        if (bArr.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] bArr2 = new byte[16];
        for (int i = 0; i < 16; i++) {
            // Adding a byte to itself shifts it left by one, and the mask clears bit 0 so the
            // carry from the next byte can be ORed in. Example: bArr[0]=0x01 and bArr[1]=0x80 give
            // 0x02, then 0x03 after the carry, while bArr2[1] becomes 0x00.
            byte b2 = (byte) (((byte) (bArr[i] + bArr[i])) & 254);
            bArr2[i] = b2;
            if (i < 15) {
                bArr2[i] = (byte) (b2 | ((bArr[i + 1] >> 7) & 1));
            }
        }
        int i2 = 15;
        // bArr[0] >> 7 is -1 when byte 0 has its top bit set and 0 otherwise, so the AND yields
        // -121 or 0. Example: byte 0 = 0x80 and the rest zero shift to an all-zero block whose
        // last byte then becomes -121.
        bArr2[i2] = (byte) ((((byte) (bArr[0] >> 7)) & -121) ^ bArr2[i2]);
        return bArr2;
    }

    /**
     * Fluid sizes become width -3 and height 0 with the fluid flag set; any other size copies
     * width and height; toAdSizes converts in the other direction.
     */
    public static AdSizeSpec toResult(AdSizeInfo sizeInfo) {
        if (sizeInfo.fluid) {
            return new AdSizeSpec(-3, 0, true);
        } else {
            return new AdSizeSpec(sizeInfo.width, sizeInfo.height, false);
        }
    }

    /**
     * Adds a fragment to a container of the activity, tagged with its simple class name.
     *
     * @param newFragment fragment to display
     * @param containerId id of the fragment container; {@code R.id.frContainer} when bit 2 of {@code defaults} is set
     * @param reuseIfPresent if true an existing fragment with that {@link Class#getSimpleName()} is reused
     *                       instead of adding a new one; false when bit 4 of {@code defaults} is set
     * @param defaults bit mask of the arguments that take their default value
     */
    public static void replaceFragment(
            BaseActivity2 baseActivity,
            Fragment newFragment,
            @IdRes int containerId,
            boolean reuseIfPresent,
            int defaults
    ) {
        if ((defaults & 2) != 0) {
            containerId = R.id.frContainer;
        }
        boolean reuse = (defaults & 4) != 0 ? false : reuseIfPresent;

        BaseActivity2 activity = baseActivity;

        Fragment fragment = (Fragment) newFragment;

        int id = containerId;

        // Throws when activity is null, before any transaction is started.
        Intrinsics.checkNotNullParameter(activity, "<this>");

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

        // When the activity reports it cannot change fragment state, the commit below uses
        // commitAllowingStateLoss, because commit after the state is saved throws
        // IllegalStateException.
        boolean isSafe = activity.canChangeFragmentManagerState();

        // Begin a new fragment transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Set custom animations
        transaction.setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_from_left
        );

        // Nothing is ever replaced despite the method name: each path either adds the fragment on
        // top of what the container holds or shows an existing one.
        if (!reuse) {
            // Add the fragment when reusing an existing one is not required
            transaction.add(id, fragment, fragment.getClass().getSimpleName());
        } else {
            // Look up an existing fragment with the same tag
            Fragment instance = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());

            // When a fragment with the same tag exists, newFragment is not used at all, and if
            // that fragment is not added the transaction is committed empty; show makes it visible
            // but other fragments are not hidden. Tags are simple class names, so any class with
            // the same simple name counts as a match.
            if (instance != null) {
                // Reuse the existing fragment, don't recreate
                if (instance.isAdded()) {
                    transaction.show(instance);
                }
            } else {
                // Add the fragment
                transaction.add(id, fragment, fragment.getClass().getSimpleName());
            }
        }

        // Commit the transaction
        if (isSafe) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Adds a fragment to a container of the hosting activity, tagged with its simple class name.
     *
     * @param newFragment fragment to display
     * @param containerId id of the fragment container; {@code R.id.frContainer} when bit 2 of {@code defaults} is set
     * @param reuseIfPresent if true an existing fragment with that {@link Class#getSimpleName()} is reused
     *                       instead of adding a new one; false when bit 4 of {@code defaults} is set
     * @param animate whether custom animations are set; true when bit 8 of {@code defaults} is set
     * @param defaults bit mask of the arguments that take their default value
     */
    public static void replaceFragmentOnActivity(
            BaseFragment baseFragment,
            Fragment newFragment,
            @IdRes int containerId,
            boolean reuseIfPresent,
            boolean animate,
            int defaults
    ) {
        if ((defaults & 2) != 0) {
            containerId = R.id.frContainer;
        }
        if ((defaults & 4) != 0) {
            reuseIfPresent = false;
        }
        boolean animated = (defaults & 8) != 0 ? true : animate;

        Fragment fragment = (Fragment) newFragment;

        int id = containerId;
        boolean reuse = reuseIfPresent;

        Intrinsics.checkNotNullParameter(baseFragment, "<this>");

        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while baseFragment is attached.
        FragmentManager fragmentManager = baseFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");

        // The fragment's own check chooses between commit and commitAllowingStateLoss, although
        // the transaction belongs to the activity's fragment manager.
        boolean isSafe = baseFragment.canChangeFragmentManagerState();

        // Begin a new fragment transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (animated) {
            // Set custom animations
            transaction.setCustomAnimations(
                    R.anim.enter_from_left,
                    R.anim.exit_from_left
            );
        }

        if (!reuse) {
            // Add the fragment when reusing an existing one is not required
            transaction.add(id, fragment, fragment.getClass().getSimpleName());
        } else {
            // Look up an existing fragment with the same tag
            Fragment instance = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());

            // Same reuse rules as replaceFragment: newFragment is dropped when a fragment with
            // that tag exists, and nothing is shown if that one is not added.
            if (instance != null) {
                // Reuse the existing fragment, don't recreate
                if (instance.isAdded()) {
                    transaction.show(instance);
                }
            } else {
                // Add the fragment
                transaction.add(id, fragment, fragment.getClass().getSimpleName());
            }
        }

        // Commit the transaction
        if (isSafe) {
            transaction.commit();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Removes the fragment through its activity's fragment manager with the same animations. It
     * always uses commit, so calling it after the activity's state is saved throws
     * IllegalStateException, and requireActivity throws if the fragment is detached.
     */
    public static void removeFragment(
            Fragment removeFragment
    ) {
        Intrinsics.checkNotNullParameter(removeFragment, "<this>");

        FragmentManager fragmentManager = removeFragment.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireActivity().supportFragmentManager");

        // Begin a new fragment transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Set custom animations
        transaction.setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_from_left
        );

        transaction.remove(removeFragment);

        // Commit the transaction
        transaction.commit();
    }

    /**
     * Appends the simple class name, an opening brace and the identity hash in hex, such as
     * Foo{1b6d3586, while null appends just null. Anonymous classes have an empty simple name, so
     * the text after the last '.' of the full name is used, turning a.b.Foo$1 into Foo$1; a name
     * without a dot is kept whole.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder builder) {
        CharSequence string;
        if (obj == null) {
            string = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            string = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(string);
    }

    /**
     * Each check throws only when its condition fails, and the int and object variants otherwise
     * return their input unchanged so they can wrap an expression.
     */
    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * String.valueOf turns a null message into the text null instead of failing.
     */
    public static void checkArgumentWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int checkNonNegativeWithMessage(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str);
        }
        return i;
    }

    /**
     * Returns the same reference it checked; a null errorMessage still yields a
     * NullPointerException whose message is null as text.
     */
    public static Object checkNotNull(Object error, Object errorMessage) {
        if (error == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return error;
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    /**
     * min is tested before max, so with min greater than max the result is min for values below
     * min and max for all others. Example: clamp(7, 0, 3) is 3 and clamp(-1, 0, 3) is 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Searches the children of the given view group and their descendants for a view by ID.
     *
     * @param rootView The view whose children are searched.
     * @param id      The ID of the view to find.
     * @return The view with the specified ID, or null if not found or if rootView is not a ViewGroup.
     */
    public static View findViewByIdRecursive(View rootView, int id) {
        // The root is never matched itself, only through its children, because findViewById on
        // each child checks that child and its subtree; the first child in order whose subtree
        // holds the id wins.
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childCount = viewGroup.getChildCount();

            // search only children of the root view to check for the view ID
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                View foundView = child.findViewById(id);
                if (foundView != null) {
                    return (View) foundView;
                }
            }
        }
        return null;
    }

    /**
     * Only the path in the default databases directory is built; the file may not exist.
     */
    public static final File getWorkDatabasePath(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.checkNotNullExpressionValue(
                databasePath,
                "context.getDatabasePath(WORK_DATABASE_NAME)"
        );
        return databasePath;
    }

    /**
     * Maps a Kotlin class to its Java class with primitives boxed, so Int::class gives
     * Integer.class rather than int.class, while non-primitive classes come back as they are; the
     * cast fails for a KClass not backed by ClassBasedDeclarationContainer.
     */
    public static final Class<?> toBoxedClass(kotlin.reflect.KClass b2) {
        Intrinsics.checkNotNullParameter(b2, "<this>");
        Class<?> javaClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) b2).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        switch (name) {
            case "boolean":
                return Boolean.class;
            case "char":
                return Character.class;
            case "byte":
                return Byte.class;
            case "short":
                return Short.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "void":
                return Void.class;
            default:
                return javaClass;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Runs only when the database exists in the default location. It maps each extra-file suffix
     * from source to target, then the main database, and the insertion order means the extra files
     * are renamed before the database itself.
     */
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (getWorkDatabasePath(context).exists()) {
            Logger2.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory");
            File workDatabasePath = getWorkDatabasePath(context);
            File file = new File(NoBackupDirectory.INSTANCE.getDirectory(context), "androidx.work.workdb");
            String[] extraFiles = WorkDatabasePaths.DATABASE_EXTRA_FILES;
            // The capacity from MapSizing is raised to at least 16.
            int capacity = MapSizing.capacity(extraFiles.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(initialCapacity);
            int index = 0;
            int length = extraFiles.length;
            while (index < length) {
                String suffix = extraFiles[index];
                index++;
                map.put(new File(Intrinsics.stringPlus(workDatabasePath.getPath(), suffix)),
                        new File(Intrinsics.stringPlus(file.getPath(), suffix)));
            }
            Map migrations;
            // With no extra suffixes only the database pair is moved; otherwise a copy of the map
            // gets the database pair appended last.
            if (map.isEmpty()) {
                migrations = Collections.singletonMap(workDatabasePath, file);
                Intrinsics.checkNotNullExpressionValue(migrations, "singletonMap(pair.first, pair.second)");
            } else {
                LinkedHashMap withDatabase = new LinkedHashMap<>(map);
                migrations = withDatabase;
                withDatabase.put(workDatabasePath, file);
            }
            for (Map.Entry entry : (Set<Map.Entry>) migrations.entrySet()) {
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                // Missing sources are skipped silently; an existing target is overwritten by
                // renameTo where the platform allows it, after a warning, and a failed rename is
                // only logged before the loop moves to the next file.
                if (source.exists()) {
                    if (target.exists()) {
                        Logger2.get().warning(WorkDatabasePaths.TAG, Intrinsics.stringPlus("Over-writing contents of ", target));
                    }
                    String str = "Migrated " + source + "to " + target;
                    if (!source.renameTo(target)) {
                        str = "Renaming " + source + " to " + target + " failed";
                    }
                    Logger2.get().debug(WorkDatabasePaths.TAG, str);
                }
            }
        }
    }

    /**
     * Both setters store a string property under a fixed XMP namespace; meta must be an
     * XMPMetaImpl or the cast throws ClassCastException.
     */
    public static void setMetadataDate(XMPMeta meta, String str) throws XMPException {
        ((XMPMetaImpl) meta).setProperty("http://ns.adobe.com/xap/1.0/", "MetadataDate", str);
    }

    public static void setModifyDate(XMPMeta meta, String str) throws XMPException {
        ((XMPMetaImpl) meta).setProperty("http://ns.adobe.com/xap/1.0/", "ModifyDate", str);
    }

    /**
     * Runs block with receiver and the coroutine as its continuation, returning either
     * COROUTINE_SUSPENDED or the finished result; a block that throws becomes
     * CompletedExceptionally instead of escaping at once.
     */
    public static final Object runCoroutineBlock(kotlinx.coroutines.internal.ScopeCoroutine coroutine, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable th) {
                result = new CompletedExceptionally(th, false);
            }
            // If the block suspended, or the completion state is AdManager.PENDING, the suspended
            // marker is returned; an exceptional completion rethrows its cause, and any other
            // state is unwrapped by AdManager.unboxState.
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
                if (state != AdManager.PENDING) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    suspended = AdManager.unboxState(state);
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            // Writing throw rethrow(...) lets the compiler see that this path always throws, while
            // the generic parameter lets checked throwables pass without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Tries the call with the current binder identity first; only after a SecurityException does
     * it clear the calling identity and call again, restoring the identity in finally whether the
     * retry returns or throws. A SecurityException from the retry reaches the caller.
     */
    public static Object callWithClearedIdentity(BinderCall binderCall) {
        try {
            return binderCall.call();
        } catch (SecurityException unused) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return binderCall.call();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    /**
     * Turns each byte into printable text: quotes and backslash get a backslash, control bytes 7
     * to 13 get their letter escapes, bytes 32 to 126 pass through, and all others become a
     * backslash and three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        continue;
                    case 8:
                        sb.append("\\b");
                        continue;
                    case 9:
                        sb.append("\\t");
                        continue;
                    case 10:
                        sb.append("\\n");
                        continue;
                    case 11:
                        sb.append("\\v");
                        continue;
                    case 12:
                        sb.append("\\f");
                        continue;
                    case 13:
                        sb.append("\\r");
                        continue;
                    default:
                        // Bytes are signed, so values 128 to 255 arrive negative and land here;
                        // the shifts take the top two, middle three and low three bits. Example:
                        // -1 gives \377, 0 gives \000 and 127 gives \177.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            // break leaves the switch and the loop goes on, the same effect as
                            // continue in the other cases.
                            break;
                        } else {
                            sb.append((char) value);
                            continue;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Each spec becomes an AdDimension, using the shared FLUID constant for fluid specs; an empty
     * list gives an AdSizeInfo with an empty array.
     */
    public static AdSizeInfo toAdSizes(Context context, List<AdSizeSpec> list) {
        ArrayList arrayList = new ArrayList();
        for (AdSizeSpec spec : list) {
            if (spec.fluid) {
                arrayList.add(AdDimension.FLUID);
            } else {
                arrayList.add(new AdDimension(spec.width, spec.height));
            }
        }
        AdDimension[] sizes = (AdDimension[]) arrayList.toArray(new AdDimension[arrayList.size()]);
        return new AdSizeInfo(context, sizes);
    }

    /**
     * obj must be an AdRenderer; any other type throws ClassCastException.
     */
    @Override
    public void destroyAd(Object obj) {
        ((AdRenderer) obj).destroy();
    }

    /**
     * Lays the record out as request (base_url, signals, and ad_request_url plus
     * ad_request_post_body only when the LOG_AD_REQUEST_URL flag is true), response (body, headers
     * turned into JSON, response_code, latency) and flags.
     */
    @Override
    public JSONObject buildSignalsJson(Object obj) throws JSONException {
        SignalsRecord record;
        SignalsRecord source = (SignalsRecord) obj;
        JSONObject json = new JSONObject();
        JSONObject requestJson = new JSONObject();
        JSONObject responseJson = new JSONObject();
        if (((Boolean) AdClientConfig.INSTANCE.flagValues.get(Flags.LOG_AD_REQUEST_URL)).booleanValue()) {
            record = source;
            requestJson.put("ad_request_url", record.request.adRequestUrl);
            requestJson.put("ad_request_post_body", record.request.postBody);
        } else {
            record = source;
        }
        requestJson.put("base_url", record.request.baseUrl);
        requestJson.put("signals", record.signals);
        responseJson.put("body", record.response.body);
        responseJson.put("headers", AdClientServices.INSTANCE.util.headersToJson(record.response.headers));
        responseJson.put("response_code", record.response.responseCode);
        responseJson.put("latency", record.response.latency);
        json.put("request", requestJson);
        json.put("response", responseJson);
        json.put("flags", record.request.flags);
        return json;
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each run
    @Override
    public StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] frames) {
        // lastSeen maps a frame to the index where it last began a step. A frame seen before
        // defines a period, the distance back to that index; if the next period frames equal the
        // ones before, the whole block is a repeat, copied while repeats is below 10 and skipped
        // after that.
        HashMap lastSeen = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[frames.length];
        int count = 0;
        int repeats = 1;
        int last;
        for (int index = 0; index < frames.length; index = last + 1) {
            StackTraceElement frame = frames[index];
            Integer previous = (Integer) lastSeen.get(frame);
            boolean repeated = false;
            int period = 0;
            if (previous != null) {
                int start = previous.intValue();
                period = index - start;
                // A period that would run past the end cannot be a repeat, so the frame is kept on
                // its own.
                if (index + period <= frames.length) {
                    repeated = true;
                    for (int k = 0; k < period; k++) {
                        if (!frames[start + k].equals(frames[index + k])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                if (repeats < 10) {
                    System.arraycopy(frames, index, trimmed, count, period);
                    count += period;
                    repeats++;
                }
                // Example: twelve identical frames keep index 0, treat indices 1 to 9 as period-1
                // repeats that raise repeats to 10, and drop indices 10 and 11, giving 10 frames.
                last = index + period - 1;
            } else {
                trimmed[count] = frames[index];
                count++;
                // A non-repeating frame resets the count, so a later run of the same pattern may
                // keep ten copies again.
                repeats = 1;
                last = index;
            }
            // Only the frame that begins a step is recorded; frames inside a copied or skipped
            // block keep their older index.
            lastSeen.put(frame, Integer.valueOf(index));
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(trimmed, 0, result, 0, count);
        // When nothing was dropped the input array itself is returned rather than the copy.
        return count < frames.length ? result : frames;
    }

    @Override
    public Object newList() {
        // A new, empty, mutable list on each call.
        return new ArrayList();
    }

    @Override
    public Object getValue() {
        FlagState state = FlagHolder.state;
        // The value is maxSize() from MaxSizeFlags, narrowed by the int cast and boxed as an
        // Integer.
        return Integer.valueOf((int) MaxSizeFlags.SUPPLIER.get().maxSize());
    }

    /** Kotlin default form: into R.id.frContainer, adding a new fragment. */
    public static void replaceFragment(BaseActivity2 baseActivity, Fragment newFragment) {
        // 6 sets bits 2 and 4, so the 0 container and false reuse passed here are replaced by
        // their defaults.
        replaceFragment(baseActivity, newFragment, 0, false, 6);
    }

    /** Kotlin default form: into R.id.frContainer, adding a new fragment, animated. */
    public static void replaceFragmentOnActivity(BaseFragment baseFragment, Fragment newFragment) {
        // 14 sets bits 2, 4 and 8, so all three values passed here are overridden.
        replaceFragmentOnActivity(baseFragment, newFragment, 0, false, true, 14);
    }

    /** Same as androidx.viewbinding.ViewBindings.findChildViewById (binding lookups). */
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** Same as replaceFragmentOnActivity (the fragment is added to the activity's container). */
    public static void addFragment(BaseFragment baseFragment, Fragment newFragment, @IdRes int containerId,
                                   boolean reuseIfPresent, boolean animate, int defaults) {
        replaceFragmentOnActivity(baseFragment, newFragment, containerId, reuseIfPresent, animate, defaults);
    }

    /** Same as removeFragment. */
    public static void closeFragment(Fragment fragment) {
        removeFragment(fragment);
    }

    /** Same as removeFragment: the screens are added without a back stack entry. */
    public static void popBackStack(Fragment fragment) {
        removeFragment(fragment);
    }

    /** Passes a connectivity state on to AdManager's network-state listener (the App). */
    public static final NetworkStateListener mConnectionListener = AdManager::notifyNetworkState;
}
