/*
 * Builds greenDAO access objects for a named database: getDaoMaster opens a writable database
 * through UpgradeHelper and wraps it in a DaoMaster, and getDaoSession starts a session from that
 * master. Each call creates a new helper, master and session, and nothing is cached between calls.
 */
package com.jalterel.catdrive.utils;

import android.content.Context;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.DaoMaster;
import com.jalterel.catdrive.db.DaoSession;
import com.jalterel.catdrive.db.UpgradeHelper;

public class GreenDaoHelper {
    private GreenDaoHelper Instance;
    /**
     * Returns the receiver itself, since the field is set to this on the first call and is held
     * per object.
     */
    public GreenDaoHelper getInstance() {
        if (null==Instance)
            Instance=this;
        return Instance;
    }

    public static DaoMaster getDaoMaster(Context context,String dbname) {
        LogUtils.LogE("getDaoMaster============release");
        DaoMaster daoMaster = null;

            // The context argument is not used here; the application instance from MyApplication
            // is passed instead.
            UpgradeHelper helper = new UpgradeHelper(MyApplication.getInstance(), dbname, null);

            daoMaster = new DaoMaster(helper.getWritableDatabase());

        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context,String dbname) {
        DaoMaster daoMaster =getDaoMaster( context,dbname);
        if(daoMaster==null)
        {
            return null;
        }
        return daoMaster.newSession();
    }


}
