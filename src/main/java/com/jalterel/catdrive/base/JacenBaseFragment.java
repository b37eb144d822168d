/*
 * Inflates the fragment's layout once and keeps it across view recreations. onCreate calls the
 * subclass's setContentView(), which is expected to store a layout id through setContentView(int).
 * The first onCreateView inflates that id, finds the title view, then runs registerEventBus,
 * initView, setListener and initData in that order. Later onCreateView calls return the cached
 * view without re-running those hooks. Views passed to setOnClickListener report clicks to the
 * Sensors Data tracker, and touches on the root view are consumed.
 */
package com.jalterel.catdrive.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 基础的Fragment
 */

public abstract class JacenBaseFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Layout resource id to inflate; it must be set by the subclass during onCreate, before
     * onCreateView reads it.
     */
    private int contentViewId;
    private View contentView;
    private TextView mAppTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat onCreateView the cached view is still attached to its old container, and
        // Android refuses to add a child that already has a parent, so it is detached first.
        if(contentView!=null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView=inflater.inflate(contentViewId,container,false);
            // This lookup runs against contentView, so it only works after the assignment above;
            // if the layout has no app_title view, mAppTitle stays null and setTitle does nothing.
            mAppTitle= (TextView) findViewById(R.id.app_title);
            // These hooks run once per fragment instance; initView comes before setListener so the
            // views it looks up exist when listeners are attached.
            registerEventBus();
            initView();
            setListener();
            initData();
        }
        return contentView;
    }

    public void setTitle(String title){
        if(mAppTitle != null)
            mAppTitle.setText(title);
    }

    /**
     * Searches only inside the inflated content view, so it returns null if called before
     * onCreateView has inflated it.
     */
    public View findViewById(int resouceID){
        if(contentView!=null){
            return contentView.findViewById(resouceID);
        }
        return null;
    }

    /**
     * Every view passed gets this fragment as its listener; a null element throws
     * NullPointerException.
     */
    public void setOnClickListener(View... views){
        for(int i=0;i<views.length;i++){
            views[i].setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Subclasses that override onClick lose this tracking call unless they call super.onClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    protected abstract void setListener();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void setBundle(Bundle bundle) {
    }

    /**
     *设置内容
     */
    protected abstract void setContentView();

    /**
     *初始化控件等（XMl文件的初始化操作）
     */
    protected abstract void initView();

    /**
     *初始化，填充控件内容，连接网络获取数据（不涉及XMl文件的操作，主要处理与业务逻辑相关的操作）
     */
    protected abstract void initData();

    /**
     *设置布局文件R.layout.布局文件
     * @param resID
     */
    public void setContentView(int resID) {
        contentViewId =resID;
    }

    /**
     * Putting a touch listener on the root view means touches that land on empty areas of this
     * fragment are handled here instead of reaching views behind it.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true marks every touch on the root view as handled.
        return true;
    }
}
