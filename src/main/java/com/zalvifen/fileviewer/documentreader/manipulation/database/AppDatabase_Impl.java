/*
 * Implements the abstract database. It builds the open helper whose delegate creates, drops, opens
 * and validates the favorite, recent and folder_rule tables at schema version 2, sets up change
 * tracking on those tables, and hands out DAOs built on first use. Room calls createOpenHelper
 * with the builder's configuration. onOpen then stores the live database and starts the
 * invalidation tracker before registered callbacks see it. The three DAO fields are shared across
 * threads and each is filled once under the instance lock. clearAllTables empties every table in
 * one transaction and then compacts the file.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDaoImpl;
import app.data.dao.FolderRuleDao;
import app.data.dao.FolderRuleDaoImpl;
import app.data.dao.RecentDao;
import app.data.dao.RecentDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until favoriteDao first runs; volatile so a thread that skips the lock still
  // sees a fully constructed instance.
  public volatile FavoriteDao _favoriteDao;

  // Same lazy cache, filled by recentDao.
  public volatile RecentDao _recentDao;

  // Same lazy cache, filled by folderRuleDao.
  public volatile FolderRuleDao _folderRuleDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version; a file stored at an older version is upgraded through the
    // registered migrations before this delegate validates it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // path is the primary key, so each path appears at most once per table; time is a required
        // integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        // Reads back the same as the table MIGRATION_1_2 creates, so fresh installs and upgraded
        // files pass the same validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `folder_rule` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash. INSERT OR REPLACE keeps it a single row. Any schema
        // change needs this hash and the one passed to RoomOpenHelper updated together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a33ae5d1e5277ecba2252625b27509b')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the three data tables are dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `recent`");
        db.execSQL("DROP TABLE IF EXISTS `folder_rule`");
        // Each registered callback is only checked for null here; a null entry throws
        // NullPointerException.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mDatabase is assigned first, so it is already set while the tracker and each callback run with db.
        AppDatabase_Impl.this.mDatabase = db;
        // Starts change tracking for the three tables on this connection, so writes from now on
        // reach observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Called before any migration step runs; Room's utility removes FTS synchronization
        // triggers from db.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      // Checks each table in turn against what TableInfo.read finds in db; columns, foreign keys
      // and indices must all match. The first mismatch returns an invalid result whose message
      // lists the expected and the found layout. The result is valid only when all three tables
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavorite = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // Column arguments: name, declared type, not-null flag and primary key position, where 1
        // marks the first key column and 0 means the column is not in the key; the default value
        // is null.
        _columnsFavorite.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 1, null, 1));
        _columnsFavorite.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFavorite = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFavorite = new androidx.room.util.TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final androidx.room.util.TableInfo _existingFavorite = androidx.room.util.TableInfo.read(db, "favorite");
        // Example: if an existing favorite.time column allowed nulls, it would read back with
        // not-null false, the comparison would fail, and the message would name favorite.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.zalvifen.fileviewer.documentreader.manipulation.database.model.FavoriteFile).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRecent = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsRecent.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 1, null, 1));
        _columnsRecent.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRecent = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRecent = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRecent = new androidx.room.util.TableInfo("recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final androidx.room.util.TableInfo _existingRecent = androidx.room.util.TableInfo.read(db, "recent");
        if (!_infoRecent.equals(_existingRecent)) {
          return new RoomOpenHelper.ValidationResult(false, "recent(com.zalvifen.fileviewer.documentreader.manipulation.database.model.RecentFile).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFolderRule = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsFolderRule.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFolderRule = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFolderRule = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFolderRule = new androidx.room.util.TableInfo("folder_rule", _columnsFolderRule, _foreignKeysFolderRule, _indicesFolderRule);
        final androidx.room.util.TableInfo _existingFolderRule = androidx.room.util.TableInfo.read(db, "folder_rule");
        if (!_infoFolderRule.equals(_existingFolderRule)) {
          return new RoomOpenHelper.ValidationResult(false, "folder_rule(com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule).\n"
                  + " Expected:\n" + _infoFolderRule + "\n"
                  + " Found:\n" + _existingFolderRule);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a33ae5d1e5277ecba2252625b27509b", "1b6d1df39a2a075b78a8c16991e4ac6a");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context fails here, before the factory is asked for a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The concrete helper comes from the factory the builder configured, so the SQLite
    // implementation is whichever one was supplied there.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the three
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","recent","folder_rule");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // None of the DAOs needs a type converter, so each maps to an empty list.
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FolderRuleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared here or in getAutoMigrations. The version 1 to 2 step comes from
    // MIGRATION_1_2.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list; adding to it throws
    // UnsupportedOperationException.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked locking: later calls return through the unlocked volatile read. First callers
    // lock on this and check again, so two racing threads still create only one FavoriteDaoImpl.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public RecentDao recentDao() {
    // Same double-checked pattern as favoriteDao, under the same lock.
    if (_recentDao != null) {
      return _recentDao;
    } else {
      synchronized(this) {
        if(_recentDao == null) {
          _recentDao = new RecentDaoImpl(this);
        }
        return _recentDao;
      }
    }
  }

  @Override
  public FolderRuleDao folderRuleDao() {
    // Same pattern again for the folder-rule DAO.
    if (_folderRuleDao != null) {
      return _folderRuleDao;
    } else {
      synchronized(this) {
        if(_folderRuleDao == null) {
          _folderRuleDao = new FolderRuleDaoImpl(this);
        }
        return _folderRuleDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `recent`");
      _db.execSQL("DELETE FROM `folder_rule`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws; without setTransactionSuccessful the deletes are rolled back
      // here.
      super.endTransaction();
      // Forces a full write-ahead log checkpoint before compaction; the returned cursor is closed
      // at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
