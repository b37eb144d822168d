/*
 * Gives fragments a main-thread handler that lives from onCreate to onDestroy, an EventBus
 * subscription that is safe to register twice, a findViewById over rootView, and setup for a list
 * with the id rcv. A subclass sets rootView in its own onCreateView and implements
 * HandlerDispatch. initRefreshView has to run before updateRefreshView, because the latter uses
 * the list the former found.
 */
package com.jalterel.catdrive.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.projo.eventbus.DownloadMessage;
import com.jalterel.catdrive.utils.LogUtils;
import com.jalterel.catdrive.view.adapter.BaseRvadapter;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's fragments: listens on EventBus from onCreateView until onDestroy and hands
 * the messages of mMyhandler to HandlerDispatch.
 */
public abstract class BaseFragment extends Fragment {
    public String TAG = getClass().getSimpleName();
    /**
     * Subclasses that inflate their own layout keep it here; findViewById searches it.
     */
    protected View rootView;
    protected long mLastClickTime;
    protected Myhandler mMyhandler;
    /**
     * Title tab the fragment shows; 1 is the first one.
     */
    protected int title_type = 1;
    private RecyclerView mRefreshRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so messages can be posted from then until
        // onDestroy.
        mMyhandler = new Myhandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy, not onDestroyView, so events still arrive while the
        // view is gone, for example on the back stack.
        registerEventBus();
        // Subclasses that show a layout override this method and must call super to keep the
        // EventBus registration.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        // Pending messages are dropped so none reaches HandlerDispatch after the fragment is gone.
        if (mMyhandler != null) {
            mMyhandler.removeCallbacksAndMessages(null);
            // Set to null, so any code that posts after onDestroy has to check for null.
            mMyhandler = null;
        }
        super.onDestroy();
    }

    /**
     * Receives the messages sent through mMyhandler, on the main thread.
     */
    protected abstract void HandlerDispatch(Message msg, BaseFragment fragment);

    /**
     * 注册EventBus
     */
    protected void registerEventBus() {
        // Subclasses may call this again; EventBus throws on a second register of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadMessage message) {
    }

    protected void LogE(String msg) {
        LogUtils.LogE(msg);
    }

    /**
     * Searches rootView; null before a subclass has set it.
     */
    public View findViewById(int id) {
        // Returns null until a subclass has set rootView, so callers must handle null.
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    public int getTitle_type() {
        return title_type;
    }

    /**
     * Background colour resource of the fragment's list.
     */
    protected int getBackGroundColor() {
        return R.color.transparent;
    }

    /**
     * A pull-to-refresh subclass finds its own refresh views here.
     */
    protected void initRefreshView(View view, RecyclerView.LayoutManager layoutManager) {
    }

    /**
     * The view must contain the list with the id rcv.
     */
    protected void initRefreshView(View view, BaseRvadapter adapter, RecyclerView.LayoutManager layoutManager) {
        // The two-argument hook runs first so a pull-to-refresh subclass can find its views. The
        // rcv view must be a RecyclerView or the cast fails. If rcv is missing, updateRefreshView
        // throws.
        initRefreshView(view, layoutManager);
        mRefreshRecyclerView = (RecyclerView) view.findViewById(R.id.rcv);
        updateRefreshView(adapter, layoutManager);
    }

    /**
     * Puts a new adapter and layout manager on the list found by initRefreshView.
     */
    protected void updateRefreshView(BaseRvadapter adapter, RecyclerView.LayoutManager layoutManager) {
        // Throws if initRefreshView has not found the list yet. The layout manager is set before
        // the adapter.
        mRefreshRecyclerView.setLayoutManager(layoutManager);
        mRefreshRecyclerView.setAdapter(adapter);
    }

    /**
     * Called when the shown folder changes from lastPath to path at the given depth.
     */
    protected void onLoadPathData(String lastPath, String path, boolean isBack, int hierarchy) {
    }

    /**
     * 跳转到应用信息界面
     */
    public Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From SDK 9 the app's own details page opens through the settings action with a package
        // URI. Older versions launch the settings class by name. Because the two conditions cover
        // every version, one branch always runs.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        return localIntent;
    }

    /**
     * Holds the fragment weakly, so a delayed message does not keep a closed fragment alive.
     */
    public static class Myhandler extends Handler {
        private final WeakReference<BaseFragment> mFragment;

        public Myhandler(BaseFragment fragment) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // created or posts to it.
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFragment fragment = mFragment.get();
            // If the fragment has already been collected, the message is dropped silently.
            if (fragment != null) {
                fragment.HandlerDispatch(msg, fragment);
            }
        }
    }
}
