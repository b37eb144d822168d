/*
 * Handles a schema version bump. It first runs the parent helper's onUpgrade, logs a marker, then
 * hands four DAO classes to MigrationHelper to migrate their tables.
 */
package com.jalterel.catdrive.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class UpgradeHelper extends DaoMaster.OpenHelper {
    public UpgradeHelper(Context context, String name) {
        super(context, name);
    }

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        LogUtils.LogE("UpgradeHelper:");
        // Only the listed DAO classes are passed on. A table such as USER_CONFIG_BEAN whose entity
        // changes is migrated here only once its DAO is added to this list.
        MigrationHelper.getInstance().migrate(db,
                //将需要更新的实体的Dao类加入即可
                BeanFileDao.class,
                FileIndexDao.class,
                MediaBeanDao.class,
                MusicBeanDao.class);
    }
}
