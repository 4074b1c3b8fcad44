package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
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
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a device does: Robolectric creates the Application from the manifest,
 * then this starts the launcher activity (with -Dstart.file=PATH as the VIEW intent's data),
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
        ShadowEnvironment.setIsExternalStorageManager(true);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String path = System.getProperty("start.file", "");
        if (!path.isEmpty() && !path.startsWith("$")) {
            File source = new File(path);
            File copy = new File(Environment.getExternalStorageDirectory(), "Download/" + source.getName());
            copy.getParentFile().mkdirs();
            Files.copy(source.toPath(), copy.toPath());
            String extension = MimeTypeMap.getFileExtensionFromUrl(copy.getName());
            intent = new Intent(Intent.ACTION_VIEW)
                    .setClassName(intent.getComponent().getPackageName(), intent.getComponent().getClassName())
                    .setDataAndType(Uri.fromFile(copy), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        int shown = 0;
        while (intent != null && shown < 10) {
            Activity activity = launch(intent);
            intent = runUntilNextStart(activity, Duration.ofSeconds(8));
            save(activity, new File(screens, (++shown) + "-" + activity.getClass().getSimpleName() + ".png"));
        }
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Runs the main looper (and lets background work go on) until the app starts another activity. */
    public static Intent runUntilNextStart(Activity activity, Duration limit) throws InterruptedException {
        long end = System.nanoTime() + limit.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Draws the activity's window into a PNG and prints its class and visible texts. */
    public static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName() + " -> " + png.getPath());
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    public static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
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
