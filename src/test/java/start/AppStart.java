/*
 * Drives the app under Robolectric, with a paused main looper and native graphics, from its
 * launcher activity through every screen it opens. grantAllFilesAccess first resets the emulated
 * external storage, the MediaStore provider, the EventBus default instance and the all-files
 * app-op. start then repeats launch, runUntilNextStart and save, following each started intent
 * until no new start comes or ten screens are saved. runUntilNextStart idles the looper in 100 ms
 * steps, saves each new dialog and closes ad dialogs found through findButton. save renders a view
 * tree to a PNG and prints the texts that collectTexts gathers. The other tests reuse these static
 * helpers and call grantAllFilesAccess before launch.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Process;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.alldocumentreader.office.reader.fileviewer.doc.R;

import host.MediaStoreProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Starts the app the way a device does: Robolectric creates the Application from the manifest,
 * then this starts the launcher activity (with -Dstart.file=PATH as the VIEW intent's data, a MediaStore content URI),
 * runs the main looper, follows every activity that gets started, saves a PNG of each screen
 * under target/screens/ and prints each screen's class and visible texts.
 * Run: mvn -q test -Dtest=AppStart [-Dstart.file=/path/to/document.pdf]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Runs before any activity exists, so the launcher activity is created over the emptied
        // storage, its MediaStore and the granted access.
        grantAllFilesAccess();
        // Resolves the manifest's launcher activity; without start.file this plain launcher intent
        // is what starts the run.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String path = System.getProperty("start.file", "");
        // The empty default means no file, and a value that starts with "$" is treated the same
        // way.
        if (!path.isEmpty() && !path.startsWith("$")) {
            File source = new File(path);
            // The file is copied into Download under the emulated storage, so the VIEW intent
            // names a path inside that storage rather than the source path.
            File copy = new File(Environment.getExternalStorageDirectory(), "Download/" + source.getName());
            copy.getParentFile().mkdirs();
            // Files.copy without options throws if the target exists; the storage was emptied at
            // the start of this run, so the first copy finds none.
            Files.copy(source.toPath(), copy.toPath());
            intent = viewIntent(intent, copy);
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        int shown = 0;
        // The cap of ten stops a chain of screens that keep starting one another from running
        // without end.
        while (intent != null && shown < 10) {
            Activity activity = launch(intent);
            // A null result means nothing was started within eight seconds of wall time.
            intent = runUntilNextStart(activity, Duration.ofSeconds(8));
            // Only a screen started with is_start_app true gets its Done pressed; any other screen
            // that starts nothing ends the loop.
            if (intent == null && activity.getIntent().getBooleanExtra("is_start_app", false)) {
                // The first run's language screen waits for its Done, which a first-run user taps.
                activity.findViewById(R.id.btn_done).performClick();
                intent = runUntilNextStart(activity, Duration.ofSeconds(8));
            }
            // The name is numbered from 1, as in "1-" followed by the class name. The PNG is taken
            // after the next start was seen, so it shows the screen as it stood when it handed
            // over.
            save(activity, new File(screens, (++shown) + "-" + activity.getClass().getSimpleName() + ".png"));
        }
    }

    /**
     * A VIEW intent for the launcher activity that hands the file over as a file manager does: as a
     * MediaStore content URI.
     */
    public static Intent viewIntent(Intent launcher, File file) {
        // The DATA column carries the file path. The insert goes to the provider registered under
        // MediaStore.AUTHORITY in grantAllFilesAccess, so that method must run first.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        // For "document.pdf" this yields "pdf". An unknown extension gives a null MIME type, and
        // setDataAndType then leaves the type unset.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // The component is copied from the launcher intent, so the launcher activity receives the
        // VIEW action directly.
        return new Intent(Intent.ACTION_VIEW)
                .setClassName(launcher.getComponent().getPackageName(), launcher.getComponent().getClassName())
                .setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
    }

    /**
     * An emptied emulated external storage (its public folders too) with its MediaStore, all-files
     * access as the user grants it in the system settings, and a new event bus. The storage stays
     * at one path, as on a device, because the app and its libraries keep paths under it once
     * worked out (FolderTypes, FileProvider).
     */
    public static void grantAllFilesAccess() {
        Context context = RuntimeEnvironment.getApplication();
        // Made absolute from the working directory, so every test and helper in one run sees the
        // same storage path.
        Path storage = Paths.get("target", "emulated-storage").toAbsolutePath();
        try {
            if (Files.exists(storage)) {
                try (Stream<Path> tree = Files.walk(storage)) {
                    // Reverse order puts every path after its descendants, so files and subfolders
                    // are deleted before their folder. The storage root itself goes last.
                    for (Path path : (Iterable<Path>) tree.sorted(Comparator.reverseOrder())::iterator) {
                        Files.delete(path);
                    }
                }
            }
            // addExternalDir registers the folder and returns it, and that folder becomes the
            // external storage directory.
            ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir(storage.toString()).toPath());
            // Points the public folders at the same root, so public folders such as Download
            // resolve inside the emptied storage.
            ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Content resolver calls on MediaStore URIs, such as the insert in viewIntent, reach
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // As in a new process, a new event bus: Robolectric clears the main looper between tests,
        // which can drop the bus's pending main-thread delivery and with it every later one.
        try {
            // With the static default instance cleared, EventBus.getDefault() builds a new bus on
            // its next call.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be found or set, setup stops here instead of running with the
            // old bus.
            throw new IllegalStateException(e);
        }
        // Maps this process's uid to the app's package, so app-op checks by uid and package name
        // match.
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Sets MANAGE_EXTERNAL_STORAGE to allowed, the app-op that the all-files access setting
        // grants.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // setup() takes the activity through create, start, post-create, resume and visible.
        // Nothing here destroys it later.
        return controller.setup().get();
    }

    /**
     * Runs the main looper (and lets background work go on) until the app starts another activity.
     * A dialog that shows up is saved and printed like a screen; a full-screen ad is closed with
     * its Close button, as a user does.
     */
    public static Intent runUntilNextStart(Activity activity, Duration limit) throws Exception {
        // The limit is wall time. Each turn moves the paused looper's clock forward 100 ms, so the
        // app can see more time pass than the limit.
        long end = System.nanoTime() + limit.toNanos();
        // Only the newest dialog is remembered, so each new dialog is saved once rather than on
        // every turn.
        Dialog seen = null;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that is already dismissed is ignored. If a newer dialog appears, the one
            // before it is treated as new again if it shows up later.
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                // The nanoTime suffix keeps successive dialog PNGs from overwriting one another.
                File png = new File("target/screens", "dialog-" + System.nanoTime() + ".png");
                List<String> texts = save(dialog.getWindow().getDecorView(), png, "DIALOG in " + activity.getClass().getName());
                Button close = findButton(dialog.getWindow().getDecorView(), "Close");
                // Close is clicked only when one of the dialog's visible texts is exactly "Ad";
                // every other dialog stays open.
                if (close != null && texts.contains("Ad")) {
                    close.performClick();
                }
            }
            // Starts made through the application context are checked first, then starts made by
            // the activity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Reading an intent removes it from the queue. An intent with no component is dropped,
            // and the wait goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // The short real sleep lets background threads move on between looper turns.
            Thread.sleep(10);
        }
        return null;
    }

    /** Draws the activity's window into a PNG and prints its class and visible texts. */
    public static void save(Activity activity, File png) throws Exception {
        // The printed title starts with "SCREEN" and the activity's full class name.
        save(activity.getWindow().getDecorView(), png, "SCREEN " + activity.getClass().getName());
    }

    public static List<String> save(View root, File png, String title) throws Exception {
        png.getParentFile().mkdirs();
        // Runs pending main-thread work first, so layout and posted updates show in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        // A view that has not been laid out has width or height 0, and createBitmap rejects that,
        // so it becomes a 1×1 image instead.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // Texts come in depth-first order, each parent before its children in child order.
        collectTexts(root, texts);
        System.out.println(title + " -> " + png.getPath());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        return texts;
    }

    /** The shown view (attached, it and its parents visible) that shows exactly the text, or null. */
    public static View findText(View view, String text) {
        // contentEquals compares characters, so styled text with the same characters also matches.
        // isShown adds the rule that the view and every parent are visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first and returns the first match in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first search for a Button with exactly this text, matched whatever its
     * visibility.
     */
    public static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void collectTexts(View view, List<String> texts) {
        // An INVISIBLE or GONE view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and the rest are stored trimmed, so " Close " is kept as
            // "Close". EditText fields count as TextViews too.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
