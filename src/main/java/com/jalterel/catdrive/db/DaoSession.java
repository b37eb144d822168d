/*
 * Builds one DAO for each entity table over a single shared Database and hands them out through
 * getters. The constructor takes each DAO's config from the map and clones it, so the map entry
 * stays a template for later sessions. It sets the clone's identity scope to the requested type,
 * creates the DAO with this session, and registers it under its entity class. AbstractDaoSession's
 * generic per-entity calls then find the right DAO. All eight DAOs therefore share the same
 * database, and their caches live as long as this session.
 */
package com.jalterel.catdrive.db;

import com.jalterel.catdrive.bean.CatDetailBean;
import com.jalterel.catdrive.bean.CompeleteShareBean;
import com.jalterel.catdrive.bean.UserConfigBean;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.dbbean.FileIndex;
import com.jalterel.catdrive.projo.dbbean.MediaBean;
import com.jalterel.catdrive.projo.dbbean.MusicBean;
import com.jalterel.catdrive.view.activity.mining.MiningJsSnList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the configs. Each one carries this session's identity scope, so
     * caches are not shared between sessions built from the same map.
     */
    private final DaoConfig beanFileDaoConfig;
    private final DaoConfig catDetailBeanDaoConfig;
    private final DaoConfig compeleteShareBeanDaoConfig;
    private final DaoConfig fileIndexDaoConfig;
    private final DaoConfig mediaBeanDaoConfig;
    private final DaoConfig miningJsSnListDaoConfig;
    private final DaoConfig musicBeanDaoConfig;
    private final DaoConfig userConfigBeanDaoConfig;

    private final BeanFileDao beanFileDao;
    private final CatDetailBeanDao catDetailBeanDao;
    private final CompeleteShareBeanDao compeleteShareBeanDao;
    private final FileIndexDao fileIndexDao;
    private final MediaBeanDao mediaBeanDao;
    private final MiningJsSnListDao miningJsSnListDao;
    private final MusicBeanDao musicBeanDao;
    private final UserConfigBeanDao userConfigBeanDao;

    /**
     * daoConfigMap must hold an entry for each of the eight DAO classes; a missing entry makes get
     * return null and the clone call throw NullPointerException. type decides whether loaded
     * entities are cached by key; with IdentityScopeType.Session, two loads of the same row return
     * the same object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clone before initIdentityScope so the map's config is left unchanged for any later
        // session.
        beanFileDaoConfig = daoConfigMap.get(BeanFileDao.class).clone();
        beanFileDaoConfig.initIdentityScope(type);

        catDetailBeanDaoConfig = daoConfigMap.get(CatDetailBeanDao.class).clone();
        catDetailBeanDaoConfig.initIdentityScope(type);

        compeleteShareBeanDaoConfig = daoConfigMap.get(CompeleteShareBeanDao.class).clone();
        compeleteShareBeanDaoConfig.initIdentityScope(type);

        fileIndexDaoConfig = daoConfigMap.get(FileIndexDao.class).clone();
        fileIndexDaoConfig.initIdentityScope(type);

        mediaBeanDaoConfig = daoConfigMap.get(MediaBeanDao.class).clone();
        mediaBeanDaoConfig.initIdentityScope(type);

        miningJsSnListDaoConfig = daoConfigMap.get(MiningJsSnListDao.class).clone();
        miningJsSnListDaoConfig.initIdentityScope(type);

        musicBeanDaoConfig = daoConfigMap.get(MusicBeanDao.class).clone();
        musicBeanDaoConfig.initIdentityScope(type);

        userConfigBeanDaoConfig = daoConfigMap.get(UserConfigBeanDao.class).clone();
        userConfigBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, and each receives this session
        // so it can reach the others.
        beanFileDao = new BeanFileDao(beanFileDaoConfig, this);
        catDetailBeanDao = new CatDetailBeanDao(catDetailBeanDaoConfig, this);
        compeleteShareBeanDao = new CompeleteShareBeanDao(compeleteShareBeanDaoConfig, this);
        fileIndexDao = new FileIndexDao(fileIndexDaoConfig, this);
        mediaBeanDao = new MediaBeanDao(mediaBeanDaoConfig, this);
        miningJsSnListDao = new MiningJsSnListDao(miningJsSnListDaoConfig, this);
        musicBeanDao = new MusicBeanDao(musicBeanDaoConfig, this);
        userConfigBeanDao = new UserConfigBeanDao(userConfigBeanDaoConfig, this);

        // Links each entity class to its DAO for the session's generic methods such as
        // insert(entity); an entity class left out here would have no DAO to dispatch to.
        registerDao(BeanFile.class, beanFileDao);
        registerDao(CatDetailBean.class, catDetailBeanDao);
        registerDao(CompeleteShareBean.class, compeleteShareBeanDao);
        registerDao(FileIndex.class, fileIndexDao);
        registerDao(MediaBean.class, mediaBeanDao);
        registerDao(MiningJsSnList.class, miningJsSnListDao);
        registerDao(MusicBean.class, musicBeanDao);
        registerDao(UserConfigBean.class, userConfigBeanDao);
    }

    /**
     * Each getter returns the same DAO instance for the life of this session.
     */
    public BeanFileDao getBeanFileDao() {
        return beanFileDao;
    }

    public CatDetailBeanDao getCatDetailBeanDao() {
        return catDetailBeanDao;
    }

    public CompeleteShareBeanDao getCompeleteShareBeanDao() {
        return compeleteShareBeanDao;
    }

    public FileIndexDao getFileIndexDao() {
        return fileIndexDao;
    }

    public MediaBeanDao getMediaBeanDao() {
        return mediaBeanDao;
    }

    public MiningJsSnListDao getMiningJsSnListDao() {
        return miningJsSnListDao;
    }

    public MusicBeanDao getMusicBeanDao() {
        return musicBeanDao;
    }

    public UserConfigBeanDao getUserConfigBeanDao() {
        return userConfigBeanDao;
    }

}
