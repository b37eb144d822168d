/*
 * Persists a share record through the DAO that Dbutils returns; the record holds a session, a cat
 * serial and a file or folder id. insertOrReplace logs the record as sharing starts and stores it,
 * and delete logs it as sharing completes and removes it. Both methods catch any Exception, log it
 * and return normally, so callers get no failure signal.
 */
package com.jalterel.catdrive.bean;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.CompeleteShareBeanDao;
import com.jalterel.catdrive.utils.Dbutils;

public class CompeleteShareBean {
    private Long _id;
    /**
     * session的值
     */
    private String session;
    /**
     * cat的SN码
     */
    private String catsn;
    /**
     * 文件或文件夹的id
     */
    private String pid;

    public CompeleteShareBean(Long _id, String session, String catsn, String pid) {
        this._id = _id;
        this.session = session;
        this.catsn = catsn;
        this.pid = pid;
    }

    public CompeleteShareBean(){}

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getSession() {
        return session==null?"":session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * Reads the same catsn field as getCatsn but maps null to an empty string, while getCatsn
     * returns the raw value.
     */
    public String getSn() {
        return catsn==null?"":catsn;
    }

    public void setSn(String sn) {
        this.catsn = sn;
    }

    public String getPid() {
        return pid==null?"":pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCatsn() {
        return catsn;
    }

    public void setCatsn(String catsn) {
        this.catsn = catsn;
    }

    public void insertOrReplace() {


        LogUtils.d("CompeleteShareBeanDao insertOrReplace","共享开始，准备插入："+this);
        try {

            CompeleteShareBeanDao mCompeleteShareBeanDao = Dbutils.getCompeleteShareBeanDao();
            // A null DAO means nothing is stored, and nothing is logged beyond the opening
            // message.
            if (mCompeleteShareBeanDao != null) {

                mCompeleteShareBeanDao.insertOrReplace(CompeleteShareBean.this);
            }


        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogE("CompeleteShareBeanDao insertOrReplace",e);
        }
    }


    public void delete() {

        LogUtils.d("CompeleteShareBeanDao delete","共享完成，准备删除："+this);
        try {
            CompeleteShareBeanDao mCompeleteShareBeanDao = Dbutils.getCompeleteShareBeanDao();

            if (mCompeleteShareBeanDao != null) {
                // Removal goes through the same DAO; with a null DAO the record stays and the call
                // returns quietly.
                mCompeleteShareBeanDao.delete(CompeleteShareBean.this);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogE("CompeleteShareBeanDao delete",e);
        }
    }


    @Override
    public String toString() {
        // Prints the raw fields, so an unset session shows as null here while getSession returns
        // an empty string.
        return "CompeleteShareBean{" +
                "_id=" + _id +
                ", session='" + session + '\'' +
                ", catsn='" + catsn + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }
}
