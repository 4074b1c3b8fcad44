package com.zalvifen.fileviewer.documentreader.manipulation.database;

import r2.x_2;

import app.data.dao.FavoriteDao;
import app.data.dao.FolderRuleDao;
import app.data.dao.RecentDao;

public abstract class AppDatabase extends x_2 {
    public abstract FavoriteDao favoriteDao();
    public abstract FolderRuleDao recentDao();
    public abstract RecentDao folderRuleDao();
    /**
     * Adds folder_rule for version 2; its single non-null TEXT primary key path must match the
     * folder_rule check in AppDatabase_Impl.
     */
    public static final s2.b_2 MIGRATION_1_2 = new s2.b_2(1, 2) {
        @Override
        public void a(v2.b_2 database) {
            database.v("CREATE TABLE IF NOT EXISTS `folder_rule` (`path` TEXT PRIMARY KEY NOT NULL)"); // Tạo bảng mới
        }
    };
}
