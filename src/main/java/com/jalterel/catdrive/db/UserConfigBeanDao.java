/*
 * Maps UserConfigBean objects to a table keyed by an auto-incrementing _id, through greenDAO's
 * AbstractDao. bindValues writes fields into 1-based statement parameters, and readEntity and
 * readKey read them back from 0-based cursor offsets. After an insert, updateKeyAfterInsert copies
 * the new row id into the entity. getKey and hasKey then let greenDAO treat the entity as
 * persisted. The two booleans are stored as 0 or 1 integers.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.bean.UserConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_CONFIG_BEAN".
*/
public class UserConfigBeanDao extends AbstractDao<UserConfigBean, Long> {

    /**
     * createTable and dropTable repeat this name literally rather than using the constant.
     */
    public static final String TABLENAME = "USER_CONFIG_BEAN";

    /**
     * Properties of entity UserConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag is true. It is a boxed Long, so null
         * means the entity has not been inserted yet.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Catsn = new Property(1, String.class, "catsn", false, "CATSN");
        public final static Property LocalBackDir = new Property(2, String.class, "localBackDir", false, "LOCAL_BACK_DIR");
        public final static Property CatBackDir = new Property(3, String.class, "catBackDir", false, "CAT_BACK_DIR");
        /**
         * Each boolean becomes an INTEGER NOT NULL column holding 0 or 1, converted in bindValues
         * and readEntity.
         */
        public final static Property AutoBackUp = new Property(4, boolean.class, "autoBackUp", false, "AUTO_BACK_UP");
        public final static Property AutoBackUpTraffic = new Property(5, boolean.class, "autoBackUpTraffic", false, "AUTO_BACK_UP_TRAFFIC");
    }


    public UserConfigBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid. AUTOINCREMENT keeps ids
        // from being reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CONFIG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CATSN\" TEXT," + // 1: catsn
                "\"LOCAL_BACK_DIR\" TEXT," + // 2: localBackDir
                "\"CAT_BACK_DIR\" TEXT," + // 3: catBackDir
                "\"AUTO_BACK_UP\" INTEGER NOT NULL ," + // 4: autoBackUp
                "\"AUTO_BACK_UP_TRAFFIC\" INTEGER NOT NULL );"); // 5: autoBackUpTraffic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserConfigBean entity) {
        // Clearing matters because null fields are skipped: an unbound parameter is NULL, not the
        // previous entity's value.
        stmt.clearBindings();
 
        // Leaving _id unbound when it is null makes SQLite assign the next id on insert.
        // updateKeyAfterInsert then stores that id on the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(2, catsn);
        }
 
        String localBackDir = entity.getLocalBackDir();
        if (localBackDir != null) {
            stmt.bindString(3, localBackDir);
        }
 
        String catBackDir = entity.getCatBackDir();
        if (catBackDir != null) {
            stmt.bindString(4, catBackDir);
        }
        // true is stored as 1 and false as 0. readEntity maps back with != 0, so any nonzero
        // value, for example 2, reads as true.
        stmt.bindLong(5, entity.getAutoBackUp() ? 1L: 0L);
        stmt.bindLong(6, entity.getAutoBackUpTraffic() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserConfigBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type, so the two must
        // be changed together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(2, catsn);
        }
 
        String localBackDir = entity.getLocalBackDir();
        if (localBackDir != null) {
            stmt.bindString(3, localBackDir);
        }
 
        String catBackDir = entity.getCatBackDir();
        if (catBackDir != null) {
            stmt.bindString(4, catBackDir);
        }
        stmt.bindLong(5, entity.getAutoBackUp() ? 1L: 0L);
        stmt.bindLong(6, entity.getAutoBackUpTraffic() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id. A NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserConfigBean readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor. With offset 0 it reads columns
        // 0–5, in the same order as Properties.
        UserConfigBean entity = new UserConfigBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catsn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localBackDir
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catBackDir
            cursor.getShort(offset + 4) != 0, // autoBackUp
            cursor.getShort(offset + 5) != 0 // autoBackUpTraffic
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserConfigBean entity, int offset) {
        // Overwrites every field of an existing instance, including _id, from the same column
        // positions.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatsn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalBackDir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatBackDir(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoBackUp(cursor.getShort(offset + 4) != 0);
        entity.setAutoBackUpTraffic(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserConfigBean entity, long rowId) {
        // Because _id aliases rowid, the rowId SQLite returns is exactly the new _id. For example,
        // the third insert into an empty table yields 3.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserConfigBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserConfigBean entity) {
        // Becomes true once an insert or a load has set _id.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
