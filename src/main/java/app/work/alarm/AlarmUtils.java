/*
 * Schedules and cancels exact AlarmManager alarms for work items keyed by a workSpecId. setAlarm
 * looks up the system id stored for that work in the work database: if one exists, the old alarm
 * is cancelled and a new one set under the same id; otherwise a new id is obtained in a
 * transaction, stored, then used. The id is the PendingIntent request code, so cancel and set must
 * use the same id and workSpecId to match one alarm.
 */
package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import h3.Logger2;

import i3.WorkManagerImpl;

import q3.SystemIdInfo;

import q3.SystemIdInfoDao;

import u.DatabaseHolder;

import work.NextAlarmIdTask;

import yk.Intrinsics;

public class AlarmUtils {
    public static final String TAG = Logger2.createTag("Alarms");

    public static void setAlarm(Context context, WorkManagerImpl workManager, String workSpecId, long duration) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        // A stored id is reused so this work's alarm keeps one request code across reschedules.
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, duration);
            return;
        }
        DatabaseHolder databaseHolder = new DatabaseHolder(workDatabase);
        // NextAlarmIdTask runs inside a database transaction, and its result is then treated as a
        // Number holding the new id.
        Object nextId = ((WorkDatabase) databaseHolder.database).runInTransaction(new NextAlarmIdTask(databaseHolder));
        Intrinsics.checkNotNullExpressionValue(nextId, "workDatabase.runInTransa\u2026ANAGER_ID_KEY)\n        })");
        int intValue = ((Number) nextId).intValue();
        // The new id is saved before the alarm is set, so a later setAlarm for the same work finds
        // and reuses it.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, intValue));
        // duration is passed on as the absolute trigger time that setExactAlarm hands to
        // AlarmManager.
        setExactAlarm(context, workSpecId, intValue, duration);
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent alarmPendingIntent = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), 603979776);
        // A null PendingIntent or no alarm service means there is nothing to cancel, and the
        // method returns without logging.
        if (alarmPendingIntent != null && alarmManager != null) {
            Logger2.get().log(TAG, "Cancelling existing alarm with (workSpecId, systemId) (" + workSpecId + ", " + alarmId + ')');
            alarmManager.cancel(alarmPendingIntent);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long startAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent alarmPendingIntent = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.b(context, workSpecId), 201326592);
        // If the alarm service is unavailable, no alarm is set and no error is raised.
        if (alarmManager != null) {
            Api19Helper.setExact(alarmManager, 0, startAt, alarmPendingIntent);
        }
    }

    public static class Api19Helper {
        /**
         * Passes type, trigger time and PendingIntent straight to AlarmManager.setExact.
         */
        public static void setExact(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
