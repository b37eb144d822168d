/*
 * Maps CatDetailBean objects to rows of the CAT_DETAIL_BEAN SQLite table and back, as a greenDAO
 * data access object. The Properties ordinals, the column order in createTable, the bind positions
 * in bindValues (ordinal plus one) and the cursor columns in readEntity (offset plus ordinal) all
 * follow one shared column order. Adding, removing or reordering a field therefore means changing
 * all four places together, or values land in the wrong columns. The nullable Long _id is the key.
 * It is left NULL on insert so SQLite assigns it, and updateKeyAfterInsert then copies the new
 * rowId back onto the bean.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.bean.CatDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CAT_DETAIL_BEAN".
*/
public class CatDetailBeanDao extends AbstractDao<CatDetailBean, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out themselves;
     * neither of them reads this constant.
     */
    public static final String TABLENAME = "CAT_DETAIL_BEAN";

    /**
     * Properties of entity CatDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property with the primary-key flag set to true, at ordinal 0. The Long type
         * lets a bean carry a null key before it is first inserted. Every ordinal here is also the
         * property's cursor column relative to offset and, plus one, its statement bind position.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Properties with primitive types (int, long, boolean) pair with NOT NULL columns in
         * createTable, while String and Long properties map to nullable columns.
         */
        public final static Property CatId = new Property(1, int.class, "catId", false, "CAT_ID");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property Sn = new Property(3, String.class, "sn", false, "SN");
        public final static Property DiskId = new Property(4, String.class, "diskId", false, "DISK_ID");
        public final static Property Cat_size = new Property(5, long.class, "cat_size", false, "CAT_SIZE");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Isbind = new Property(7, int.class, "isbind", false, "ISBIND");
        public final static Property Link_url = new Property(8, String.class, "link_url", false, "LINK_URL");
        public final static Property Api_url = new Property(9, String.class, "api_url", false, "API_URL");
        public final static Property Static_url = new Property(10, String.class, "static_url", false, "STATIC_URL");
        public final static Property Cat_name = new Property(11, String.class, "cat_name", false, "CAT_NAME");
        public final static Property Bind_code = new Property(12, String.class, "bind_code", false, "BIND_CODE");
        public final static Property Factory_code = new Property(13, String.class, "factory_code", false, "FACTORY_CODE");
        public final static Property Cat_color = new Property(14, String.class, "cat_color", false, "CAT_COLOR");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as true for any nonzero
         * value.
         */
        public final static Property IsSpeed = new Property(15, boolean.class, "isSpeed", false, "IS_SPEED");
        public final static Property Cat_photo = new Property(16, String.class, "cat_photo", false, "CAT_PHOTO");
        public final static Property Language = new Property(17, String.class, "language", false, "LANGUAGE");
        public final static Property Isconfig = new Property(18, int.class, "isconfig", false, "ISCONFIG");
        public final static Property Isopen = new Property(19, int.class, "isopen", false, "ISOPEN");
        public final static Property Open_time = new Property(20, String.class, "open_time", false, "OPEN_TIME");
        public final static Property Cat_type = new Property(21, String.class, "cat_type", false, "CAT_TYPE");
        public final static Property Init_status = new Property(22, int.class, "init_status", false, "INIT_STATUS");
        public final static Property Cat_model = new Property(23, int.class, "cat_model", false, "CAT_MODEL");
        public final static Property CreateTime = new Property(24, long.class, "createTime", false, "CREATE_TIME");
        public final static Property System_type = new Property(25, long.class, "system_type", false, "SYSTEM_TYPE");
        public final static Property Is_admin = new Property(26, long.class, "is_admin", false, "IS_ADMIN");
        public final static Property OpenExploitNum = new Property(27, int.class, "openExploitNum", false, "OPEN_EXPLOIT_NUM");
        public final static Property IsFinsh = new Property(28, boolean.class, "isFinsh", false, "IS_FINSH");
        public final static Property Updatestate = new Property(29, int.class, "updatestate", false, "UPDATESTATE");
        public final static Property UpdateLink = new Property(30, String.class, "updateLink", false, "UPDATE_LINK");
        public final static Property Progress = new Property(31, int.class, "progress", false, "PROGRESS");
        public final static Property NewdiskId = new Property(32, String.class, "newdiskId", false, "NEWDISK_ID");
    }


    /**
     * Builds the DAO from its configuration alone; the second constructor also attaches the owning
     * DaoSession.
     */
    public CatDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CatDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is SQLite's rowid. A NULL bound there on
        // insert gets a new value larger than any key used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"CAT_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CAT_ID\" INTEGER NOT NULL ," + // 1: catId
                "\"MAC\" TEXT," + // 2: mac
                "\"SN\" TEXT," + // 3: sn
                "\"DISK_ID\" TEXT," + // 4: diskId
                "\"CAT_SIZE\" INTEGER NOT NULL ," + // 5: cat_size
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"ISBIND\" INTEGER NOT NULL ," + // 7: isbind
                "\"LINK_URL\" TEXT," + // 8: link_url
                "\"API_URL\" TEXT," + // 9: api_url
                "\"STATIC_URL\" TEXT," + // 10: static_url
                "\"CAT_NAME\" TEXT," + // 11: cat_name
                "\"BIND_CODE\" TEXT," + // 12: bind_code
                "\"FACTORY_CODE\" TEXT," + // 13: factory_code
                "\"CAT_COLOR\" TEXT," + // 14: cat_color
                "\"IS_SPEED\" INTEGER NOT NULL ," + // 15: isSpeed
                "\"CAT_PHOTO\" TEXT," + // 16: cat_photo
                "\"LANGUAGE\" TEXT," + // 17: language
                "\"ISCONFIG\" INTEGER NOT NULL ," + // 18: isconfig
                "\"ISOPEN\" INTEGER NOT NULL ," + // 19: isopen
                "\"OPEN_TIME\" TEXT," + // 20: open_time
                "\"CAT_TYPE\" TEXT," + // 21: cat_type
                "\"INIT_STATUS\" INTEGER NOT NULL ," + // 22: init_status
                "\"CAT_MODEL\" INTEGER NOT NULL ," + // 23: cat_model
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 24: createTime
                "\"SYSTEM_TYPE\" INTEGER NOT NULL ," + // 25: system_type
                "\"IS_ADMIN\" INTEGER NOT NULL ," + // 26: is_admin
                "\"OPEN_EXPLOIT_NUM\" INTEGER NOT NULL ," + // 27: openExploitNum
                "\"IS_FINSH\" INTEGER NOT NULL ," + // 28: isFinsh
                "\"UPDATESTATE\" INTEGER NOT NULL ," + // 29: updatestate
                "\"UPDATE_LINK\" TEXT," + // 30: updateLink
                "\"PROGRESS\" INTEGER NOT NULL ," + // 31: progress
                "\"NEWDISK_ID\" TEXT);"); // 32: newdiskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAT_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatDetailBean entity) {
        // Resetting every position to NULL first means a statement reused from a previous entity
        // cannot carry its values over. Each nullable field skipped below is therefore stored as
        // NULL.
        stmt.clearBindings();
 
        // When _id is null, position 1 stays NULL and SQLite generates the key. When it is set,
        // the row is written with exactly that key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Bind positions are ordinal plus one because SQLite binding is 1-based. catId, with
        // ordinal 1, goes to position 2, and newdiskId, with ordinal 32, goes to position 33.
        stmt.bindLong(2, entity.getCatId());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(4, sn);
        }
 
        String diskId = entity.getDiskId();
        if (diskId != null) {
            stmt.bindString(5, diskId);
        }
        stmt.bindLong(6, entity.getCat_size());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getIsbind());
 
        String link_url = entity.getLink_url();
        if (link_url != null) {
            stmt.bindString(9, link_url);
        }
 
        String api_url = entity.getApi_url();
        if (api_url != null) {
            stmt.bindString(10, api_url);
        }
 
        String static_url = entity.getStatic_url();
        if (static_url != null) {
            stmt.bindString(11, static_url);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.bindString(12, cat_name);
        }
 
        String bind_code = entity.getBind_code();
        if (bind_code != null) {
            stmt.bindString(13, bind_code);
        }
 
        String factory_code = entity.getFactory_code();
        if (factory_code != null) {
            stmt.bindString(14, factory_code);
        }
 
        String cat_color = entity.getCat_color();
        if (cat_color != null) {
            stmt.bindString(15, cat_color);
        }
        // SQLite has no boolean type, so true is bound as 1L and false as 0L.
        stmt.bindLong(16, entity.getIsSpeed() ? 1L: 0L);
 
        String cat_photo = entity.getCat_photo();
        if (cat_photo != null) {
            stmt.bindString(17, cat_photo);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(18, language);
        }
        stmt.bindLong(19, entity.getIsconfig());
        stmt.bindLong(20, entity.getIsopen());
 
        String open_time = entity.getOpen_time();
        if (open_time != null) {
            stmt.bindString(21, open_time);
        }
 
        String cat_type = entity.getCat_type();
        if (cat_type != null) {
            stmt.bindString(22, cat_type);
        }
        stmt.bindLong(23, entity.getInit_status());
        stmt.bindLong(24, entity.getCat_model());
        stmt.bindLong(25, entity.getCreateTime());
        stmt.bindLong(26, entity.getSystem_type());
        stmt.bindLong(27, entity.getIs_admin());
        stmt.bindLong(28, entity.getOpenExploitNum());
        // Same 1L/0L encoding as isSpeed; readEntity decodes it with getShort != 0.
        stmt.bindLong(29, entity.getIsFinsh() ? 1L: 0L);
        stmt.bindLong(30, entity.getUpdatestate());
 
        String updateLink = entity.getUpdateLink();
        if (updateLink != null) {
            stmt.bindString(31, updateLink);
        }
        stmt.bindLong(32, entity.getProgress());
 
        String newdiskId = entity.getNewdiskId();
        if (newdiskId != null) {
            stmt.bindString(33, newdiskId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. Both overloads must bind the same fields to the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CatDetailBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getCatId());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(4, sn);
        }
 
        String diskId = entity.getDiskId();
        if (diskId != null) {
            stmt.bindString(5, diskId);
        }
        stmt.bindLong(6, entity.getCat_size());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getIsbind());
 
        String link_url = entity.getLink_url();
        if (link_url != null) {
            stmt.bindString(9, link_url);
        }
 
        String api_url = entity.getApi_url();
        if (api_url != null) {
            stmt.bindString(10, api_url);
        }
 
        String static_url = entity.getStatic_url();
        if (static_url != null) {
            stmt.bindString(11, static_url);
        }
 
        String cat_name = entity.getCat_name();
        if (cat_name != null) {
            stmt.bindString(12, cat_name);
        }
 
        String bind_code = entity.getBind_code();
        if (bind_code != null) {
            stmt.bindString(13, bind_code);
        }
 
        String factory_code = entity.getFactory_code();
        if (factory_code != null) {
            stmt.bindString(14, factory_code);
        }
 
        String cat_color = entity.getCat_color();
        if (cat_color != null) {
            stmt.bindString(15, cat_color);
        }
        stmt.bindLong(16, entity.getIsSpeed() ? 1L: 0L);
 
        String cat_photo = entity.getCat_photo();
        if (cat_photo != null) {
            stmt.bindString(17, cat_photo);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(18, language);
        }
        stmt.bindLong(19, entity.getIsconfig());
        stmt.bindLong(20, entity.getIsopen());
 
        String open_time = entity.getOpen_time();
        if (open_time != null) {
            stmt.bindString(21, open_time);
        }
 
        String cat_type = entity.getCat_type();
        if (cat_type != null) {
            stmt.bindString(22, cat_type);
        }
        stmt.bindLong(23, entity.getInit_status());
        stmt.bindLong(24, entity.getCat_model());
        stmt.bindLong(25, entity.getCreateTime());
        stmt.bindLong(26, entity.getSystem_type());
        stmt.bindLong(27, entity.getIs_admin());
        stmt.bindLong(28, entity.getOpenExploitNum());
        stmt.bindLong(29, entity.getIsFinsh() ? 1L: 0L);
        stmt.bindLong(30, entity.getUpdatestate());
 
        String updateLink = entity.getUpdateLink();
        if (updateLink != null) {
            stmt.bindString(31, updateLink);
        }
        stmt.bindLong(32, entity.getProgress());
 
        String newdiskId = entity.getNewdiskId();
        if (newdiskId != null) {
            stmt.bindString(33, newdiskId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when the row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CatDetailBean readEntity(Cursor cursor, int offset) {
        // Nullable key and text columns are checked with isNull first, so SQL NULL becomes Java
        // null. Primitive columns are read directly because the schema declares them NOT NULL. The
        // argument order must match the bean constructor's parameter order, which follows the
        // ordinals. offset lets this mapping read the table's columns inside a wider result: with
        // offset 5, _id comes from column 5 and catId from column 6.
        CatDetailBean entity = new CatDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // catId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diskId
            cursor.getLong(offset + 5), // cat_size
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // isbind
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // link_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // api_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // static_url
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cat_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bind_code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // factory_code
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cat_color
            cursor.getShort(offset + 15) != 0, // isSpeed
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // cat_photo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // language
            cursor.getInt(offset + 18), // isconfig
            cursor.getInt(offset + 19), // isopen
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // open_time
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // cat_type
            cursor.getInt(offset + 22), // init_status
            cursor.getInt(offset + 23), // cat_model
            cursor.getLong(offset + 24), // createTime
            cursor.getLong(offset + 25), // system_type
            cursor.getLong(offset + 26), // is_admin
            cursor.getInt(offset + 27), // openExploitNum
            cursor.getShort(offset + 28) != 0, // isFinsh
            cursor.getInt(offset + 29), // updatestate
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // updateLink
            cursor.getInt(offset + 31), // progress
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // newdiskId
        );
        // The returned bean is a new object; the three-argument readEntity below fills an existing
        // one instead.
        return entity;
    }
     
    /**
     * Refills an existing bean in place rather than allocating one, overwriting every field
     * including _id. It uses the same column offsets, null checks and nonzero-means-true rule as
     * the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, CatDetailBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatId(cursor.getInt(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiskId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCat_size(cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setIsbind(cursor.getInt(offset + 7));
        entity.setLink_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setApi_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatic_url(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCat_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBind_code(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFactory_code(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCat_color(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsSpeed(cursor.getShort(offset + 15) != 0);
        entity.setCat_photo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLanguage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsconfig(cursor.getInt(offset + 18));
        entity.setIsopen(cursor.getInt(offset + 19));
        entity.setOpen_time(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCat_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInit_status(cursor.getInt(offset + 22));
        entity.setCat_model(cursor.getInt(offset + 23));
        entity.setCreateTime(cursor.getLong(offset + 24));
        entity.setSystem_type(cursor.getLong(offset + 25));
        entity.setIs_admin(cursor.getLong(offset + 26));
        entity.setOpenExploitNum(cursor.getInt(offset + 27));
        entity.setIsFinsh(cursor.getShort(offset + 28) != 0);
        entity.setUpdatestate(cursor.getInt(offset + 29));
        entity.setUpdateLink(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setProgress(cursor.getInt(offset + 31));
        entity.setNewdiskId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /**
     * Because _id is INTEGER PRIMARY KEY, the rowId returned by the insert is the new _id. Writing
     * it back lets getKey and hasKey find the row afterwards. For example, inserting a bean with a
     * null _id into a new, empty table gives rowId 1, which is set on the bean and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(CatDetailBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for a bean that has not been inserted yet.
     */
    @Override
    public Long getKey(CatDetailBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * Calls get_id without a null check, so the entity must be non-null, unlike in getKey. It
     * reports false only while the bean has no key.
     */
    @Override
    public boolean hasKey(CatDetailBean entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true tells greenDAO that beans of this type may be updated and refreshed in place,
     * which the three-argument readEntity supports.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
