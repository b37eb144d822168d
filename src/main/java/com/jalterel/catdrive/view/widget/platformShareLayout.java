/*
 * A share panel with four buttons. One copies a link to the clipboard, and the other three hand
 * the link to a CallBack through onWeixin, onQQ or onPYQ. The layout is chosen once by language,
 * and that language flag is passed along with each callback. setLink must be called before use,
 * since every button does nothing while the link is null or empty.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.utils.AppManager;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.CustomToast;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class platformShareLayout extends RelativeLayout implements View.OnClickListener {

    private LinearLayout  wxLL,pyqLL,qqLL,copyLL;
    private boolean isChinese = true;
    private String link;
    private platformShareLayout.CallBack mCallBack;

    public platformShareLayout(Context context) {
        this(context,null);
    }

    public platformShareLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The language is checked only once, here. Later language changes do not swap the layout or
     * the isChinese value passed to callbacks.
     */
    public platformShareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isChinese = CommonUtil.IsLanguageChinese();
        View inflate = LayoutInflater.from(context).inflate(isChinese ? R.layout.platformshow_chines : R.layout.platformshow_english, this, true);
        wxLL = inflate.findViewById(R.id.lin_weixin);
        qqLL = inflate.findViewById(R.id.lin_qq);
        pyqLL = inflate.findViewById(R.id.lin_pyq);
        copyLL = inflate.findViewById(R.id.lin_fz);

        wxLL.setOnClickListener(this);
        qqLL.setOnClickListener(this);
        pyqLL.setOnClickListener(this);
        copyLL.setOnClickListener(this);


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The analytics event is recorded before this check, so taps made without a link are still
        // tracked.
        if( TextUtils.isEmpty( link ) )return;

        switch (v.getId()) {
            case R.id.lin_fz:
                // The clipboard is reached through AppManager's current Activity rather than this
                // view's context. A missing or finishing Activity only logs an error.
                Activity currentActivity = AppManager.getInstance().currentActivity();
                if( currentActivity!=null && !currentActivity.isFinishing() ){
                    ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", link);
                    clipboard.setPrimaryClip(clip);
                    CustomToast.makeText( currentActivity,R.string.copy).show();
                }else{
                    LogUtils.LogE( "shareDialog-------activity---isnull or finishing" );
                }

                break;
            case R.id.lin_pyq:
                // Without setmCallBack, these three buttons do nothing.
                if( mCallBack!=null )mCallBack.onPYQ(isChinese,link);
                break;
            case R.id.lin_qq:
                if( mCallBack!=null )mCallBack.onQQ(isChinese,link);
                break;
            case R.id.lin_weixin:
                if( mCallBack!=null )mCallBack.onWeixin(isChinese,link);
                break;
        }
    }

    public void setmCallBack(platformShareLayout.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Each method receives the link together with the language flag chosen at construction.
     */
    public interface CallBack{
        void  onQQ(boolean isChinese,String link);
        void  onWeixin(boolean isChinese,String link);
        void  onPYQ(boolean isChinese,String link);
    }


}
