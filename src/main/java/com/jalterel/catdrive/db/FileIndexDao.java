/*
 * Maps FileIndex entities to the FILE_INDEX table for greenDAO. Properties fixes each field's
 * column position and name, createTable and dropTable manage the schema, bindValues writes an
 * entity into an insert or update statement, and readKey/readEntity build or refill an entity from
 * a cursor row. All of them rely on one column order, id at 0 through catsn at 9. A field added or
 * moved must change the Properties ordinal, the CREATE TABLE text, the bind index (ordinal + 1)
 * and the cursor offset together. An insert with a null id lets SQLite assign the key, and
 * updateKeyAfterInsert copies it back.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.projo.dbbean.FileIndex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "FILE_INDEX".
*/
public class FileIndexDao extends AbstractDao<FileIndex, Long> {

    /**
     * Table name; it must match the quoted name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_INDEX";

    /**
     * Properties of entity FileIndex.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the column offset used in readEntity,
         * and the last is the SQL column name. Only Id is the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NetPath = new Property(2, String.class, "netPath", false, "NET_PATH");
        public final static Property NetDir = new Property(3, String.class, "netDir", false, "NET_DIR");
        /**
         * Size and Time are primitive long, so their columns are NOT NULL and are always bound,
         * with no null check.
         */
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property LocalnailPath = new Property(5, String.class, "localnailPath", false, "LOCALNAIL_PATH");
        public final static Property LocalPath = new Property(6, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        /**
         * The property name keeps its capital S as "Source", while the column is SOURCE.
         */
        public final static Property Source = new Property(8, String.class, "Source", false, "SOURCE");
        public final static Property Catsn = new Property(9, String.class, "catsn", false, "CATSN");
    }


    public FileIndexDao(DaoConfig config) {
        super(config);
    }
    
    public FileIndexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_INDEX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NET_PATH\" TEXT," + // 2: netPath
                "\"NET_DIR\" TEXT," + // 3: netDir
                "\"SIZE\" INTEGER NOT NULL ," + // 4: size
                "\"LOCALNAIL_PATH\" TEXT," + // 5: localnailPath
                "\"LOCAL_PATH\" TEXT," + // 6: localPath
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"SOURCE\" TEXT," + // 8: Source
                "\"CATSN\" TEXT);"); // 9: catsn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_INDEX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileIndex entity) {
        // Clearing first resets every parameter to NULL, so a null field simply skips its bind and
        // is stored as NULL; without it a reused statement would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and INTEGER PRIMARY KEY AUTOINCREMENT then assigns a
        // new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String netPath = entity.getNetPath();
        if (netPath != null) {
            stmt.bindString(3, netPath);
        }
 
        String netDir = entity.getNetDir();
        if (netDir != null) {
            stmt.bindString(4, netDir);
        }
        // The bind index is ordinal + 1: size has ordinal 4 and goes to parameter 5, time has
        // ordinal 7 and goes to parameter 8.
        stmt.bindLong(5, entity.getSize());
 
        String localnailPath = entity.getLocalnailPath();
        if (localnailPath != null) {
            stmt.bindString(6, localnailPath);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
        stmt.bindLong(8, entity.getTime());
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(9, Source);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(10, catsn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileIndex entity) {
        // Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; both
        // must keep identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String netPath = entity.getNetPath();
        if (netPath != null) {
            stmt.bindString(3, netPath);
        }
 
        String netDir = entity.getNetDir();
        if (netDir != null) {
            stmt.bindString(4, netDir);
        }
        stmt.bindLong(5, entity.getSize());
 
        String localnailPath = entity.getLocalnailPath();
        if (localnailPath != null) {
            stmt.bindString(6, localnailPath);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(7, localPath);
        }
        stmt.bindLong(8, entity.getTime());
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(9, Source);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(10, catsn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which is not 0 when other
        // columns come before it in the row. A NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileIndex readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so NULL becomes null in the entity
        // instead of a default such as 0. Size and time are read directly because the schema
        // forbids NULL there.
        FileIndex entity = new FileIndex( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // netPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // netDir
            cursor.getLong(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localnailPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // localPath
            cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Source
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // catsn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileIndex entity, int offset) {
        // Refills an existing entity in place, every field including id, with the same
        // column-to-field mapping as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNetPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNetDir(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setLocalnailPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCatsn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileIndex entity, long rowId) {
        // Stores the database-assigned row id in the entity, so a later update or delete addresses
        // that row; the returned value serves as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileIndex entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileIndex entity) {
        // A null id marks an entity that has not been inserted and has no row to update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() and refresh for this entity type.
        return true;
    }
    
}
