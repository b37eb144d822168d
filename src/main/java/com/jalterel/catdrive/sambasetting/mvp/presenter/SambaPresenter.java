/*
 * Runs the three samba requests on behalf of the view. Each public method shows loading text,
 * builds a body with ApiUtils and posts it to Api.userUrl through SambaApi from the model's
 * manager. It switches threads with io_main and reports back to mView. Every subscription is
 * handed to addSubscribe. A reply with result true passes its data to the view. A failed status
 * query shows the server message, while both setting calls route failures to
 * showSambaSettingFault. Loading is hidden on both error and completion.
 */
package com.jalterel.catdrive.sambasetting.mvp.presenter;

import android.content.Context;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.mvp.BasePresenter;
import com.jalterel.catdrive.core.util.RxSchedulersHelper;
import com.jalterel.catdrive.sambasetting.R;
import com.jalterel.catdrive.sambasetting.contract.SambaContract;
import com.jalterel.catdrive.sambasetting.http.ApiUtils;
import com.jalterel.catdrive.sambasetting.http.SambaApi;
import com.jalterel.catdrive.sambasetting.mvp.model.SambaModel;
import com.jalterel.catdrive.sambasetting.vo.SambaStatusVo;

import javax.inject.Inject;

public class SambaPresenter extends BasePresenter<SambaContract.View, SambaModel> implements SambaContract.Presenter<SambaContract.View> {
    /**
     * Used only to read the loading texts from resources.
     */
    private Context context;

    @Inject
    public SambaPresenter(SambaModel model, Context context) {
        super(model);
        this.context = context;
    }

    @Override
    public void getSambaStatus() {
        mView.showLoading(context.getString(R.string.geting));
        model.getApiManager().getApi(SambaApi.class).getSambaStatus(Api.userUrl, ApiUtils.getSambaStatusReqVo())
                .compose(RxSchedulersHelper.io_main()).subscribe(new Observer<BaseResp<SambaStatusVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the disposable to the base presenter so it can keep track of the running
                // request.
                addSubscribe(d);
            }

            @Override
            public void onNext(BaseResp<SambaStatusVo> sambaStatusVoBaseResp) {
                // The result flag in the body decides the outcome; transport failures arrive in
                // onError instead. This branch assumes error is non-null whenever result is false.
                if (sambaStatusVoBaseResp.result) {
                    mView.showSambaStatus(sambaStatusVoBaseResp.data);
                } else {
                    mView.showMessage(sambaStatusVoBaseResp.error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // No message is shown for a failed status query; the view just stops loading, so
                // whatever it already showed stays on screen.
                mView.complete();
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                // Only one of onError and onComplete fires per subscription, so this cleanup runs
                // once per request.
                mView.complete();
                mView.hideLoading();
            }
        });
    }

    @Override
    public void setSambaSetting(String type, String smname, String password) {
        mView.showLoading(context.getString(R.string.configuring));
        // The body comes from getSambaSettingReqVo, so the remote method is rebuild_samba.
        model.getApiManager().getApi(SambaApi.class).getSambaSettingVo(Api.userUrl, ApiUtils.getSambaSettingReqVo(type, smname, password))
                .compose(RxSchedulersHelper.io_main()).subscribe(new Observer<BaseResp<SambaStatusVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(BaseResp<SambaStatusVo> sambaStatusVoBaseResp) {
                if (sambaStatusVoBaseResp.result) {
                    mView.showSambaSettingSuccess(sambaStatusVoBaseResp.data);
                } else {
                    // A result of false ends at the same fault view as a transport error, so the
                    // view cannot tell them apart.
                    mView.showSambaSettingFault();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Prints the stack trace, then does the same cleanup as onComplete and shows the
                // fault view.
                e.printStackTrace();
                mView.complete();
                mView.hideLoading();
                mView.showSambaSettingFault();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
                mView.complete();

            }
        });
    }

    @Override
    public void updateSambaSetting(String type, String smname, String password) {
        mView.showLoading(context.getString(R.string.configuring));
        // Same flow as setSambaSetting, but the body uses modify_samba; the view callbacks are
        // identical, so the view reacts to both calls the same way.
        model.getApiManager().getApi(SambaApi.class).updateSambaSettingVo(Api.userUrl, ApiUtils.updateSambaSetting(type, smname, password))
                .compose(RxSchedulersHelper.io_main()).subscribe(new Observer<BaseResp<SambaStatusVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(BaseResp<SambaStatusVo> sambaStatusVoBaseResp) {
                if (sambaStatusVoBaseResp.result) {
                    mView.showSambaSettingSuccess(sambaStatusVoBaseResp.data);
                } else {
                    mView.showSambaSettingFault();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.complete();
                mView.hideLoading();
                mView.showSambaSettingFault();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
                mView.complete();

            }
        });
    }
}
