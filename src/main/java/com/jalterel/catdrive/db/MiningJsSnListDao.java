/*
 * Maps MiningJsSnList objects to rows of a six-column SQLite table that has no primary key, using
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. Both bindValues overloads
 * write an entity's fields into a prepared statement by 1-based parameter index. readEntity reads
 * them back from a cursor at 0-based column offsets. The column order in Properties, createTable,
 * bindValues and readEntity must stay identical, since each relies on position rather than name.
 * Every key method returns null or false, so rows cannot be found by key.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.view.activity.mining.MiningJsSnList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINING_JS_SN_LIST".
 */
public class MiningJsSnListDao extends AbstractDao<MiningJsSnList, Void> {

    /**
     * The SQL in createTable and dropTable spells the table name out instead of using this
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "MINING_JS_SN_LIST";

    /**
     * Properties of entity MiningJsSnList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are the ordinal, the Java type, the field name, the primary-key flag and
         * the column name. The flag is false on all six properties, which is why the DAO's key
         * type is Void.
         */
        public final static Property Sn = new Property(0, String.class, "sn", false, "SN");
        public final static Property Cat_name = new Property(1, String.class, "cat_name", false, "CAT_NAME");
        public final static Property Cat_photo = new Property(2, String.class, "cat_photo", false, "CAT_PHOTO");
        /**
         * A primitive long maps to an INTEGER NOT NULL column, and readEntity reads it without an
         * isNull check.
         */
        public final static Property System_type = new Property(3, long.class, "system_type", false, "SYSTEM_TYPE");
        /**
         * SELECT is an SQL keyword, so the column only works because createTable double-quotes it.
         * Any hand-written SQL that uses this column must quote it too.
         */
        public final static Property Select = new Property(4, long.class, "select", false, "SELECT");
        public final static Property Cat_type = new Property(5, String.class, "cat_type", false, "CAT_TYPE");
    }


    public MiningJsSnListDao(DaoConfig config) {
        super(config);
    }
    
    public MiningJsSnListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MINING_JS_SN_LIST\" (" + //
                "\"SN\" TEXT," + // 0: sn
                "\"CAT_NAME\" TEXT," + // 1: cat_name
                "\"CAT_PHOTO\" TEXT," + // 2: cat_photo
                "\"SYSTEM_TYPE\" INTEGER NOT NULL ," + // 3: system_type
                "\"SELECT\" INTEGER NOT NULL ," + // 4: select
                "\"CAT_TYPE\" TEXT);"); // 5: cat_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINING_JS_SN_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MiningJsSnList entity) {
        // The statement is reused across entities and null strings are skipped below. Clearing
        // resets every parameter to NULL so that a previous entity's value cannot leak into a
        // skipped slot.
        stmt.clearBindings();

        String sn = entity.getSn();
        if (sn != null) {
            // Parameter indexes are 1-based, one more than the Property ordinal: sn is ordinal 0
            // but parameter 1.
            stmt.bindString(1, sn);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.bindString(2, cat_name);
        }
 
        String cat_photo = entity.getCat_photo();
        if (cat_photo != null) {
            stmt.bindString(3, cat_photo);
        }
        // The two primitive columns are always bound, matching their NOT NULL constraint.
        stmt.bindLong(4, entity.getSystem_type());
        stmt.bindLong(5, entity.getSelect());
 
        String cat_type = entity.getCat_type();
        if (cat_type != null) {
            stmt.bindString(6, cat_type);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MiningJsSnList entity) {
        // Same binding as the DatabaseStatement overload, but for the platform statement type, so
        // the two must be edited together.
        stmt.clearBindings();

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(1, sn);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.bindString(2, cat_name);
        }
 
        String cat_photo = entity.getCat_photo();
        if (cat_photo != null) {
            stmt.bindString(3, cat_photo);
        }
        stmt.bindLong(4, entity.getSystem_type());
        stmt.bindLong(5, entity.getSelect());
 
        String cat_type = entity.getCat_type();
        if (cat_type != null) {
            stmt.bindString(6, cat_type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MiningJsSnList readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 0 it reads
        // columns 0–5, and with offset 3 (three columns of another entity first) it reads columns
        // 3–8.
        MiningJsSnList entity = new MiningJsSnList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sn
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cat_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cat_photo
            cursor.getLong(offset + 3), // system_type
            cursor.getLong(offset + 4), // select
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cat_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MiningJsSnList entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions as the
        // constructor path above.
        entity.setSn(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCat_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCat_photo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSystem_type(cursor.getLong(offset + 3));
        entity.setSelect(cursor.getLong(offset + 4));
        entity.setCat_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MiningJsSnList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MiningJsSnList entity) {
        return null;
    }

    @Override
    public boolean hasKey(MiningJsSnList entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
