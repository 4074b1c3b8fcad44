/*
 * Checks the rules the start rests on, one test each, over a storage that setUp empties again
 * before every test. The scan test seeds files, a folder rule and recent and favorite rows, waits
 * for DocFileProvider through scan(), and reads the lists by type id. The database test writes a
 * version-1 file and builds a new component over it. The reminder test fires the scheduled alarm's
 * intent by hand. The language test checks the second entry and Done, and the hand-over test
 * starts the splash with VIEW data.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.common.component.notify.NotificationReceive;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.language.LanguageActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.documentreader.manipulation.model.DocType;
import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.config.DocFileProvider;
import app.di.AppModule;
import app.di2.MainApplicationBase;
import app.di2.SingletonComponentImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import entity.Favorite;
import entity.Recent;

/** The rules the start rests on: the storage scan, the database, the reminder, language and hand-over. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRulesTest {
    private Context context;
    private File root;

    @Before
    public void setUp() {
        // context and root are read after the reset, so root is the emptied storage.
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void scanSkipsTrashAndBlockedFoldersTakesScreenshotsOnlyFromScreenShotFoldersAndRebuildsRecentAndFavorites() throws Exception {
        File kept = write("Download/kept.pdf");
        write(".Trash/thrown.pdf");
        File blocked = write("Blocked/hidden.pdf");
        File shot = write("Pictures/ScreenShot/shot.png");
        write("DCIM/photo.png");
        File older = write("Documents/older.docx");
        File twoYearsOld = write("Documents/notes.txt");
        // Sets the date two years back, which feeds the day count checked at the end.
        twoYearsOld.setLastModified(ZonedDateTime.now().minusYears(2).toInstant().toEpochMilli());
        App app = App.getInstance();
        // The rule holds the folder of hidden.pdf, so the whole Blocked folder is left out of
        // allFiles.
        app.folderRuleDAO.insert(new FolderRule(blocked.getParent()));
        // The times are 2 and 1; the expected order kept, then older, puts the larger time first.
        app.recentDAO.insert(new Recent(kept.getPath(), 2));
        app.recentDAO.insert(new Recent(older.getPath(), 1));
        app.favoriteDAO.insert(new Favorite(older.getPath(), 5));

        // The scan runs after the DAO rows exist, so the recent and favorite lists are rebuilt
        // from them.
        scan();

        // Type 3 holds only kept.pdf; the PDFs under .Trash and Blocked are not in it.
        assertEquals(List.of(kept.getPath()), paths(type(3).getFiles()));
        // The image under Pictures/ScreenShot is taken, and the one under DCIM is not.
        assertEquals(List.of(shot.getPath()), paths(type(6).getFiles()));
        assertFalse(paths(DocFileProvider.allFiles).contains(blocked.getPath()));
        assertEquals("recent files keep the stored order, newest first", List.of(kept.getPath(), older.getPath()),
                paths(DocFileProvider.recentFiles));
        DocFile favorite = type(7).getFiles().get(0);
        assertEquals(older.getPath(), favorite.getFile());
        assertTrue(favorite.isFavorite());
        assertEquals(5, favorite.getTimeFavorite());
        // Worked number: the days from the same date two years ago to today, which is 730, or 731
        // when a 29 February falls between.
        assertEquals("a file's age counts every day of the years between", ChronoUnit.DAYS.between(
                LocalDate.now().minusYears(2), LocalDate.now()), (long) type(5).getFiles().get(0).getTimeModified());
    }

    @Test
    public void databaseOfVersionOneIsMigratedAndEachDaoWorksOnItsOwnTable() throws Exception {
        // The running component's database is closed first, so the old file is not left open when
        // it is deleted.
        SingletonComponentImpl running = (SingletonComponentImpl) ((MainApplicationBase) context).generatedComponent();
        running.databaseProvider.get().close();
        context.deleteDatabase("file_app.db");
        // Builds the version-1 layout by hand: only the favorite and recent tables, plus one
        // favorite row.
        try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("file_app.db"), null)) {
            v1.execSQL("CREATE TABLE `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
            v1.execSQL("CREATE TABLE `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
            v1.execSQL("INSERT INTO favorite VALUES ('/sdcard/kept.pdf', 7)");
            // Version 1 makes the new component open this file as an old database and take it up
            // to its current version.
            v1.setVersion(1);
        }

        // A new component over the same context opens the file afresh; the closed one is not used
        // again.
        SingletonComponentImpl fresh = new SingletonComponentImpl(new AppModule(), new ApplicationContextModule(context));

        // The row written in version 1 is still there, read back through fileDaoProvider.
        assertEquals(List.of("/sdcard/kept.pdf"), fresh.fileDaoProvider.get().getPaths());
        fresh.daoProvider.get().insert(new FolderRule("/sdcard/Blocked"));
        fresh.documentDaoProvider.get().insert(new Recent("/sdcard/recent.pdf", 3));
        assertEquals("/sdcard/Blocked", fresh.daoProvider.get().getRules().get(0).getPath());
        assertEquals(List.of("/sdcard/recent.pdf"), fresh.documentDaoProvider.get().getPaths());
    }

    @Test
    public void reminderAlarmPostsTheNotificationAndSetsTheNextOne() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Scheduling puts a PendingIntent for NotificationReceive into the shadow alarm manager.
        App.getInstance().notificationCenter.scheduleAlarm(context);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The saved intent is the one the alarm would deliver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceive.class.getName(), fired.getComponent().getClassName());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, when.get(Calendar.HOUR_OF_DAY));
        // Together with the hour check, this needs a 20:00 that is still ahead; at 21:00 it must
        // be the next day's.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // Delivered by hand, since the shadow alarm manager does not fire alarms itself.
        new NotificationReceive().onReceive(context, fired);

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(context.getString(R.string.app_name),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        // After one delivery another alarm is queued, so the reminder repeats.
        assertNotNull("the next reminder is set", alarms.getNextScheduledAlarm());
    }

    @Test
    public void doneSavesTheCheckedLanguageAndOpensHome() throws Exception {
        Intent start = new Intent(context, LanguageActivity.class).putExtra("is_start_app", true);
        Activity language = AppStart.launch(start);
        RecyclerView list = language.findViewById(R.id.rec_setting);
        // measure(0, 0) passes UNSPECIFIED specs. The layout of 1080×4000 creates the rows, and
        // without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 1 is the list's second entry, which this test expects to save "es".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        language.findViewById(R.id.btn_done).performClick();

        Intent home = AppStart.runUntilNextStart(language, Duration.ofSeconds(3));
        assertNotNull(home);
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());
        // The choice must be both stored in preferences and applied to the app's current language.
        assertEquals("es", App.getInstance().sharedPref.preferences.getString("language_setting", ""));
        assertEquals("es", App.getInstance().language.getLanguage());
    }

    @Test
    public void documentOpenedFromOutsideIsHandedToHomeOnALaterRun() throws Exception {
        // An earlier run is marked, so the splash goes to home instead of the language screen.
        App.getInstance().sharedPref.setOpenApp(true);
        Uri document = Uri.fromFile(write("Download/shared.pdf"));
        // A file URI on the launcher component with the VIEW action, unlike the content URI that
        // AppStart.viewIntent builds.
        Intent view = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                .setAction(Intent.ACTION_VIEW).setData(document);

        Activity splash = AppStart.launch(view);
        Intent home = AppStart.runUntilNextStart(splash, Duration.ofSeconds(10));

        assertNotNull(home);
        assertEquals(MainDocumentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(document, home.getData());
        // Home must carry the document URI and read permission on it.
        assertTrue((home.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Starts the scan, then idles the main looper 50 ms at a time and sleeps 10 ms so background
     * work can move on, for up to ten seconds of wall time.
     */
    private static void scan() throws InterruptedException {
        DocFileProvider.INSTANCE.startScan();
        long end = System.currentTimeMillis() + 10_000;
        while (!DocFileProvider.INSTANCE.isScanComplete() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A scan that is still running after ten seconds fails the test here.
        assertTrue("the scan ends", DocFileProvider.INSTANCE.isScanComplete());
    }

    /**
     * A type id that is missing fails with an AssertionError instead of returning null.
     */
    private static DocType type(int id) {
        for (DocType type : DocFileProvider.docTypes) {
            if (type.getId() == id) {
                return type;
            }
        }
        throw new AssertionError("no type " + id);
    }

    private static List<String> paths(List<DocFile> files) {
        List<String> paths = new ArrayList<>();
        for (DocFile file : files) {
            paths.add(file.getFile());
        }
        return paths;
    }

    private File write(String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the relative path, so every written file is non-empty.
            out.write(path.getBytes());
        }
        return file;
    }
}
