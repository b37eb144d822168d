/*
 * Groups callback interfaces that callers implement to receive the outcome of device operations
 * such as version checks, file listing, search, sharing, file edits, disk formatting and account
 * queries. The outer class holds no state or logic. Each nested interface is a contract, mostly a
 * success method carrying the parsed result plus an error method. In some interfaces the error
 * method receives an ErrorBean; in others it takes no arguments, so those callers get no error
 * detail.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.bean.AppUpdateLinkBean;
import com.jalterel.catdrive.bean.BeanStorageValid;
import com.jalterel.catdrive.bean.CatStatusBean;
import com.jalterel.catdrive.bean.CoverBean;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.bean.net.RespCatHDState;
import com.jalterel.catdrive.bean.net.RespCheckAppUpdate;
import com.jalterel.catdrive.bean.net.RespDecyptSnData;
import com.jalterel.catdrive.bean.net.RespGetFormatHDState;
import com.jalterel.catdrive.bean.net.RespOpentData;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.model.entity.FileEntity;
import com.jalterel.catdrive.model.entity.UpdateMessage;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.projo.me.userinfo.UserInformation;
import com.jalterel.catdrive.ui.activity.login.bean.CatBindInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * 监听云朵操作 相关接口
 */

public class CatOperatInterface {
    /**
     * 检查rom版本
     */
    public interface CheckRomUpdateCallback {
        /**
         * Receives the server's error description, while onRom carries the check outcome, the
         * forced flag, a message and the version entry.
         */
        void onError(ErrorBean errorBean);

        void onRom(boolean result, boolean isForceUp, String errorMsg, UpdateMessage.DataBean.CatVersionBean catVersionBean);
    }

    /**
     * 检查APP是否更新
     */
    public interface CheckAppUpdateCallback {

        void onError();

        /**
         * isForce flags a forced update, and appversion holds the version entry from the check
         * response.
         */
        void onApp(boolean result, boolean isForce, RespCheckAppUpdate.AppVersionBean appversion);
    }


    /**
     * 获取Cat到版本号
     */
    public interface getCatVersionCallback {
        void onError();


        void onSucess(String version);
    }

    /**
     * 检验存储空间是否合法
     */
    public interface CheckStorageValid {
        void onError();

        void onSucess(BeanStorageValid result);
    }

    /**
     * 获取升级链接
     */
    public interface getAppUpdateLinkCallback {
        void onError();

        void onSucess(AppUpdateLinkBean.DataBean result);
    }

    /**
     * 检测是否处于云朵到小网络
     */
    public interface checkNetIninnerCallback {
        /**
         * @param result //true 处于云朵内网。false，不处于云朵内网
         * @param bindInfo //result=true时，返回 bindinfo数据
         * @param errorMsg //result=flase时，返回错误信息。
         */
        void onCallback(boolean result, CatBindInfo.DataBean bindInfo, String errorMsg);
    }
    /**
     * 修改设备名称回调
     */
    public interface changeCatNameCallback {
        void onReturnSuccess();
        void onError(ErrorBean errorBean);
    }

    /**
     * 已分享文件列表回调
     */
    public interface getShareListByPidCallback {
        /**
         * pid is the parent id the list belongs to, and total is the overall count reported
         * alongside this list.
         */
        void onReturnSuccess(String pid,boolean success,List<FileEntity> shareFileList,int total);
        void onError(ErrorBean errorBean);
    }
    /**
     * 删除已分享文件回调
     */
    public interface delShareCallback {
        void onReturnSuccess();
        void onError(ErrorBean errorBean);
    }
    /**
     *获取云盘文件方法
     *  直接设置path 为 BeanFile的url 都是绝对路径不需要拼接
     *
     */
    public interface getFileCallback {
        /**
         * @param path
         * @param timestamp 本次查询的时间戳
         * @param hasMore   是否查询结束
         * @param fileList  文件列表
         */
        void onReturnSuccess(String path, long timestamp, boolean hasMore, List<BeanFile> fileList);

        /**
         * Used instead of onReturnSuccess when the directory holds no files; it carries the parent
         * path so the caller can tell which request it answers.
         */
        void onNoFile(String parentPath);

        /**
         * Carries the same path and timestamp as the success method, so an error can be matched to
         * the query that caused it.
         */
        void onError(String path, long timestamp, ErrorBean errorBean);
    }

    /**
     * 搜索文件
     */
    public interface searchFileCallback {
        void onReturnSuccess(boolean hasMore, int total, List<BeanFile> files);

        /**
         * page identifies which search page failed.
         */
        void onError(int page, ErrorBean errorBean);

        void onNoFile();

    }

    /**
     * Has no error method, so a failed count is not reported through this interface.
     */
    public interface getFileNumCallback {
        void onReturnSuccess(int fileNums);
    }

    /**
     * 获取封面
     */
    public interface getCatCoverCallback {
        void onReturnSuccess(CoverBean Cover);

        void onError(ErrorBean errorBean);
    }

    /**
     * 个人信息
     */
    public interface getCatInfoCallback {
        void onReturnSuccess(UserInformation.DataBean catInfo);

        void onError(ErrorBean errorBean);
    }

    public interface getUserInfoCallback {
        void onReturnSuccess(UserInfoBean userInfo);

        void onError(ErrorBean errorBean);
    }

    /**
     * 获取云朵状态
     */
    public interface getCatStatusCallback {
        void onReturnSuccess(CatStatusBean.DataBean catStatus);

        void onError(ErrorBean errorBean);
    }

    /**
     * 获取云朵ip地址
     */
    public interface getCatIpCallback {
        void onReturnSuccess(String ip);

        void onError(ErrorBean errorBean);
    }

    /**
     * 获取文件分享url
     */
    public interface getWeburlCallback {
        void onError();

        /**
         * ufileExpire comes with the share url as its expiry value.
         */
        void onSucess(String url, int ufileExpire);
    }

    /**
     * 检查ROM是否支持挖矿
     */
    public interface isROMSupportMiningCallBack {
        void onSupportReturn(boolean isSupport);

        void onError(ErrorBean errorBean);
    }

    /**
     * 获取挖矿权限
     */
    public interface getMiningPermissionCallBack {
        /**
         * Receives the whole BaseResp wrapper rather than only its data, so the response's status
         * fields stay available to the caller.
         */
        void onReturnSuccess(BaseResp<RespOpentData> respOpentDataBaseResp);

        void onError(ErrorBean errorBean);
    }


    public interface DecyptSnCallBack {
        /**
         * Like the mining permission callback, it passes the full BaseResp wrapper on success.
         */
        void onSuccess(BaseResp<RespDecyptSnData> respDecyptSnDataBaseResp);

        void onError(ErrorBean errorBean);
    }

    /**
     * 移动文件
     */
    public interface moveFileCallBack {
        void onError();

        void onSucess(String fileName);
    }

    /**
     * 创建文件夹
     */
    public interface createDirCallBack {
        void onError();

        void onSucess(BeanFile createDir);
    }


    /**
     * 删除文件
     */
    public interface deleteCallBack {
        void onError();

        /**
         * Returns the list of selected items the deletion applied to.
         */
        void onSucess(List<String> selectList);
    }

    /**
     * 重命名文件
     */
    public interface ReNameCallBack {
        void onError();

        /**
         * Passes both names so the caller can update the entry that had the old name.
         */
        void onSucess(String oldName, String newFileName);
    }

    /**
     * 获取信息
     */
    public interface getFileInfoCallback {
        void onError(ErrorBean errorBean);

        /**
         * Kept separate from onError so a missing file can be handled apart from other failures.
         */
        void onFileNotfound();

        void onSucess(BeanFile createDir);
    }

    /**
     * 发短信验证码
     */
    public interface SendSmsCodeCallback {
        void onError(ErrorBean errorBean);

        void onReturnSuccess();
    }

    /**
     * 获取硬盘状态
     */
    public interface GetCatHDCallBack {
        void onError(ErrorBean errorBean);

        /**
         * Passes the full BaseResp wrapper holding the disk state.
         */
        void onSuccess( BaseResp<RespCatHDState> respCatHDStateBean);
    }

    /*
    格式化硬盘
     */
    public interface FormatCatHDCallBack {
        void onError(ErrorBean errorBean);

        void onSuccess(BaseResp baseResp);
    }


    public interface SwitchUPdate {
        void onError(ErrorBean errorBean);

        void onUpdateFinsh(boolean isFinsh);
    }

    public interface GetFormatCatHDStateCallBack {
        void onError(ErrorBean errorBean);

        /**
         * Passes the full BaseResp wrapper holding the formatting state.
         */
        void onSuccess(BaseResp<RespGetFormatHDState> baseResp);
    }

    /**
     * 启动弹窗的结果：onCancel 带弹窗状态，onError 表示本阶段结束
     */
    public interface DialogCallback {
        void onCancel(int state);

        void onError();
    }

    /**
     * 获取信息（原样的 data JSON）
     */
    public interface GetInfoCallback {
        void onError();

        void onSucess(JSONObject result);
    }
}
