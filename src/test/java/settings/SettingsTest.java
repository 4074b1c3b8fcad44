/*
 * Checks the settings screen's dark mode, language, version label and blocked folders, each test
 * starting from the home screen's stored state. The dark-mode test builds its screens with
 * ActivityController so it can drive them to destroy and simulate a new process. For that run it
 * empties AppCompat's list of open screens through reflection, and it restores the light default
 * in a finally block. The blocked-folder test adds a rule and runs a scan on DocFileProvider. It
 * unblocks the folder on BlockFolderActivity, then polls until the scan started by leaving that
 * screen ends. Helpers write files to external storage and list the scanned paths.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.setting.blockfolder.BlockFolderActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.time.Duration;

import app.config.DocFileProvider;
import start.AppStart;

/** The settings screen as the home screen opens it: dark mode, language, version, blocked folders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {
    /**
     * The application from RuntimeEnvironment, used for intents and package lookups.
     */
    private Context context;

    @Before
    public void setUp() {
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
        App.getInstance().sharedPref.setOpenApp(true);
    }

    @Test
    public void darkModeIsStoredRecreatesTheOpenScreensAndIsAppliedAtTheNextStart() throws Exception {
        // Cleared both before and after, so neither earlier screens nor this test's own screens
        // are recreated by a later night-mode change.
        forgetScreensOfEarlierTests();
        try {
            switchDarkModeOnAndStartAgain();
        } finally {
            forgetScreensOfEarlierTests();
            // Resetting the default in finally keeps later tests in light mode even when an
            // assertion here fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private void switchDarkModeOnAndStartAgain() throws Exception {
        // Built with ActivityController rather than launched, so the test keeps handles it can
        // later pause, stop and destroy.
        ActivityController<MainDocumentActivity> home = Robolectric.buildActivity(MainDocumentActivity.class,
                new Intent(context, MainDocumentActivity.class)).setup();
        home.get().findViewById(R.id.btn_setting).performClick();
        Intent open = AppStart.runUntilNextStart(home.get(), Duration.ofSeconds(1));
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, open).setup();
        // Kept before the switch because home.get() returns the recreated instance afterwards; the
        // original must end up destroyed.
        Activity lightHome = home.get();
        assertFalse(((SwitchCompat) settings.get().findViewById(R.id.swDarkMode)).isChecked());

        settings.get().findViewById(R.id.btnDarkMode).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The key is read exactly as the app writes it, "is_dark_them".
        assertTrue(App.getInstance().sharedPref.preferences.getBoolean("is_dark_them", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue("the home screen is recreated", lightHome.isDestroyed());
        assertTrue(isNight(home.get()));
        assertTrue(((SwitchCompat) settings.get().findViewById(R.id.swDarkMode)).isChecked());

        // The process ends; the next one starts in the system's mode until App.onCreate reads the setting.
        settings.pause().stop().destroy();
        home.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        App.getInstance().onCreate();
        // The same settings intent is reused; the new screen must start in night mode with its
        // switch already on.
        ActivityController<SettingActivity> next = Robolectric.buildActivity(SettingActivity.class, open).setup();
        assertTrue(isNight(next.get()));
        assertTrue(((SwitchCompat) next.get().findViewById(R.id.swDarkMode)).isChecked());
        next.pause().stop().destroy();
    }

    /**
     * Robolectric leaves the screens of earlier tests open, and AppCompat recreates every open screen
     * when the night mode changes; an earlier settings screen would restore its own switch and turn
     * dark mode back off. Only this test's screens may be in AppCompat's list.
     */
    private static void forgetScreensOfEarlierTests() throws Exception {
        // getDeclaredField takes the private field by name and throws NoSuchFieldException if
        // AppCompat has no field with that name; it is static, so get(null) reads it.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    private static boolean isNight(Activity activity) {
        // Masks uiMode down to its night bits. For example, 0x21 & 0x30 = 0x20, which equals
        // UI_MODE_NIGHT_YES; 0x11 gives 0x10 and is not night.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void languageChosenInSettingsIsStoredAndReopensHome() throws Exception {
        Activity settings = AppStart.launch(new Intent(context, SettingActivity.class));
        settings.findViewById(R.id.btn_language).performClick();
        Intent open = AppStart.runUntilNextStart(settings, Duration.ofSeconds(1));
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());
        // The extra defaults to true here, so the check fails if it is missing or set; opened from
        // settings, it must be present and false.
        assertFalse(open.getBooleanExtra("is_start_app", true));

        Activity language = AppStart.launch(open);
        RecyclerView list = language.findViewById(R.id.rec_setting);
        // A RecyclerView gets no layout pass on its own in this test, so measuring and laying it
        // out creates the view holders. The 4000 px height leaves room for position 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 2 is the third language in the list; the test only requires it not to be "en".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        language.findViewById(R.id.btn_done).performClick();

        Intent home = AppStart.runUntilNextStart(language, Duration.ofSeconds(1));
        assertNotNull(home);
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());
        String chosen = App.getInstance().language.getLanguage();
        assertFalse("en".equals(chosen));
        // The app's current language and the stored language_setting must agree; "" is only the
        // default when the key is absent.
        assertEquals(chosen, App.getInstance().sharedPref.preferences.getString("language_setting", ""));
    }

    @Test
    public void versionLabelShowsTheManifestsVersionName() throws Exception {
        // The manifest's versionName is asserted first, so a failure on the label points at the
        // screen rather than the manifest.
        assertEquals("1.0", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        Activity settings = AppStart.launch(new Intent(context, SettingActivity.class));
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void unblockedFolderGivesItsFilesBackAfterTheRescan() throws Exception {
        File hidden = write("Private/hidden.pdf");
        // The rule blocks the file's parent folder, so every file inside it is kept out of the
        // scan results.
        App.getInstance().folderRuleDAO.insert(new FolderRule(hidden.getParent()));
        scan();
        assertFalse(paths().contains(hidden.getPath()));

        Activity settings = AppStart.launch(new Intent(context, SettingActivity.class));
        settings.findViewById(R.id.lnBlockFolder).performClick();
        Intent open = AppStart.runUntilNextStart(settings, Duration.ofSeconds(1));
        assertEquals(BlockFolderActivity.class.getName(), open.getComponent().getClassName());
        // Built with a controller so the test can destroy the screen after back finishes it.
        ActivityController<BlockFolderActivity> controller = Robolectric.buildActivity(BlockFolderActivity.class, open).setup();
        BlockFolderActivity blocked = controller.get();
        RecyclerView rows = blocked.findViewById(R.id.rcvData);
        rows.measure(0, 0);
        // Lays the rows out so getChildAt(0) exists; the first row must show the blocked folder's
        // path.
        rows.layout(0, 0, 1080, 2000);
        assertEquals(hidden.getParent(), ((TextView) rows.getChildAt(0).findViewById(R.id.tvPath)).getText().toString());
        // Unblocking empties the stored rules and switches the screen to its empty-list layout.
        rows.getChildAt(0).findViewById(R.id.tvUnblock).performClick();
        assertTrue(App.getInstance().folderRuleDAO.getRules().isEmpty());
        assertTrue(blocked.findViewById(R.id.layout_no_file).isShown());

        blocked.findViewById(R.id.btn_back).performClick();
        assertTrue(blocked.isFinishing());
        controller.pause().stop().destroy();
        // startScan is not called again: the file must come back through a scan started by leaving
        // the screen, and waitForScan only waits for it.
        waitForScan();
        assertTrue(paths().contains(hidden.getPath()));
    }

    /**
     * Starts a scan and blocks until DocFileProvider reports it complete.
     */
    private static void scan() throws InterruptedException {
        DocFileProvider.INSTANCE.startScan();
        waitForScan();
    }

    private static void waitForScan() throws InterruptedException {
        // The deadline is ten seconds of real time. Each pass advances the looper 50 ms and sleeps
        // 10 ms so the scan's own thread can progress. If the deadline passes first, the final
        // assertion fails.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        } while (!DocFileProvider.INSTANCE.isScanComplete() && System.currentTimeMillis() < end);
        assertTrue("the scan ends", DocFileProvider.INSTANCE.isScanComplete());
    }

    /**
     * Collects the path of every DocFile the last scan put in allFiles.
     */
    private static java.util.List<String> paths() {
        java.util.List<String> paths = new java.util.ArrayList<>();
        for (DocFile file : DocFileProvider.allFiles) {
            paths.add(file.getFile());
        }
        return paths;
    }

    /**
     * Creates any missing parent folders under external storage and writes the relative path
     * itself as the file's contents.
     */
    private static File write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
        return file;
    }
}
