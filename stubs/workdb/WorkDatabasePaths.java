// Stand-in for androidx.work internals (WorkDatabasePathHelper, Logger; work-runtime is not on the class path) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package workdb;

public final class WorkDatabasePaths {
    public static final String TAG = "WM-WrkDbPathHelper";
    public static final String[] DATABASE_EXTRA_FILES = {"-journal", "-shm", "-wal"};
}
