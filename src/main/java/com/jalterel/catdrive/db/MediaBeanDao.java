/*
 * Maps MediaBean entities to the two-column MEDIA_BEAN table: an auto-incremented id and the catsn
 * text. Properties, the CREATE TABLE text, the bind indexes (ordinal + 1) and the cursor offsets
 * all follow that order and must change together. greenDAO calls bindValues for inserts and
 * updates, and readEntity for query results. A null id on insert lets SQLite choose one, which
 * updateKeyAfterInsert stores back into the entity.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.projo.dbbean.MediaBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "MEDIA_BEAN".
*/
public class MediaBeanDao extends AbstractDao<MediaBean, Long> {

    public static final String TABLENAME = "MEDIA_BEAN";

    /**
     * Properties of entity MediaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id"; ordinal 1 is CATSN, read at cursor offset + 1 and
         * bound to parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Catsn = new Property(1, String.class, "catsn", false, "CATSN");
    }


    public MediaBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MediaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are nullable; with ifNotExists false this fails on an already existing
        // table.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATSN\" TEXT);"); // 1: catsn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediaBean entity) {
        // Clearing first means a null catsn leaves parameter 2 NULL rather than a value from an
        // earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(2, catsn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediaBean entity) {
        // Mirrors the DatabaseStatement overload for the SQLiteStatement path; the indexes must
        // match.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(2, catsn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MediaBean readEntity(Cursor cursor, int offset) {
        // A NULL CATSN becomes a null catsn, not an empty string.
        MediaBean entity = new MediaBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // catsn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MediaBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatsn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MediaBean entity, long rowId) {
        // Copies the new row id into the entity; in a freshly created empty table the first insert
        // gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MediaBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MediaBean entity) {
        // True once an id is present, meaning the entity has a row that can be updated.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
