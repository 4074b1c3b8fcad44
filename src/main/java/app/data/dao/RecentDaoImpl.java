/*
 * Keeps recent entries in a Room table of path and time, the same way favorites are stored. The
 * constructor prepares an upsert and a path-keyed delete. Insert and delete each run one adapter
 * call inside a transaction that rolls back on failure. getPaths returns the paths newest first.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import entity.Recent;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class RecentDaoImpl implements RecentDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<Recent> insertAdapter;
   public final EntityDeletionOrUpdateAdapter<Recent> deleteAdapter;
   
   public RecentDaoImpl(RoomDatabase database) {
      this.database = database;
      // replaces an existing row with the same path
      insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `recent` (`path`,`time`) VALUES (?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            Recent recent = (Recent) item;
            String path = recent.path;
            if (path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, path);
            }
            // Re-inserting a path with a newer time replaces its row, which moves that path to the
            // front of getPaths.
            statement.bindLong(2, recent.time);
         }
      };
      deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         public String createQuery() {
            // Only the path identifies the row to delete; a null path matches nothing.
            return "DELETE FROM `recent` WHERE `path` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            String path = ((Recent) item).path;
            if (path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, path);
            }
         }
      };
   }
   
   @Override
   public List<String> getPaths() {
      // Example: inserting a at time 1, b at time 2, then a again at time 3 yields [a, b].
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path FROM recent ORDER BY time DESC", 0);
      database.assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      ArrayList<String> list;
      try {
         // The row count sizes the list up front; an empty table gives an empty list, never null.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return list;
   }

   @Override
   public void insert(Recent recent) {
      // Both asserts run before beginTransaction, so a misuse throws without opening a
      // transaction.
      database.assertNotSuspendingTransaction();
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         insertAdapter.insert(recent);
         database.setTransactionSuccessful();
      } finally {
         // Runs on every exit; if setTransactionSuccessful was not reached, the insert is rolled
         // back.
         database.endTransaction();
      }
   }
   
   @Override
   public void delete(Recent recent) {
      database.assertNotSuspendingTransaction();
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         deleteAdapter.handle(recent);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }
}
