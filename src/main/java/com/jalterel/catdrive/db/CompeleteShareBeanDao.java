/*
 * Maps CompeleteShareBean objects to rows of the COMPELETE_SHARE_BEAN table for greenDAO. A row
 * holds a nullable Long _id key and three nullable text columns: session, catsn and pid. The
 * Properties ordinals, the createTable column order, the bind positions (ordinal plus one) and the
 * cursor columns (offset plus ordinal) must stay in step. _id is left unbound when null so SQLite
 * assigns it, and updateKeyAfterInsert copies the new rowId back onto the bean.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.bean.CompeleteShareBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COMPELETE_SHARE_BEAN".
*/
public class CompeleteShareBeanDao extends AbstractDao<CompeleteShareBean, Long> {

    public static final String TABLENAME = "COMPELETE_SHARE_BEAN";

    /**
     * Properties of entity CompeleteShareBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Session = new Property(1, String.class, "session", false, "SESSION");
        public final static Property Catsn = new Property(2, String.class, "catsn", false, "CATSN");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
    }


    public CompeleteShareBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CompeleteShareBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the key, every column is plain TEXT with no NOT NULL constraint, so any of
        // the three fields may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPELETE_SHARE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SESSION\" TEXT," + // 1: session
                "\"CATSN\" TEXT," + // 2: catsn
                "\"PID\" TEXT);"); // 3: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPELETE_SHARE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompeleteShareBean entity) {
        // Clearing the bindings first makes each null field skipped below store NULL, rather than
        // a value left over from the previous entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(2, session);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(3, catsn);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both must
     * use positions 1 to 4 in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompeleteShareBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(2, session);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(3, catsn);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompeleteShareBean readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each one is checked with isNull before it is read. With
        // offset 2, for example, _id is read from column 2 and pid from column 5.
        CompeleteShareBean entity = new CompeleteShareBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // session
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catsn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompeleteShareBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSession(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatsn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * _id is INTEGER PRIMARY KEY, so the insert's rowId is the new key; storing it on the bean
     * makes hasKey true from then on.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompeleteShareBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompeleteShareBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity without a null check, so callers must pass a non-null bean.
     */
    @Override
    public boolean hasKey(CompeleteShareBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
