/*
 * Implements favorite storage on Room with hand-written SQL over a favorite table of path and
 * time. The constructor builds an upsert adapter and a delete adapter keyed by path. Insert and
 * delete each run one of them inside a transaction that commits only if the call returns normally.
 * Both readers list rows newest first, and they close the cursor and release the pooled query in
 * finally, even when reading throws.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import entity.Favorite;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FavoriteDaoImpl implements FavoriteDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<Favorite> insertAdapter;
   public final EntityDeletionOrUpdateAdapter<Favorite> deleteAdapter;

   public FavoriteDaoImpl(RoomDatabase database) {
      this.database = database;
      // replaces an existing row with the same path
      insertAdapter = new EntityInsertionAdapter(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            Favorite favorite = (Favorite) item;
            String path = favorite.path;
            // A null path is bound as SQL NULL instead of being passed to bindString.
            if (path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, path);
            }
            // time is a primitive long, so it is bound with no null case; both readers sort on it.
            statement.bindLong(2, favorite.time);
         }
      };
      deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
         @Override
         public String createQuery() {
            // Only path selects the row, so time on the passed object is ignored; a null path
            // binds NULL, which equals nothing in SQL, so nothing is deleted.
            return "DELETE FROM `favorite` WHERE `path` = ?";
         }

         @Override
         public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
            String path = ((Favorite) item).path;
            if (path == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, path);
            }
         }
      };
   }

   @Override
   public void delete(Favorite favorite) {
      // Both asserts throw before a transaction is opened: inside a suspending transaction, or on
      // the main thread unless the database permits it.
      database.assertNotSuspendingTransaction();
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         deleteAdapter.handle(favorite);
         database.setTransactionSuccessful();
      } finally {
         // If setTransactionSuccessful has not run, endTransaction rolls back, so a failing delete
         // leaves the table unchanged.
         database.endTransaction();
      }
   }

   @Override
   public void insert(Favorite favorite) {
      database.assertNotSuspendingTransaction();
      RoomDatabase db = database;
      db.assertNotMainThread();
      db.beginTransaction();
      try {
         insertAdapter.insert(favorite);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public List<String> getPaths() {
      // Example: rows a at time 5 and b at time 9 give [b, a]; an empty table gives an empty list.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path FROM favorite ORDER BY time DESC", 0);
      database.assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      ArrayList<String> list;
      try {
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
   public List<Favorite> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY time DESC", 0);
      database.assertNotSuspendingTransaction();
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
      ArrayList<Favorite> list;
      try {
         // Looked up by name, so a path or time column missing from the SELECT * result throws
         // instead of reading the wrong column.
         int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
         int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
            long time = cursor.getLong(timeIndex);
            list.add(new Favorite(path, time));
         }
      } finally {
         cursor.close();
         query.release();
      }
      return list;
   }
}
