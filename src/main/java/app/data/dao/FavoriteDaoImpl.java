package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import entity.Favorite;

import r2.j_2;
import r2.k_2;
import r2.x_2;
import r2.z_2;

/**
 * Writes go through prepared adapters wrapped in the database calls below; both reads order rows
 * by time, newest first.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
   public final x_2 database;
   public final k_2<Favorite> insertAdapter;
   public final j_2<Favorite> deleteAdapter;

   public FavoriteDaoImpl(x_2 database) {
      this.database = database;
      // replaces an existing row with the same path
      insertAdapter = new k_2(database) {
         @Override
         public String c() {
            return "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)";
         }

         @Override
         public void e(v2.f_2 statement, Object item) {
            Favorite favorite = (Favorite) item;
            String path = favorite.path;
            if (path == null) {
               statement.W0(1);
            } else {
               statement.w(1, path);
            }
            statement.k0(2, favorite.time);
         }
      };
      // A null path binds NULL, and `path = NULL` never matches in SQL, so such a delete removes
      // nothing. The stored time plays no part in matching.
      deleteAdapter = new j_2(database) {
         @Override
         public String c() {
            return "DELETE FROM `favorite` WHERE `path` = ?";
         }

         @Override
         public void e(v2.f_2 statement, Object item) {
            String path = ((Favorite) item).path;
            if (path == null) {
               statement.W0(1);
            } else {
               statement.w(1, path);
            }
         }
      };
   }

   @Override
   public void delete(Favorite favorite) {
      database.b();
      x_2 db = database;
      db.a();
      db.i();
      try {
         deleteAdapter.f(favorite);
         // o() is reached only if the adapter call returns without throwing. j() sits in finally,
         // so it runs even when the write fails.
         database.o();
      } finally {
         database.j();
      }
   }

   @Override
   public void insert(Favorite favorite) {
      database.b();
      x_2 db = database;
      db.a();
      db.i();
      try {
         insertAdapter.f(favorite);
         database.o();
      } finally {
         database.j();
      }
   }

   @Override
   public List<String> getPaths() {
      z_2 query = z_2.g("SELECT path FROM favorite ORDER BY time DESC", 0);
      database.b();
      Cursor cursor = t2.c_2.b(database, query, false, null);
      ArrayList<String> list;
      try {
         // getCount() sizes the list up front. An empty table gives an empty list, never null.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // Null paths are kept as null entries rather than skipped.
            list.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         // The cursor and the query are released even if reading a row throws.
         cursor.close();
         query.i();
      }
      return list;
   }

   @Override
   public List<Favorite> getAll() {
      z_2 query = z_2.g("SELECT * FROM favorite ORDER BY time DESC", 0);
      database.b();
      Cursor cursor = t2.c_2.b(database, query, false, null);
      ArrayList<Favorite> list;
      try {
         // Columns are looked up by name because SELECT * takes its column order from the table
         // definition.
         int pathIndex = t2.b_2.a(cursor, "path");
         int timeIndex = t2.b_2.a(cursor, "time");
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
            long time = cursor.getLong(timeIndex);
            list.add(new Favorite(path, time));
         }
      } finally {
         cursor.close();
         query.i();
      }
      return list;
   }
}
