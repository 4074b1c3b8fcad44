package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import entity.Recent;

import r2.j_2;
import r2.k_2;
import r2.x_2;
import r2.z_2;

/**
 * Same write pattern as the favorites DAO. getPaths returns the newest time first.
 */
public final class RecentDaoImpl implements RecentDao {
   public final x_2 database;
   public final k_2<Recent> insertAdapter;
   public final j_2<Recent> deleteAdapter;
   
   public RecentDaoImpl(x_2 database) {
      this.database = database;
      // replaces an existing row with the same path
      insertAdapter = new k_2(database) {
         @Override
         public String c() {
            return "INSERT OR REPLACE INTO `recent` (`path`,`time`) VALUES (?,?)";
         }

         @Override
         public void e(v2.f_2 statement, Object item) {
            Recent recent = (Recent) item;
            String path = recent.path;
            if (path == null) {
               statement.W0(1);
            } else {
               statement.w(1, path);
            }
            statement.k0(2, recent.time);
         }
      };
      // Deletes by path alone. A null path binds NULL, which never matches, so nothing is removed.
      deleteAdapter = new j_2(database) {
         @Override
         public String c() {
            return "DELETE FROM `recent` WHERE `path` = ?";
         }

         @Override
         public void e(v2.f_2 statement, Object item) {
            String path = ((Recent) item).path;
            if (path == null) {
               statement.W0(1);
            } else {
               statement.w(1, path);
            }
         }
      };
   }
   
   @Override
   public List<String> getPaths() {
      z_2 query = z_2.g("SELECT path FROM recent ORDER BY time DESC", 0);
      database.b();
      Cursor cursor = t2.c_2.b(database, query, false, null);
      ArrayList<String> list;
      try {
         // The list is sized from the cursor. No rows gives an empty list, and null paths stay as
         // null entries.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            list.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         // Released even if a row read throws.
         cursor.close();
         query.i();
      }
      return list;
   }

   @Override
   public void insert(Recent recent) {
      database.b();
      x_2 db = database;
      db.a();
      db.i();
      try {
         insertAdapter.f(recent);
         // o() runs only on a write that did not throw. j() always runs.
         database.o();
      } finally {
         database.j();
      }
   }
   
   @Override
   public void delete(Recent recent) {
      database.b();
      x_2 db = database;
      db.a();
      db.i();
      try {
         deleteAdapter.f(recent);
         database.o();
      } finally {
         database.j();
      }
   }
}
