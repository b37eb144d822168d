/*
 * Turns an exception from a file-upload network call into one of the DEAL_* codes that tell the
 * caller what to do next. On the way it repairs the BeanFile: it may reset or move the current
 * chunk or mark the file as missing, then save it through the DAO when one is given. Server error
 * bodies are parsed as UploadErrorBean, and their code picks the action. Some codes also post an
 * offline event, or clear login data and open the splash screen. A null exception, or a type
 * matched by no branch, yields DEAL_NEED_CANCEL.
 */
package com.jalterel.catdrive.util;

import android.text.TextUtils;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.SplashActivity;
import com.jalterel.catdrive.bean.UploadErrorBean;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.db.BeanFileDao;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.eventbus.CatOnlineMessage;
import com.jalterel.catdrive.util.exception.ChunkFileNotUserfuleException;
import com.jalterel.catdrive.util.exception.FileNotUserfuleException;
import com.jalterel.catdrive.util.exception.ReturnBeanFileIsErrorException;
import com.jalterel.catdrive.util.exception.ReturnException;
import com.jalterel.catdrive.utils.JsonUtil;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UIHelper;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;

import org.greenrobot.eventbus.EventBus;

public class NetCallBackErrorDeal {

    public static final int DEAL_CATERROR = 1;
    public static final int DEAL_CURRENT = 2;
    public static final int DEAL_NEED_CANCEL = 3;
    public static final int DEAL_FILE_NOT_FOUND = 4;
    public static final int DEAL_CONNECTEXCEPTION = 5;
    public static final int DEAL_CANCELED = 6;

    public static int dealException(BeanFileDao pBeanFileDao, BeanFile pFile, Exception pE,String netCallBackValue) {
        // This default is returned for a null exception, for an unmatched exception type, and for
        // a ReturnException whose body fails to parse.
        int dealType=DEAL_NEED_CANCEL;
        if (pE != null) {
            // The text "Canceled" is checked before the exception type, so a cancelled call is
            // never reported as a connection error.
            if(TextUtils.equals(netCallBackValue,"Canceled")){
                dealType=DEAL_CANCELED;//主动的失败
            }else if (pE instanceof ConnectException ||pE instanceof SocketException||pE instanceof IOException) {
                dealType=DEAL_CONNECTEXCEPTION;
            } else if (pE instanceof ReturnBeanFileIsErrorException) {//服务器丢失，那就从头来
                pFile.setCurrentChunk(0);
                if(pBeanFileDao!=null){
                    pBeanFileDao.save(pFile);
                }
                // Returns early and skips the final log line.
                return DEAL_CATERROR;

            } else if (pE instanceof ReturnException) {
                LogUtils.LogE("返回失败："+pE.getLocalizedMessage());
                try {
                    UploadErrorBean uploadErrorBean = JsonUtil.getJson(UploadErrorBean.class,netCallBackValue);
                    if(uploadErrorBean!=null){
                        ErrorBean error = uploadErrorBean.getError();
                        if(error!=null){
                            // Codes are compared as strings, and any code not listed cancels.
                            switch (error.getCode()) {
                                case "-40003":
                                    dealType=DEAL_NEED_CANCEL;
                                    break;
                                case "-40000":
                                    //猫盘缓存文件丢失，从头重新上传
                                    pFile.setCurrentChunk(0);
                                    LogUtils.LogE("猫盘缓存文件丢失:"+pFile);
                                    dealType=DEAL_CURRENT;
                                    break;
                                case "-43003":
                                    dealType=DEAL_NEED_CANCEL;
                                    break;
                                case "-45001":
                                    dealType=DEAL_NEED_CANCEL;
                                    break;
                                case "-44001":
                                    //猫盘离线
                                    CatOnlineMessage catOnlineMessage=new CatOnlineMessage();
                                    // 4 equals InitUploadBeanUtils.CATSTATUE_OFFLINE.
                                    catOnlineMessage.setOnline(4);
                                    EventBus.getDefault().post(catOnlineMessage);
                                    dealType=DEAL_NEED_CANCEL;
                                    break;

                                case "-41001":
                                case "-41002":
                                    //清除登录信息，回到启动页
                                    Hawk.deleteAll();
                                    SPUtils.removeAll();
                                    UIHelper.start(MyApplication.getInstance().getApplicationContext(), SplashActivity.class);
                                    dealType=DEAL_NEED_CANCEL;
                                    break;
                                case "-42004":
                                    //msg为服务器已接收的大小，据此重新计算当前块
                                    LogUtils.LogE("当前块上传失败："+pFile);
                                    String msg = error.getMsg();

                                    try {
                                        long currentDownLoadSize=Long.parseLong(msg);
                                        // Chunks are 4194304 bytes (4 MiB), so only fully received
                                        // chunks count: 10000000 bytes received gives chunk 2, and
                                        // the upload resumes at byte 8388608.
                                        pFile.setCurrentChunk((int) (currentDownLoadSize/4194304L));
                                    }catch (NumberFormatException pE1) {
                                        pE1.printStackTrace();
                                        pFile.setCurrentChunk(0);//从头再来
                                    }
                                    dealType=DEAL_CURRENT;
                                    break;


                                case "-41004":
                                    LogUtils.LogE("用户空间写满:"+pFile);
                                    dealType=DEAL_NEED_CANCEL;
                                    break;
                                default:
                                    dealType=DEAL_NEED_CANCEL;
                                    break;

                            }
                        }else{
                            dealType=DEAL_NEED_CANCEL;
                        }
                    } else{
                        dealType=DEAL_NEED_CANCEL;
                    }

                } catch (Exception pE1) {
                    pE1.printStackTrace();
                    // dealType keeps its default DEAL_NEED_CANCEL here, and the chunk reset is
                    // still saved below.
                    pFile.setCurrentChunk(0);//从头再来把,json有问题
                }
                // Saves whatever chunk the switch set, e.g. 0 for -40000. Codes that only cancel
                // save the bean unchanged.
                if(pBeanFileDao!=null){
                    pBeanFileDao.save(pFile);
                }
            } else if(pE instanceof FileNotUserfuleException){
                LogUtils.LogE("FileNotUserfuleException:"+pE.getLocalizedMessage());
                // Records state 7, so the stored bean shows the source file is gone.
                pFile.setUploadState(InitUploadBeanUtils.UPLOAD_ERROR_FileNotExits);
                if(pBeanFileDao!=null){
                    pBeanFileDao.save(pFile);
                }
                dealType=DEAL_FILE_NOT_FOUND;
            }else if(pE instanceof ChunkFileNotUserfuleException){
                //回退到上一块
                int currentChunk = pFile.getCurrentChunk();
                // Steps back one chunk so that chunk is sent again. Both this case and the
                // missing-file case report DEAL_FILE_NOT_FOUND.
                pFile.setCurrentChunk(currentChunk-1);
                if(pBeanFileDao!=null){
                    pBeanFileDao.save(pFile);
                }
                dealType=DEAL_FILE_NOT_FOUND;
            }
            LogUtils.LogE("上传失败："+dealType);

        }
        return dealType;
    }

}
