/*
 * Maps BeanFile objects to and from rows of the BEAN_FILE SQLite table for the greenDAO framework.
 * createTable and dropTable manage the schema. The greenDAO base class then calls bindValues to
 * write an entity's 31 fields into a prepared insert or update statement, readEntity to build or
 * refill an entity from a cursor row, and updateKeyAfterInsert to copy the generated row id back.
 * Column position is the shared contract: the CREATE TABLE order, the bind indexes, the cursor
 * offsets and the Properties ordinals must all line up.
 */
package com.jalterel.catdrive.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalterel.catdrive.projo.BeanFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The entity key is the nullable Long _id column, not the long id field at column 20; getKey,
 * hasKey and readKey all work on _id.
 */
public class BeanFileDao extends AbstractDao<BeanFile, Long> {

	/**
	 * Same table name that createTable and dropTable write in quoted form.
	 */
	public static final String TABLENAME = "BEAN_FILE";

	public BeanFileDao(DaoConfig config) {
		super(config);
	}

	public BeanFileDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/**
	 * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
	 * existing table untouched instead of failing. Primitive fields map to INTEGER NOT NULL and
	 * object fields to nullable TEXT or INTEGER. The column order here fixes every index used in
	 * the rest of the class.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Each trailing comment gives the column index. _id is INTEGER PRIMARY KEY AUTOINCREMENT,
		// so SQLite assigns a fresh key that is never reused when the bound value is NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"BEAN_FILE\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
				"\"NAME\" TEXT," + // 1: name
				"\"PATH\" TEXT," + // 2: path
				"\"LOCAL_PATH\" TEXT," + // 3: localPath
				"\"DIR\" TEXT," + // 4: dir
				"\"CTTIME\" INTEGER NOT NULL ," + // 5: cttime
				"\"TIME\" INTEGER NOT NULL ," + // 6: time
				"\"SIZE\" INTEGER NOT NULL ," + // 7: size
				"\"TYPE\" TEXT," + // 8: type
				"\"DURATION\" INTEGER NOT NULL ," + // 9: duration
				"\"UDTIME\" INTEGER NOT NULL ," + // 10: udtime
				"\"UPLOAD_STATE\" INTEGER NOT NULL ," + // 11: uploadState
				"\"DOWNLOAD_STATE\" INTEGER NOT NULL ," + // 12: downloadState
				"\"WIDTH\" INTEGER NOT NULL ," + // 13: width
				"\"HEIGHT\" INTEGER NOT NULL ," + // 14: height
				"\"HAS_EXIF\" INTEGER NOT NULL ," + // 15: has_exif
				"\"CURRENT_CHUNK\" INTEGER NOT NULL ," + // 16: currentChunk
				"\"CHUNK_COUNT\" INTEGER NOT NULL ," + // 17: chunkCount
				"\"DOWNLOAD_SIZE\" INTEGER NOT NULL ," + // 18: downloadSize
				"\"SYS_TEM_ID\" INTEGER NOT NULL ," + // 19: sysTemId
				"\"ID\" INTEGER NOT NULL ," + // 20: id
				"\"PID\" TEXT," + // 21: pid
				"\"STATE\" INTEGER NOT NULL ," + // 22: state
				"\"LOCALNAIL_PATH\" TEXT," + // 23: localnailPath
				"\"IS_REDDOT\" INTEGER NOT NULL ," + // 24: isReddot
				"\"LAST_SY_TIME\" INTEGER NOT NULL ," + // 25: lastSyTime
				"\"CATION\" TEXT," + // 26: cation
				"\"UPLOAD_SIZE\" INTEGER NOT NULL ," + // 27: uploadSize
				"\"CATSN\" TEXT," + // 28: catsn
				"\"LATITUDE\" TEXT," + // 29: latitude
				"\"LONGITUDE\" TEXT);"); // 30: longitude
	}

	/**
	 * Removes the table together with all its rows; with ifExists false, dropping a table that is
	 * not there makes execSQL fail.
	 */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_FILE\"";
		db.execSQL(sql);
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(DatabaseStatement stmt, BeanFile entity) {
		// The statement object is reused between entities, so earlier values must be cleared. A
		// nullable field that is skipped below then binds as NULL instead of carrying over the
		// previous entity's value.
		stmt.clearBindings();
 
		// Bind indexes are 1-based, one more than the column index: _id is column 0 and binds at
		// 1, name is column 1 and binds at 2. A null _id stays unbound, i.e. NULL, which lets
		// SQLite generate the key on insert.
		Long _id = entity.get_id();
		if (_id != null) {
			stmt.bindLong(1, _id);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
 
		String path = entity.getPath();
		if (path != null) {
			stmt.bindString(3, path);
		}
 
		String localPath = entity.getLocalPath();
		if (localPath != null) {
			stmt.bindString(4, localPath);
		}
 
		String dir = entity.getDir();
		if (dir != null) {
			stmt.bindString(5, dir);
		}
		// Primitive fields are bound unconditionally, which keeps the NOT NULL columns satisfied.
		stmt.bindLong(6, entity.getCttime());
		stmt.bindLong(7, entity.getTime());
		stmt.bindLong(8, entity.getSize());
 
		String type = entity.getType();
		if (type != null) {
			stmt.bindString(9, type);
		}
		// duration is an int widened to long for bindLong; readEntity narrows it back with getInt.
		stmt.bindLong(10, entity.getDuration());
		stmt.bindLong(11, entity.getUdtime());
		stmt.bindLong(12, entity.getUploadState());
		stmt.bindLong(13, entity.getDownloadState());
		stmt.bindLong(14, entity.getWidth());
		stmt.bindLong(15, entity.getHeight());
		stmt.bindLong(16, entity.getHas_exif());
		stmt.bindLong(17, entity.getCurrentChunk());
		stmt.bindLong(18, entity.getChunkCount());
		stmt.bindLong(19, entity.getDownloadSize());
		stmt.bindLong(20, entity.getSysTemId());
		stmt.bindLong(21, entity.getId());
 
		String pid = entity.getPid();
		if (pid != null) {
			stmt.bindString(22, pid);
		}
		stmt.bindLong(23, entity.getState());
 
		String localnailPath = entity.getLocalnailPath();
		if (localnailPath != null) {
			stmt.bindString(24, localnailPath);
		}
		// The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any nonzero value
		// back into true.
		stmt.bindLong(25, entity.getIsReddot() ? 1L : 0L);
		stmt.bindLong(26, entity.getLastSyTime());
 
		String cation = entity.getCation();
		if (cation != null) {
			stmt.bindString(27, cation);
		}
		stmt.bindLong(28, entity.getUploadSize());
 
		String catsn = entity.getCatsn();
		if (catsn != null) {
			stmt.bindString(29, catsn);
		}
 
		String latitude = entity.getLatitude();
		if (latitude != null) {
			stmt.bindString(30, latitude);
		}
 
		String longitude = entity.getLongitude();
		if (longitude != null) {
			stmt.bindString(31, longitude);
		}
	}

	/** @inheritdoc */
	@Override
	protected final void bindValues(SQLiteStatement stmt, BeanFile entity) {
		// Same binding as the DatabaseStatement overload above, but for a raw Android
		// SQLiteStatement. Any change to fields or column order has to be made identically in both
		// methods.
		stmt.clearBindings();
 
		Long _id = entity.get_id();
		if (_id != null) {
			stmt.bindLong(1, _id);
		}
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
 
		String path = entity.getPath();
		if (path != null) {
			stmt.bindString(3, path);
		}
 
		String localPath = entity.getLocalPath();
		if (localPath != null) {
			stmt.bindString(4, localPath);
		}
 
		String dir = entity.getDir();
		if (dir != null) {
			stmt.bindString(5, dir);
		}
		stmt.bindLong(6, entity.getCttime());
		stmt.bindLong(7, entity.getTime());
		stmt.bindLong(8, entity.getSize());
 
		String type = entity.getType();
		if (type != null) {
			stmt.bindString(9, type);
		}
		stmt.bindLong(10, entity.getDuration());
		stmt.bindLong(11, entity.getUdtime());
		stmt.bindLong(12, entity.getUploadState());
		stmt.bindLong(13, entity.getDownloadState());
		stmt.bindLong(14, entity.getWidth());
		stmt.bindLong(15, entity.getHeight());
		stmt.bindLong(16, entity.getHas_exif());
		stmt.bindLong(17, entity.getCurrentChunk());
		stmt.bindLong(18, entity.getChunkCount());
		stmt.bindLong(19, entity.getDownloadSize());
		stmt.bindLong(20, entity.getSysTemId());
		stmt.bindLong(21, entity.getId());
 
		String pid = entity.getPid();
		if (pid != null) {
			stmt.bindString(22, pid);
		}
		stmt.bindLong(23, entity.getState());
 
		String localnailPath = entity.getLocalnailPath();
		if (localnailPath != null) {
			stmt.bindString(24, localnailPath);
		}
		stmt.bindLong(25, entity.getIsReddot() ? 1L : 0L);
		stmt.bindLong(26, entity.getLastSyTime());
 
		String cation = entity.getCation();
		if (cation != null) {
			stmt.bindString(27, cation);
		}
		stmt.bindLong(28, entity.getUploadSize());
 
		String catsn = entity.getCatsn();
		if (catsn != null) {
			stmt.bindString(29, catsn);
		}
 
		String latitude = entity.getLatitude();
		if (latitude != null) {
			stmt.bindString(30, latitude);
		}
 
		String longitude = entity.getLongitude();
		if (longitude != null) {
			stmt.bindString(31, longitude);
		}
	}

	/** @inheritdoc */
	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is the cursor column where this entity's columns begin, so the key sits at offset
		// + 0, and a NULL key reads as null rather than 0. For example, with offset 31, _id is
		// cursor column 31 and name is column 32.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/** @inheritdoc */
	@Override
	public BeanFile readEntity(Cursor cursor, int offset) {
		// Arguments reach the BeanFile constructor by position, so their order must match that
		// constructor's parameters as well as the column order. Nullable columns are checked with
		// isNull and become null, primitive columns are read directly, and isReddot is true for
		// any nonzero stored value.
		BeanFile entity = new BeanFile( //
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localPath
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dir
				cursor.getLong(offset + 5), // cttime
				cursor.getLong(offset + 6), // time
				cursor.getLong(offset + 7), // size
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
				cursor.getInt(offset + 9), // duration
				cursor.getLong(offset + 10), // udtime
				cursor.getInt(offset + 11), // uploadState
				cursor.getInt(offset + 12), // downloadState
				cursor.getLong(offset + 13), // width
				cursor.getLong(offset + 14), // height
				cursor.getInt(offset + 15), // has_exif
				cursor.getInt(offset + 16), // currentChunk
				cursor.getInt(offset + 17), // chunkCount
				cursor.getLong(offset + 18), // downloadSize
				cursor.getLong(offset + 19), // sysTemId
				cursor.getLong(offset + 20), // id
				cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pid
				cursor.getInt(offset + 22), // state
				cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // localnailPath
				cursor.getShort(offset + 24) != 0, // isReddot
				cursor.getLong(offset + 25), // lastSyTime
				cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cation
				cursor.getLong(offset + 27), // uploadSize
				cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // catsn
				cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // latitude
				cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // longitude
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, BeanFile entity, int offset) {
		// Refills an existing entity in place instead of allocating a new one. It reads the same
		// columns at the same offsets as the constructor form above, so the two methods must
		// change together.
		entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setDir(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setCttime(cursor.getLong(offset + 5));
		entity.setTime(cursor.getLong(offset + 6));
		entity.setSize(cursor.getLong(offset + 7));
		entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setDuration(cursor.getInt(offset + 9));
		entity.setUdtime(cursor.getLong(offset + 10));
		entity.setUploadState(cursor.getInt(offset + 11));
		entity.setDownloadState(cursor.getInt(offset + 12));
		entity.setWidth(cursor.getLong(offset + 13));
		entity.setHeight(cursor.getLong(offset + 14));
		entity.setHas_exif(cursor.getInt(offset + 15));
		entity.setCurrentChunk(cursor.getInt(offset + 16));
		entity.setChunkCount(cursor.getInt(offset + 17));
		entity.setDownloadSize(cursor.getLong(offset + 18));
		entity.setSysTemId(cursor.getLong(offset + 19));
		// Column 20 feeds setId, the plain long id field; the entity key comes from column 0
		// through set_id.
		entity.setId(cursor.getLong(offset + 20));
		entity.setPid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setState(cursor.getInt(offset + 22));
		entity.setLocalnailPath(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setIsReddot(cursor.getShort(offset + 24) != 0);
		entity.setLastSyTime(cursor.getLong(offset + 25));
		entity.setCation(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
		entity.setUploadSize(cursor.getLong(offset + 27));
		entity.setCatsn(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
		entity.setLatitude(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
		entity.setLongitude(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
	}

	/** @inheritdoc */
	@Override
	protected final Long updateKeyAfterInsert(BeanFile entity, long rowId) {
		// _id is the INTEGER PRIMARY KEY, so it equals the rowid SQLite returns for the insert,
		// and that value is written back into the entity. For example, inserting with _id null and
		// getting row 42 leaves the entity with _id 42.
		entity.set_id(rowId);
		return rowId;
	}

	/** @inheritdoc */
	@Override
	public Long getKey(BeanFile entity) {
		// Returns null for a null entity instead of throwing, and also returns null for an entity
		// whose _id has not been set yet.
		if (entity != null) {
			return entity.get_id();
		} else {
			return null;
		}
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(BeanFile entity) {
		// True once _id is non-null, whether set by the caller or by updateKeyAfterInsert.
		return entity.get_id() != null;
	}

	/** @inheritdoc */
	@Override
	protected final boolean isEntityUpdateable() {
		// Lets the base class update existing rows of this entity instead of treating it as
		// insert-only.
		return true;
	}
	
	/**
	 * Query handles for each column. The first argument is the ordinal, which must equal the
	 * column index used in createTable, bindValues and readEntity; the fourth marks the primary
	 * key and is true only for _id; the last is the column name as created.
	 */
	public static class Properties {
		public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
		public final static Property Name = new Property(1, String.class, "name", false, "NAME");
		public final static Property Path = new Property(2, String.class, "path", false, "PATH");
		public final static Property LocalPath = new Property(3, String.class, "localPath", false, "LOCAL_PATH");
		public final static Property Dir = new Property(4, String.class, "dir", false, "DIR");
		public final static Property Cttime = new Property(5, long.class, "cttime", false, "CTTIME");
		public final static Property Time = new Property(6, long.class, "time", false, "TIME");
		public final static Property Size = new Property(7, long.class, "size", false, "SIZE");
		public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
		public final static Property Duration = new Property(9, int.class, "duration", false, "DURATION");
		public final static Property Udtime = new Property(10, long.class, "udtime", false, "UDTIME");
		public final static Property UploadState = new Property(11, int.class, "uploadState", false, "UPLOAD_STATE");
		public final static Property DownloadState = new Property(12, int.class, "downloadState", false, "DOWNLOAD_STATE");
		public final static Property Width = new Property(13, long.class, "width", false, "WIDTH");
		public final static Property Height = new Property(14, long.class, "height", false, "HEIGHT");
		public final static Property Has_exif = new Property(15, int.class, "has_exif", false, "HAS_EXIF");
		public final static Property CurrentChunk = new Property(16, int.class, "currentChunk", false, "CURRENT_CHUNK");
		public final static Property ChunkCount = new Property(17, int.class, "chunkCount", false, "CHUNK_COUNT");
		public final static Property DownloadSize = new Property(18, long.class, "downloadSize", false, "DOWNLOAD_SIZE");
		public final static Property SysTemId = new Property(19, long.class, "sysTemId", false, "SYS_TEM_ID");
		/**
		 * Id (column ID) is a separate long field from the key property _id, so lookups by key
		 * must use _id.
		 */
		public final static Property Id = new Property(20, long.class, "id", false, "ID");
		public final static Property Pid = new Property(21, String.class, "pid", false, "PID");
		public final static Property State = new Property(22, int.class, "state", false, "STATE");
		public final static Property LocalnailPath = new Property(23, String.class, "localnailPath", false, "LOCALNAIL_PATH");
		public final static Property IsReddot = new Property(24, boolean.class, "isReddot", false, "IS_REDDOT");
		public final static Property LastSyTime = new Property(25, long.class, "lastSyTime", false, "LAST_SY_TIME");
		public final static Property Cation = new Property(26, String.class, "cation", false, "CATION");
		public final static Property UploadSize = new Property(27, long.class, "uploadSize", false, "UPLOAD_SIZE");
		public final static Property Catsn = new Property(28, String.class, "catsn", false, "CATSN");
		public final static Property Latitude = new Property(29, String.class, "latitude", false, "LATITUDE");
		public final static Property Longitude = new Property(30, String.class, "longitude", false, "LONGITUDE");
	};

}
