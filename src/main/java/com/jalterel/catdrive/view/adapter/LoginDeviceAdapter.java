/*
 * Shows login devices under two header rows whose counts come from setCount. Each bean's view type
 * picks the layout: types 1 and 2 use the header layout and any other type uses the device row.
 * Convert fills header 1 with the logged-in count and header 2 with the exited count, plus a clear
 * action when that count is not zero. All other rows go to initNormal, which shows the name, an
 * icon for the device type and a more button on online devices other than this one.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.LoginDeviceBean;
import com.jalterel.catdrive.utils.FileUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LoginDeviceAdapter extends BaseAdapter<LoginDeviceBean> {
    /**
     * Both counts are read only when header rows bind, and setCount does not refresh, so the
     * adapter must be notified afterwards for new values to show.
     */
    private int logingCount;

    private int exitCount;

    public LoginDeviceAdapter(Activity activity, List<LoginDeviceBean> datas) {
        super(activity, datas);
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    public void setCount(int logingCount,int exitCount){
        this.logingCount = logingCount;
        this.exitCount = exitCount;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Both header types share one layout and differ only in how Convert fills it.
        if (viewType==1||viewType==2){
            return R.layout.logindevice_head_layout;
        }else {
            return R.layout.logindevice_item_layout;
        }

    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle handle, final int position) {
        LoginDeviceBean bean = mList.get(position);
        switch (bean.getViewType()) {
            case 1:
                TextView headtv = handle.getViewById(R.id.headtv);
                TextView clear1 = handle.getViewById(R.id.clear);
                // Header 1 never offers the clear action, so it is hidden on every bind.
                clear1.setVisibility(View.GONE);
                headtv.setText(mActivity.getString(R.string.logingcount,logingCount));
                break;
            case 2:
                TextView headtv2 = handle.getViewById(R.id.headtv);
                TextView clear2 = handle.getViewById(R.id.clear);
                headtv2.setText(mActivity.getString(R.string.exitcount,exitCount));
                // The clear action appears only when exitCount is not zero; its click reaches
                // onRightClick with the header's position, and only when a listener is set.
                if (exitCount==0){
                    clear2.setVisibility(View.GONE);
                }else {
                    clear2.setVisibility(View.VISIBLE);
                    clear2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            if (mOnclickListener!=null){
                                mOnclickListener.onRightClick(v,position);
                            }
                        }
                    });
                }
                break;
            default:
                initNormal(handle,position,bean);
                break;
        }
    }

    private void initNormal(HolderHandle handle,final int position,LoginDeviceBean bean){
        TextView  time_version= handle.getViewById(R.id.time_version);
        TextView name = handle.getViewById(R.id.name);
        ImageView device_logo = handle.getViewById(R.id.device_logo);
        ImageView moreimg = handle.getViewById(R.id.moreimg);
        // The more button shows only for devices with isLogin 1 that are not this device; offline
        // devices and this device hide it.
        if (bean.getIsLogin()==1){//在线
            if (!bean.isOwner()){//不是本机可以退出登录操作
                moreimg.setVisibility(View.VISIBLE);
            }else {
                moreimg.setVisibility(View.GONE);
            }
        }else {//离线
            moreimg.setVisibility(View.GONE);
        }
        // This device's name gets the same_device string appended; other names are shown as they
        // are.
        name.setText(bean.getDevice_name()+(bean.isOwner()?mActivity.getString(R.string.same_device):""));
        // Types 0, 1 and 4 show login time and version through one format string, while 2 and 3
        // show login time and model. Any other type leaves the icon and text as they were last set
        // on the recycled view.
        switch (bean.getDeviceType()) {
            case 0://安卓
                device_logo.setImageResource(R.mipmap.device_android);
                time_version.setText(mActivity.getString(R.string.logidevice_time_version, FileUtil.getFileTime(bean.getLoginTime()),bean.getVersion()));
                break;
            case 1:

                device_logo.setImageResource(R.mipmap.device_iphone);
                time_version.setText(mActivity.getString(R.string.logidevice_time_version,FileUtil.getFileTime(bean.getLoginTime()),bean.getVersion()));
                break;
            case 2:
            case 3:
                device_logo.setImageResource(R.mipmap.device_computer);
                time_version.setText(FileUtil.getFileTime(bean.getLoginTime())+"  "+bean.getModel());
                break;
            case 4:
                device_logo.setImageResource(R.mipmap.device_tv);
                time_version.setText(mActivity.getString(R.string.logidevice_time_version, FileUtil.getFileTime(bean.getLoginTime()),bean.getVersion()));
                break;
        }
        // A tap on a device row reaches onClick with the row position, and only when a listener is
        // set.
        handle.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mOnclickListener!=null){
                    mOnclickListener.onClick(v,position);
                }

            }
        });
    }
}
