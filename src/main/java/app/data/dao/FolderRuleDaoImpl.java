/*
 * Stores folder rules in a Room table whose only column is path, using hand-written SQL. The
 * constructor prepares an upsert adapter and a delete adapter keyed by path. Insert and delete run
 * them on the calling thread inside a transaction that commits only if no exception is thrown.
 * getRules reads every stored path back into new FolderRule objects.
 */
package app.data.dao;

import android.database.Cursor;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FolderRuleDaoImpl implements FolderRuleDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<FolderRule> insertAdapter;
   public final EntityDeletionOrUpdateAdapter<FolderRule> deleteAdapter;
   
   public FolderRuleDaoImpl(RoomDatabase database) {
      this.database = database;
      // replaces an existing row with the same path
      insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `folder_rule` (`path`) VALUES (?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            FolderRule rule = (FolderRule) item;
            // A null path is bound as SQL NULL rather than passed to bindString.
            if (rule.getPath() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, rule.getPath());
            }
         }
      };
      deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         public String createQuery() {
            // A rule with a null path binds NULL, which equals no row in SQL, so such a delete
            // removes nothing.
            return "DELETE FROM `folder_rule` WHERE `path` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            FolderRule rule = (FolderRule) item;
            if (rule.getPath() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, rule.getPath());
            }
         }
      };
   }
   
   @Override
   public List<FolderRule> getRules() {
      // There is no ORDER BY, so rules come back in whatever order SQLite returns rows; callers
      // cannot rely on insertion order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path FROM folder_rule", 0);
      database.assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      ArrayList<FolderRule> list;
      try {
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String path = cursor.isNull(0) ? null : cursor.getString(0);
            list.add(new FolderRule(path));
         }
      } finally {
         cursor.close();
         // Released in finally so the pooled query is returned even if reading the cursor throws.
         query.release();
      }
      return list;
   }
   
   @Override
   public void delete(FolderRule folderRule) {
      // Fails fast when called inside a suspending transaction or, unless the database permits it,
      // from the main thread, before any transaction opens.
      database.assertNotSuspendingTransaction();
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         deleteAdapter.handle(folderRule);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void insert(FolderRule folderRule) {
      database.assertNotSuspendingTransaction();
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         insertAdapter.insert(folderRule);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }
}
