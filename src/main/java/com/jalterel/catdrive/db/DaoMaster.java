/*
 * Ties a fixed set of eight entity DAOs to one database at one schema version. Static helpers
 * create or drop every table in the same order; the constructor registers each DAO class so its
 * config is held in daoConfigMap, and newSession hands those configs to a DaoSession. OpenHelper
 * builds all tables when the database is first made; DevOpenHelper answers any version change by
 * dropping every table and rebuilding them, which discards all stored rows.
 */
package com.jalterel.catdrive.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helpers; raising it makes an existing database go through onUpgrade when
     * opened.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that already exist are left as they are instead of causing
        // an error.
        BeanFileDao.createTable(db, ifNotExists);
        CatDetailBeanDao.createTable(db, ifNotExists);
        CompeleteShareBeanDao.createTable(db, ifNotExists);
        FileIndexDao.createTable(db, ifNotExists);
        MediaBeanDao.createTable(db, ifNotExists);
        MiningJsSnListDao.createTable(db, ifNotExists);
        MusicBeanDao.createTable(db, ifNotExists);
        UserConfigBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped rather than failing the whole drop.
        BeanFileDao.dropTable(db, ifExists);
        CatDetailBeanDao.dropTable(db, ifExists);
        CompeleteShareBeanDao.dropTable(db, ifExists);
        FileIndexDao.dropTable(db, ifExists);
        MediaBeanDao.dropTable(db, ifExists);
        MiningJsSnListDao.dropTable(db, ifExists);
        MusicBeanDao.dropTable(db, ifExists);
        UserConfigBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the greenDAO Database interface used by the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO must be registered here for sessions to reach it; the list mirrors the table
        // helpers above.
        registerDaoClass(BeanFileDao.class);
        registerDaoClass(CatDetailBeanDao.class);
        registerDaoClass(CompeleteShareBeanDao.class);
        registerDaoClass(FileIndexDao.class);
        registerDaoClass(MediaBeanDao.class);
        registerDaoClass(MiningJsSnListDao.class);
        registerDaoClass(MusicBeanDao.class);
        registerDaoClass(UserConfigBeanDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope means an entity loaded twice by key within one session comes
        // back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called only for a brand-new database, so tables are created without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and then recreated by onCreate at the new version, whatever
            // the old version was.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
