/*
 * migrate works in three passes that must stay in this order. First it backs up every existing
 * table into a temp copy. Then it drops and recreates all the listed tables through their DAO's
 * generated static methods. Last, it restores the shared columns from each backup and drops the
 * backup. DAOs whose table did not exist before are only created, since nothing was backed up for
 * them, and any failure to call a DAO method is rethrown unchecked.
 */
package com.jalterel.catdrive.utils;

import android.database.Cursor;
import android.text.TextUtils;

import com.jalterel.catdrive.core.util.LogUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the rows of greenDAO tables over a schema change: each table is copied to a temporary
 * table, dropped and created again from its DAO, and the columns that both shapes share are
 * copied back. Columns that are new start empty; columns that are gone are dropped.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";
    /**
     * Created lazily on the first getInstance; the helper holds no state of its own.
     */
    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<Class<? extends AbstractDao<?, ?>>> existing = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            if (tableExists(db, tableName)) {
                // Clears any leftover backup with the same name, so that CREATE ... AS SELECT
                // cannot fail on it.
                db.execSQL("DROP TABLE IF EXISTS \"" + tableName + TEMP_SUFFIX + "\"");
                // A TEMP table lives in SQLite's temp schema for this connection only, and CREATE
                // AS SELECT copies the rows and column names but not keys or constraints.
                db.execSQL("CREATE TEMP TABLE \"" + tableName + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + tableName + "\"");
                existing.add(daoClass);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // dropTable with true adds IF EXISTS, so DAOs with no table yet pass. createTable with
            // false omits IF NOT EXISTS, which works because the table was just dropped.
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : existing) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String tableName = config.tablename;
            String tempTableName = tableName + TEMP_SUFFIX;
            List<String> oldColumns = getColumns(db, tempTableName);
            List<String> shared = new ArrayList<>();
            // Only columns of the new schema that also exist in the backup are copied, matched by
            // exact name; old A, B, C and new A, C, D copy A and C, and D is left null or at its
            // default.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            // With no shared column, the rows are not carried over, but the backup is still
            // dropped.
            if (!shared.isEmpty()) {
                String columns = TextUtils.join(",", shared);
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + columns + ") SELECT " + columns + " FROM \"" + tempTableName + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTableName + "\"");
            LogUtils.LogE("MigrationHelper: " + tableName + " " + shared);
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName});
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still reports the table's column names.
            cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Calls the generated static dropTable / createTable(Database, boolean) of a DAO.
     */
    private static void callStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            // Looks the method up on the DAO class itself with the (Database, boolean) signature,
            // and invokes it with a null receiver because it is static.
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            throw new RuntimeException("MigrationHelper: " + daoClass.getSimpleName() + "." + name, e);
        }
    }
}
