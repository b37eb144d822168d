/*
 * Maps MusicBean entities to MUSIC_BEAN: an auto-increment id followed by eleven nullable TEXT
 * columns, path through catsn. Properties ordinals 0–11 equal the cursor offsets and are one less
 * than the bind indexes 1–12, and createTable lists the columns in that same order. Every non-key
 * column is TEXT, so fields such as duration, bitrate and date are stored and read back as strings
 * with no conversion here. greenDAO drives the flow: bindValues on insert or update,
 * updateKeyAfterInsert to store the assigned id, and readKey and readEntity when loading rows.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.projo.dbbean.MusicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "MUSIC_BEAN".
*/
public class MusicBeanDao extends AbstractDao<MusicBean, Long> {

    /**
     * Table name; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "MUSIC_BEAN";

    /**
     * Properties of entity MusicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and lives in "_id"; every other column name is its
         * field name in upper snake case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property NetName = new Property(2, String.class, "netName", false, "NET_NAME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Album = new Property(4, String.class, "album", false, "ALBUM");
        public final static Property Artist = new Property(5, String.class, "artist", false, "ARTIST");
        public final static Property Mime = new Property(6, String.class, "mime", false, "MIME");
        /**
         * Duration, Bitrate and Date are String properties, so queries on them compare text: "90"
         * sorts after "100".
         */
        public final static Property Duration = new Property(7, String.class, "duration", false, "DURATION");
        public final static Property Bitrate = new Property(8, String.class, "bitrate", false, "BITRATE");
        public final static Property Date = new Property(9, String.class, "date", false, "DATE");
        /**
         * BitmapStr is plain TEXT; whatever string the entity holds is stored as it is.
         */
        public final static Property BitmapStr = new Property(10, String.class, "bitmapStr", false, "BITMAP_STR");
        public final static Property Catsn = new Property(11, String.class, "catsn", false, "CATSN");
    }


    public MusicBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MusicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column except the key has a constraint, so every other field may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"NET_NAME\" TEXT," + // 2: netName
                "\"TITLE\" TEXT," + // 3: title
                "\"ALBUM\" TEXT," + // 4: album
                "\"ARTIST\" TEXT," + // 5: artist
                "\"MIME\" TEXT," + // 6: mime
                "\"DURATION\" TEXT," + // 7: duration
                "\"BITRATE\" TEXT," + // 8: bitrate
                "\"DATE\" TEXT," + // 9: date
                "\"BITMAP_STR\" TEXT," + // 10: bitmapStr
                "\"CATSN\" TEXT);"); // 11: catsn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicBean entity) {
        // Parameters are reset to NULL first. Each field below is bound only when non-null, so a
        // null title is stored as NULL rather than a value left from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so AUTOINCREMENT picks the row id.
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String netName = entity.getNetName();
        if (netName != null) {
            stmt.bindString(3, netName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(5, album);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(6, artist);
        }
 
        String mime = entity.getMime();
        if (mime != null) {
            stmt.bindString(7, mime);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(8, duration);
        }
 
        String bitrate = entity.getBitrate();
        if (bitrate != null) {
            stmt.bindString(9, bitrate);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
 
        String bitmapStr = entity.getBitmapStr();
        if (bitmapStr != null) {
            stmt.bindString(11, bitmapStr);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            // catsn has ordinal 11, hence parameter 12, the last placeholder in the statement.
            stmt.bindString(12, catsn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicBean entity) {
        // Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; the two
        // must stay identical when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String netName = entity.getNetName();
        if (netName != null) {
            stmt.bindString(3, netName);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(5, album);
        }
 
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(6, artist);
        }
 
        String mime = entity.getMime();
        if (mime != null) {
            stmt.bindString(7, mime);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(8, duration);
        }
 
        String bitrate = entity.getBitrate();
        if (bitrate != null) {
            stmt.bindString(9, bitrate);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(10, date);
        }
 
        String bitmapStr = entity.getBitmapStr();
        if (bitmapStr != null) {
            stmt.bindString(11, bitmapStr);
        }
 
        String catsn = entity.getCatsn();
        if (catsn != null) {
            stmt.bindString(12, catsn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, the first of this entity's twelve columns starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MusicBean readEntity(Cursor cursor, int offset) {
        // Offsets follow the ordinals from offset: with offset 3, the title (ordinal 3) comes from
        // cursor column 6. Any NULL column becomes a null field.
        MusicBean entity = new MusicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // netName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // album
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // artist
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // duration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bitrate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bitmapStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // catsn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MusicBean entity, int offset) {
        // Overwrites every field of the given entity, id included, from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNetName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArtist(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBitrate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBitmapStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCatsn(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MusicBean entity, long rowId) {
        // Writes the database-assigned row id into the entity so later updates and deletes find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MusicBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicBean entity) {
        // A null id marks a MusicBean not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() and refresh for MusicBean.
        return true;
    }
    
}
