/*
 * Fragment base that inflates its layout once and reuses that view. When the view is created, it
 * binds views, injects the component and calls the subclass hooks in order. It reports lifecycle
 * and visibility changes to the Sensors Data tracker and routes coded data through a Message to
 * one setupData override.
 */
package com.jalterel.catdrive.core.base;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.jalterel.catdrive.core.app.delegate.IFragment;
import com.jalterel.catdrive.core.util.ButterKnifeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Fragment不使用MVP模式
 */
public abstract class BaseNormalFragment extends Fragment implements IFragment {

    private Unbinder mUnBinder;
    protected final String TAG = getClass().getSimpleName();
    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so later calls return the same view. Inflating with no parent means
        // the root's layout_ attributes are not turned into layout params.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), null);
        }
        return mView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before injection, and the onViewCreated() hook runs before initData so
        // subclasses can attach a presenter first.
        mUnBinder = ButterKnifeUtils.bind(this,view);
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());
        onViewCreated();
        initData(savedInstanceState);
    }

    protected void onViewCreated() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnBinder = ButterKnifeUtils.unbind(mUnBinder);
    }




    @Override
    public void setupData(int msgCode, @Nullable Object obj) {
        // Puts the code in what and the payload in obj, so overriding setupData(Object) handles
        // both forms; for example, code 3 with a string arrives as a Message whose what is 3.
        Message message = new Message();
        message.what = msgCode;
        message.obj = obj;
        setupData(message);
    }

    @Override
    public void setupData(@Nullable Object message) {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
