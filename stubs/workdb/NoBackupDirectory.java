// Stand-in for androidx.work internals (WorkDatabasePathHelper, Logger; work-runtime is not on the class path) that the R8-merged ads/AppUtils.java refers to; only the members it uses.
package workdb;

import android.content.Context;

import java.io.File;

public final class NoBackupDirectory {
    public static final NoBackupDirectory INSTANCE = new NoBackupDirectory();

    public File getDirectory(Context context) {
        return context.getNoBackupFilesDir();
    }
}
