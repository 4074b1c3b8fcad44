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

import r2.h;
import r2.o_2;
import r2.y_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile FavoriteDao _favoriteDao;

  public volatile FolderRuleDao _recentDao;

  public volatile RecentDao _folderRuleDao;

  @Override
  public v2.c_2 d(h config) {
    // Version 2 is passed here. The first hash after the callback must equal the identity_hash
    // written into room_master_table below, or the two drift apart.
    final y_2 _openCallback = new y_2(config, new y_2.a_2(2) {
      @Override
      public void a(v2.b_2 db) {
        // Creates all three tables from scratch. IF NOT EXISTS keeps a rerun harmless when a table
        // is already present.
        db.v("CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.v("CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.v("CREATE TABLE IF NOT EXISTS `folder_rule` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))");
        db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash. INSERT OR REPLACE keeps it a single row. Any schema
        // change needs this hash and the one passed to y_2 updated together.
        db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a33ae5d1e5277ecba2252625b27509b')");
      }

      @Override
      public void b(v2.b_2 db) {
        // Drops every table this schema creates. A new table needs a matching DROP here or it
        // survives the reset.
        db.v("DROP TABLE IF EXISTS `favorite`");
        db.v("DROP TABLE IF EXISTS `recent`");
        db.v("DROP TABLE IF EXISTS `folder_rule`");
        // Throws NullPointerException if any entry of f is null.
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(v2.b_2 db) {
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(v2.b_2 db) {
        // a_5 is assigned first, so it is already set while k and each entry of f run with db.
        AppDatabase_Impl.this.a_5 = db;
        AppDatabase_Impl.this.k(db);
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).a(db);
          }
        }
      }

      @Override
      public void f(v2.b_2 db) {
        t2.c_2.a(db);
      }

      @Override
      public void e(v2.b_2 db) {
      }

      @Override
      public y_2.b_2 g(v2.b_2 db) {
        // The expected columns must match the CREATE TABLE for favorite above. Any difference
        // returns a failed result carrying both the expected and the found description.
        final HashMap<String, t2.d_2.a_2> _columnsFavorite = new HashMap<String, t2.d_2.a_2>(2);
        _columnsFavorite.put("path", new t2.d_2.a_2("path", "TEXT", true, 1, null, 1));
        _columnsFavorite.put("time", new t2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<t2.d_2.b_2> _foreignKeysFavorite = new HashSet<t2.d_2.b_2>(0);
        final HashSet<t2.d_2.d_3> _indicesFavorite = new HashSet<t2.d_2.d_3>(0);
        final t2.d_2 _infoFavorite = new t2.d_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final t2.d_2 _existingFavorite = t2.d_2.a(db, "favorite");
        // Returns at the first table that differs, so the tables after it are not checked.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new y_2.b_2(false, "favorite(com.zalvifen.fileviewer.documentreader.manipulation.database.model.FavoriteFile).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, t2.d_2.a_2> _columnsRecent = new HashMap<String, t2.d_2.a_2>(2);
        _columnsRecent.put("path", new t2.d_2.a_2("path", "TEXT", true, 1, null, 1));
        _columnsRecent.put("time", new t2.d_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<t2.d_2.b_2> _foreignKeysRecent = new HashSet<t2.d_2.b_2>(0);
        final HashSet<t2.d_2.d_3> _indicesRecent = new HashSet<t2.d_2.d_3>(0);
        final t2.d_2 _infoRecent = new t2.d_2("recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final t2.d_2 _existingRecent = t2.d_2.a(db, "recent");
        if (!_infoRecent.equals(_existingRecent)) {
          return new y_2.b_2(false, "recent(com.zalvifen.fileviewer.documentreader.manipulation.database.model.RecentFile).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        final HashMap<String, t2.d_2.a_2> _columnsFolderRule = new HashMap<String, t2.d_2.a_2>(1);
        _columnsFolderRule.put("path", new t2.d_2.a_2("path", "TEXT", true, 1, null, 1));
        final HashSet<t2.d_2.b_2> _foreignKeysFolderRule = new HashSet<t2.d_2.b_2>(0);
        final HashSet<t2.d_2.d_3> _indicesFolderRule = new HashSet<t2.d_2.d_3>(0);
        final t2.d_2 _infoFolderRule = new t2.d_2("folder_rule", _columnsFolderRule, _foreignKeysFolderRule, _indicesFolderRule);
        final t2.d_2 _existingFolderRule = t2.d_2.a(db, "folder_rule");
        if (!_infoFolderRule.equals(_existingFolderRule)) {
          return new y_2.b_2(false, "folder_rule(com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule).\n"
                  + " Expected:\n" + _infoFolderRule + "\n"
                  + " Found:\n" + _existingFolderRule);
        }
        // Reached only when favorite, recent and folder_rule all match.
        return new y_2.b_2(true, null);
      }
    }, "2a33ae5d1e5277ecba2252625b27509b", "1b6d1df39a2a075b78a8c16991e4ac6a");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context fails here, before config.a is asked for a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v2.c_2.b_2 _sqliteConfig = new v2.c_2.b_2(_context, _name, _openCallback, false, false);
    final v2.c_2 _helper = config.a.b(_sqliteConfig);
    return _helper;
  }

  @Override
  public o_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the three tables by name. A new table must be added here as well as to the create,
    // drop and check steps.
    return new o_2(this, _shadowTablesMap, _viewTables, "favorite","recent","folder_rule");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Each DAO maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FolderRuleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RecentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends s2.a_2>> f() {
    // No automatic migrations are declared here or in e. The version 1 to 2 step comes from
    // MIGRATION_1_2.
    final HashSet<Class<? extends s2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends s2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<s2.b_2> e(
      Map<Class<? extends s2.a_2>, s2.a_2> autoMigrationSpecs) {
    final List<s2.b_2> _autoMigrations = Arrays.asList(new s2.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked creation. The volatile field makes the unlocked read see a fully built DAO.
    // The second check inside the lock stops two threads from each creating one.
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
  public FolderRuleDao recentDao() {
    // Same double-checked creation as favoriteDao.
    if (_recentDao != null) {
      return _recentDao;
    } else {
      synchronized(this) {
        if(_recentDao == null) {
          _recentDao = new FolderRuleDaoImpl(this);
        }
        return _recentDao;
      }
    }
  }

  @Override
  public RecentDao folderRuleDao() {
    // Same double-checked creation as favoriteDao.
    if (_folderRuleDao != null) {
      return _folderRuleDao;
    } else {
      synchronized(this) {
        if(_folderRuleDao == null) {
          _folderRuleDao = new RecentDaoImpl(this);
        }
        return _folderRuleDao;
      }
    }
  }
}
