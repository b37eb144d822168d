/*
 * Keeps a local database cache of a device's file listing in step with the server, and checks
 * network state in the background. onStartCommand switches on the intent action. A file-list
 * request, or a connect-state request that finds the cache empty, adds a SyncReqBean to
 * containsList and calls getFileList. getFileList fetches pages of reqSize files, and dealFileBean
 * gathers them. After the last page, SyncDelete swaps the cached rows for the gathered ones on an
 * io thread, and the bean is then posted on EventBus if any files arrived. containsList is the
 * shared set of running requests used to skip duplicates. mHandler re-runs the connectivity check
 * every 60 seconds once it has been started.
 */
package com.jalterel.catdrive.view.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.bean.SyncReqBean;
import com.jalterel.catdrive.core.bean.ConvertBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.core.util.NotificationChannelUtil;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.FileBean;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.ConvertCallBack;
import com.jalterel.catdrive.utils.net.NetUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SynchronizeService extends Service {


    /**
     * Intent actions matched in onStartCommand; any other action only gets the foreground
     * notification on Android O and above.
     */
    public static final String ACTION_GETFILELIST = "SynchronizeService_getfilelist";
    public static final String ACTION_CONNECTSTATE= "SynchronizeService_connectstate";
    public static final String ACTION_CHANGECATDRIVE_STOPREQUEST = "changecatdrive_stoprequest";
    /**
     * GET_CONNECTSTATE is the Handler message id; CONNECTSTATE_DELAY puts 10 seconds before the
     * first check, and later checks re-arm at 60 seconds.
     */
    private static final int GET_CONNECTSTATE = 0x1;
    private static final int CONNECTSTATE_DELAY = 10 * 1000;


    public String TAG = "SynchronizeService ";
    /**
     * Every network call made here uses this tag, so cancelRequest(REQUEST_TAG) in the stop action
     * and in onDestroy cancels them all together.
     */
    public String REQUEST_TAG = "requst_SynchronizeService ";

    private BeanFileDao mCacheMainDao;
    /**
     * Page size passed to fileListParam; each page request asks for up to 1000 files.
     */
    private int reqSize = 1000;//每次请求的文件个数
    /**
     * Requests now running; ArrayList.contains compares with SyncReqBean.equals. An entry is
     * removed on request error or once SyncDelete has written the data.
     */
    private List<SyncReqBean> containsList = new ArrayList<>();


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before the null-intent check, so on Android O and above every start, including a
        // restart with no intent, posts notification 1120 and makes the service foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知
            Notification notification = NotificationChannelUtil.getBackgroundServiceNotification(this);
            startForeground(1120, notification);

        }

        // A null intent arrives when the system restarts the service after killing it; nothing is
        // queued then.
        if (intent == null)
            return super.onStartCommand(intent, flags, startId);

        // The DAO is fetched on every non-null start; SyncDelete and the connect-state branch both
        // rely on it.
        mCacheMainDao = MyApplication.getInstance().getCacheMainDao();
        String action = intent.getAction();
        if (TextUtils.equals(action, ACTION_GETFILELIST)) {
            // Whole-drive key: root path, type "all", subfolders, empty token. While this request
            // is in containsList, every file-list request is ignored.
            SyncReqBean bean = new SyncReqBean("/", "all", true, "");
            if(containsList.contains(bean)){
                LogUtils.d(TAG,"加载任务所有数据进行中。。。");
            }else{
                String path = intent.getStringExtra("path");
                String fType = intent.getStringExtra("fType");
                String token = intent.getStringExtra("token");
                boolean needSubfolder = intent.getBooleanExtra("needSubfolder", true);
                long reqId = intent.getLongExtra("reqId", 0);

                // Path, type, subfolder flag and token form the key. If an equal bean is already
                // running, the same listing is not fetched twice.
                bean = new SyncReqBean(path, fType, needSubfolder, token);
                if(containsList.contains(bean)){
                    LogUtils.d(TAG,"加载任务进行中，"+bean);
                }else {
                    LogUtils.d(TAG,"当前任务个数："+containsList.size());
                    containsList.add(bean);
                    getFileList(bean, 0, new ArrayList<>());
                }
            }
        }else if(TextUtils.equals(action, ACTION_CONNECTSTATE)){
            // Removing before sending keeps one pending check message. After that, the Handler
            // re-arms itself every 60 seconds.
            mHandler.removeMessages(GET_CONNECTSTATE);
            mHandler.sendEmptyMessageDelayed(GET_CONNECTSTATE, CONNECTSTATE_DELAY);
            // Only rows for the current device serial count. If there are none, a full sync from
            // root starts, using the same duplicate check.
            List<BeanFile> cacheMainList = mCacheMainDao.queryBuilder()
                    .where(BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                    .list();
            if(cacheMainList==null ||cacheMainList.isEmpty()) {//数据库中没有要所有文件
                SyncReqBean bean = new SyncReqBean("/", "all", true, "");
                if(containsList.contains(bean)){
                    LogUtils.d(TAG,"2加载任务进行中，"+bean);
                }else {
                    LogUtils.d(TAG,"2当前任务个数："+containsList.size());
                    containsList.add(bean);
                    getFileList(bean, 0, new ArrayList<>());
                }
            }

        }else if(TextUtils.equals(action, ACTION_CHANGECATDRIVE_STOPREQUEST)){
            // Cancels every in-flight request under REQUEST_TAG, then restarts the 10-second check
            // timer, so checking carries on after a stop.
            NetUtil.getInstance().cancelRequest(REQUEST_TAG);
            mHandler.removeMessages(GET_CONNECTSTATE);
            mHandler.sendEmptyMessageDelayed(GET_CONNECTSTATE, CONNECTSTATE_DELAY);

        }


        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Requests one page sorted "time_desc". reqId is 0 for the first page and then the id of the
     * last file on the previous page. AllList is the one list that gathers files across every page
     * of this request.
     */
    public void getFileList(SyncReqBean syncReqBean, long reqId, List<BeanFile> AllList) {


        String param = CatOperateUtils.fileListParam(
                syncReqBean.getfType(), syncReqBean.getPath(),
                reqId, reqSize, syncReqBean.isNeedSubfolder(),
                "time_desc");
        NetUtil.getInstance().post(FileManager.fileUrl, REQUEST_TAG, param, new ConvertCallBack<ConvertBean<FileBean>, FileBean>() {
            @Override
            protected boolean enableShowToastOnError() {
                // Runs inside a background service, so errors raise no toast.
                return false;
            }

            @Override
            public void onNetRequestSuccess(FileBean data, Call call, Response response) {
                dealFileBean(syncReqBean, data, AllList);
            }


            @Override
            protected void onNetRequestError(String code, ErrorBean error) {
                super.onNetRequestError(code, error);
                // Dropping the key lets a later intent try the same request again.
                containsList.remove(syncReqBean);
            }
        });
    }

    /**
     * Appends each page to AllList. For example, with 2,500 files in pages of 1000, AllList grows
     * to 1000, then 2000, then 2500. The third page reports isNext false, and that starts the
     * database write.
     */
    public void dealFileBean(SyncReqBean syncReqBean,FileBean fileBean, List<BeanFile> AllList){

        List<BeanFile> files = fileBean.getFiles();
        AllList.addAll(files);
        Log.d(TAG,"size2:" + AllList.size());
        if(fileBean.isNext()){
            // The id of the last file on this page becomes reqId for the next page.
            getFileList(syncReqBean, files.get(files.size() - 1).getId(), AllList);
        }else {
            // The database delete and insert run on the io scheduler, and the result comes back on
            // the main thread for EventBus.
            Observable.create(new ObservableOnSubscribe<SyncReqBean>() {

                @Override
                public void subscribe(ObservableEmitter<SyncReqBean> emitter) throws Exception {
                    LogUtils.d(TAG,"size2 subscribe:" + AllList.size());
                    long l = System.currentTimeMillis();
                    SyncDelete(syncReqBean, AllList);
                    LogUtils.e(TAG, "SyncDelete time = " + (System.currentTimeMillis() - l));
                    // Set after SyncDelete has removed state-1 entries from AllList, so the count
                    // leaves them out.
                    syncReqBean.setListSize(AllList.size());
                    emitter.onNext(syncReqBean);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SyncReqBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(SyncReqBean syncreqBean) {
                            LogUtils.d(TAG,"onNext syncReqBean:" + syncreqBean.toString());
                            // Subscribers are told only when at least one file came back.
                            if(syncreqBean.getListSize()>0) {
                                //有数据时发出通知
                                EventBus.getDefault().post(syncreqBean);
                            }

                        }


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 同步时，删除本地缓存中该目录或该分类下的文件，再写入服务器返回的文件
     *
     * @param syncReqBean
     * @param list        此文件路径下的所有bean
     */
    public void SyncDelete(SyncReqBean syncReqBean, List<BeanFile> list) {
        String fType = syncReqBean.getfType();
        String path = syncReqBean.getPath();
        List<BeanFile> localList;
        // Type "all" picks local rows whose Dir equals the request path. Any other type picks rows
        // by Type alone and ignores the path. Both also filter on the current serial.
        if (TextUtils.equals(fType, "all")) {
            localList = mCacheMainDao.queryBuilder()
                    .where(BeanFileDao.Properties.Dir.eq(path),
                            BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn()))
                    .build()
                    .list();
        } else {
            localList = mCacheMainDao.queryBuilder()
                    .where(
                            BeanFileDao.Properties.Type.eq(fType),
                            BeanFileDao.Properties.Catsn.eq(FileManager.getCatSn())
                    )
                    .build()
                    .list();

        }
        // Every selected local row is deleted in one transaction before the server list is written
        // back.
        mCacheMainDao.deleteInTx(localList);


        // Removes from the incoming list any entry equal to a deleted local row whose state is 1,
        // by BeanFile.equals, so those files are not reinserted.
        Iterator<BeanFile> iterator = localList.iterator();
        while (iterator.hasNext()) {

            BeanFile next = iterator.next();
            if (next.getState() == 1)
                list.remove(next);
        }

        //给BeanFile设置Catsn，插入数据库
        for (BeanFile file:
                list) {
            // Stamping the serial lets later Catsn queries, such as the connect-state check, find
            // these rows.
            file.setCatsn(FileManager.getCatSn());
        }
        mCacheMainDao.insertOrReplaceInTx(list);
        // The key is released only after the write, so a repeat request stays blocked until the
        // cache is updated.
        containsList.remove(syncReqBean);

    }

    @Override
    public void onDestroy() {
        LogUtils.LogE("synchronizsservice destroy");
        // Stops the check loop, cancels requests and clears the keys, so a restarted service
        // begins with none running.
        mHandler.removeMessages(GET_CONNECTSTATE);
        NetUtil.getInstance().cancelRequest(REQUEST_TAG);
        containsList.clear();
        super.onDestroy();
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * service. The check runs in dispatchMessage after super, for every message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case GET_CONNECTSTATE:
                    final String getConnectRequestTag = REQUEST_TAG;
                    // The inner-wifi flag is set true with the userId only when the device on the
                    // local network has the current serial; otherwise it is cleared. The
                    // online-status query that follows has empty callbacks.
                    CatOperateUtils.checkInnerWifi(getConnectRequestTag, FileManager.userUrl, new CatOperatInterface.checkNetIninnerCallback() {
                        @Override
                        public void onCallback(boolean isInner, CatBindInfo.DataBean item, String userId) {
                            LogUtils.LogE(getClass()+":是否是内网："+isInner);
                            if(isInner){
                                //内网中的猫是当前的猫
                                if(TextUtils.equals(item.getSn(), FileManager.getCatSn())){
                                    CommonUtil.setIsIneerWifi(true,userId);
                                }else {
                                    CommonUtil.setIsIneerWifi(false,"");

                                }
                            }else {
                                CommonUtil.setIsIneerWifi(false,"");

                            }
                            CatOperateUtils.getCatOnline(FileManager.userUrl, REQUEST_TAG, true,
                                    SPUtils.getString("sn"), new CatOperatInterface.getCatStatusCallback() {
                                @Override
                                public void onError(ErrorBean error) {

                                }

                                @Override
                                public void onReturnSuccess(CatStatusBean.DataBean data) {

                                }
                            });
                        }
                    });
                    if(!MyApplication.innerWifi){
                        CatOperateUtils.checkNKNWifi(getConnectRequestTag);
                    }


                    // Re-arms the check every 60 seconds; removeMessages in onDestroy and in
                    // onStartCommand is what stops or resets the loop.
                    sendEmptyMessageDelayed(GET_CONNECTSTATE, 60000L);

                    break;

                default:
            }
        }

    };

}
