/*
 * Fragment base that ties a presenter to the view lifecycle and implements the view callbacks with
 * a blocking progress dialog and short toasts.
 */
package com.jalterel.catdrive.core.base;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalterel.catdrive.core.app.delegate.IFragment;
import com.jalterel.catdrive.core.mvp.IPresenter;
import com.jalterel.catdrive.core.mvp.IView;
import com.jalterel.catdrive.core.util.MyToast;

import javax.inject.Inject;

public abstract class BaseMVPFragment<P extends IPresenter> extends BaseNormalFragment implements IFragment, IView {

    @Inject @Nullable
    protected P mPresenter;
    ProgressDialog mDialog;

    /**
     * Runs from BaseNormalFragment.onViewCreated after setupFragmentComponent, where the presenter
     * is expected to be injected, and before initData.
     */
    @Override
    protected void onViewCreated() {
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach first, then null the field so this fragment no longer holds the presenter.
        if(mPresenter != null) mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public void showLoading(@NonNull String message) {
        // Any dialog still showing is closed first, so repeated calls leave at most one; the user
        // cannot cancel it, and it stays until hideLoading.
        dismissDialog();
        mDialog = new ProgressDialog(getActivity());
        mDialog.setMessage(message);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MyToast.showToastShort(getActivity().getApplicationContext(), message);
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private void dismissDialog(){
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
