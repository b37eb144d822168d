/*
 * Activity base for the MVP screens: the injected presenter is attached to this view while the
 * activity is prepared and detached on destroy. The IView calls are answered with one modal
 * progress dialog and short toasts. The dialog is held in one field, so hideLoading, a new
 * showLoading and onDestroy all close the same dialog.
 */
package com.jalterel.catdrive.core.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.core.util.MyToast;

import javax.inject.Inject;

/**
 * Activity that attaches its injected presenter once the layout is set and the component has
 * injected it, and detaches it in onDestroy.
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends BaseNormalActivity implements IView {

    @Inject @Nullable
    protected P mPresenter;
    ProgressDialog mDialog;

    @Override
    protected void onCreatePrepared(Bundle savedInstanceState) {
        // Called from BaseNormalActivity.onCreate after setupActivityComponent, so injection has
        // already happened, and before initData, which uses the presenter.
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes an open dialog so none is left showing on a destroyed activity.
        dismissDialog();
        if (mPresenter != null) mPresenter.detachView();
        // Cleared so this activity no longer holds the presenter after destroy.
        mPresenter = null;
    }

    @Override
    public void showLoading(@NonNull String message) {
        // Closes any dialog still showing so only one is ever open and none is left behind.
        dismissDialog();
        mDialog = new ProgressDialog(this);
        mDialog.setMessage(message);
        // Not cancelable, so the back key does not close it; only hideLoading, another showLoading
        // or onDestroy do.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MyToast.showToastShort(getApplicationContext(), message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Set to null so a later call does nothing until a new dialog is shown.
            mDialog = null;
        }
    }
}
