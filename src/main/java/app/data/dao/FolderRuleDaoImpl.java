package app.data.dao;

import android.database.Cursor;

import com.zalvifen.fileviewer.documentreader.manipulation.model.FolderRule;

import java.util.ArrayList;
import java.util.List;

import r2.j_2;
import r2.k_2;
import r2.x_2;
import r2.z_2;

/**
 * The table has only a path column. getRules has no ORDER BY, so its rows come in no specified
 * order.
 */
public final class FolderRuleDaoImpl implements FolderRuleDao {
   public final x_2 database;
   public final k_2<FolderRule> insertAdapter;
   public final j_2<FolderRule> deleteAdapter;
   
   public FolderRuleDaoImpl(x_2 database) {
      this.database = database;
      // replaces an existing row with the same path
      insertAdapter = new k_2(database) {
         @Override
         public String c() {
            return "INSERT OR REPLACE INTO `folder_rule` (`path`) VALUES (?)";
         }

         @Override
         public void e(v2.f_2 statement, Object item) {
            FolderRule rule = (FolderRule) item;
            if (rule.getPath() == null) {
               statement.W0(1);
            } else {
               statement.w(1, rule.getPath());
            }
         }
      };
      // A null path binds NULL, which `path = ?` never matches, so that delete removes nothing.
      deleteAdapter = new j_2(database) {
         @Override
         public String c() {
            return "DELETE FROM `folder_rule` WHERE `path` = ?";
         }

         @Override
         public void e(v2.f_2 statement, Object item) {
            FolderRule rule = (FolderRule) item;
            if (rule.getPath() == null) {
               statement.W0(1);
            } else {
               statement.w(1, rule.getPath());
            }
         }
      };
   }
   
   @Override
   public List<FolderRule> getRules() {
      z_2 query = z_2.g("SELECT path FROM folder_rule", 0);
      database.b();
      Cursor cursor = t2.c_2.b(database, query, false, null);
      ArrayList<FolderRule> list;
      try {
         // Each row becomes a new FolderRule. An empty table gives an empty list.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            String path = cursor.isNull(0) ? null : cursor.getString(0);
            list.add(new FolderRule(path));
         }
      } finally {
         // Released even if building a rule throws.
         cursor.close();
         query.i();
      }
      return list;
   }
   
   @Override
   public void delete(FolderRule folderRule) {
      database.b();
      x_2 db = database;
      db.a();
      db.i();
      try {
         deleteAdapter.f(folderRule);
         // o() is reached only if the delete did not throw. j() always runs from finally.
         database.o();
      } finally {
         database.j();
      }
   }

   @Override
   public void insert(FolderRule folderRule) {
      database.b();
      x_2 db = database;
      db.a();
      db.i();
      try {
         insertAdapter.f(folderRule);
         database.o();
      } finally {
         database.j();
      }
   }
}
