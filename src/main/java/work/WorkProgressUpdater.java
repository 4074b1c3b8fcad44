/*
 * Holds a WorkManager WorkDatabase and a task executor given at construction, plus a class-wide
 * TAG; it declares no methods of its own.
 */
package work;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements h3.l {
    public static final String TAG = h3.i.g("WorkProgressUpdater");

    public final WorkDatabase mDatabase;
    public final t3.a_2 mTaskExecutor;

    public WorkProgressUpdater(WorkDatabase database,
                               t3.a_2 taskExecutor) {
        mDatabase = database;
        mTaskExecutor = taskExecutor;
    }

}
