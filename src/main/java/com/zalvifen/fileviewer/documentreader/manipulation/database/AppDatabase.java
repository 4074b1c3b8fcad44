/*
 * Declares the Room database's three DAO accessors and its single schema migration from version 1
 * to 2. That migration adds the folder_rule table, keyed by a text path, and MIGRATIONS bundles it
 * for the database builder.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.database;

import androidx.room.RoomDatabase;

import app.data.dao.FavoriteDao;
import app.data.dao.FolderRuleDao;
import app.data.dao.RecentDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
    public abstract RecentDao recentDao();
    public abstract FolderRuleDao folderRuleDao();
    /**
     * Runs when a file stored at version 1 is opened by this version 2 schema.
     */
    public static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `folder_rule` (`path` TEXT PRIMARY KEY NOT NULL)"); // Tạo bảng mới
        }
    };

    /** Every migration the builder registers, oldest first. */
    public static final androidx.room.migration.Migration[] MIGRATIONS = {MIGRATION_1_2};
}
