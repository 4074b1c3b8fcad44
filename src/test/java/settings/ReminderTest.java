/*
 * Follows the daily reminder from a document handed to the home screen, through the viewer's
 * NotificationQuestionDialog and the notification permission request, to the alarm AlarmManager
 * holds and the notification its firing posts. The alarm and notification state is read through
 * Robolectric shadows. The test writes a real file to external storage and stores a view count so
 * the coming view crosses the point where the viewer asks. It idles the paused looper by hand
 * after each step. The exact-alarm grant is switched on only after the question appears, showing
 * that no alarm is set without it.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.App;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.documentreader.manipulation.feature.home.MainDocumentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;

import app.ui.dialog.NotificationQuestionDialog;
import start.AppStart;

/** The daily reminder: asked for in the viewer, set as an alarm, posted when the alarm goes off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderTest {
    /**
     * The application context, used for system services, the launcher intent and the package name.
     */
    private Context context;

    @Before
    public void setUp() {
        AppStart.grantAllFilesAccess();
        context = RuntimeEnvironment.getApplication();
        // Stored before any screen launches.
        App.getInstance().sharedPref.setOpenApp(true);
    }

    @Test
    public void optInSetsTheDailyAlarmWhoseFiringPostsTheReminder() throws Exception {
        // The shadow exposes what has been scheduled, so the test can read the next alarm's time
        // and PendingIntent.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // A real file is needed because the viewer opens the document; its contents do not matter.
        File document = new File(Environment.getExternalStorageDirectory(), "Download/notes.txt");
        document.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(document)) {
            out.write("notes".getBytes());
        }
        // The fourth document, handed over by a file manager as the start screen passes it on.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher intent only serves viewIntent in building the document's uri. That uri is
        // then put on a plain MainDocumentActivity intent, together with the read grant.
        Intent handedOver = new Intent(context, MainDocumentActivity.class).setData(AppStart.viewIntent(launcher, document).getData())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity home = AppStart.launch(handedOver);
        // Three documents were viewed since the home screen opened (it starts the count from zero).
        App.getInstance().sharedPref.prefs.edit().putLong("view_file_count", 3L).apply();
        // The home screen starts the viewer on its own within three seconds of simulated running;
        // the null check comes before reading the component.
        Intent open = AppStart.runUntilNextStart(home, Duration.ofSeconds(3));
        assertNotNull(open);
        assertEquals(ViewDocumentActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity viewer = (FragmentActivity) AppStart.launch(open);
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last NotificationQuestionDialog among the viewer's fragments, if there is one.
        NotificationQuestionDialog question = null;
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotificationQuestionDialog) {
                question = (NotificationQuestionDialog) fragment;
            }
        }
        assertNotNull("the viewer asks about reminders", question);
        assertNull("no alarm without the exact-alarm grant", alarms.getNextScheduledAlarm());

        // The user allows exact alarms in the system settings, then says OK and allows notifications.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        question.requireDialog().findViewById(R.id.tvOk).performClick();
        // OK starts a separate screen that requests the permission; the test launches it from the
        // recorded intent.
        Intent ask = AppStart.runUntilNextStart(viewer, Duration.ofSeconds(1));
        assertNotNull("the permission is asked for", ask);
        Activity request = AppStart.launch(ask);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not deliver permission results. The test grants POST_NOTIFICATIONS on
        // the application and then calls onRequestPermissionsResult itself, with the request code
        // the screen actually used.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("the daily alarm is set", alarm);
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger time, read as a Calendar in the default time zone, must fall in hour 20.
        assertEquals(20, when.get(Calendar.HOUR_OF_DAY));

        // Sending the alarm's PendingIntent stands for the alarm going off; idling lets its
        // handler run, and exactly one notification must be posted.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
