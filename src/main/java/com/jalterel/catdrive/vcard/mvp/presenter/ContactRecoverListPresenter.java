/*
 * Lists the contact backups stored under "/.Contact_Backup" on the device and deletes them one
 * path at a time, passing results to the view. Each method builds a request object from the static
 * Api fields (deviceId, sn and session) and sends it through ContactApi. The request runs on the
 * io scheduler, and its callbacks run on the Android main thread, so the view is only touched from
 * the main thread. Every subscription is handed to addSubscribe. detachView clears the whole
 * HttpManager cache after the base detach.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.HttpManager;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.mvp.BasePresenter;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.contract.ContactRecoverListContract;
import com.jalterel.catdrive.vcard.http.ContactApi;
import com.jalterel.catdrive.vcard.http.ContactApiManager;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;
import com.jalterel.catdrive.vcard.vo.ReqMethodDelFile;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodListDir;
import com.jalterel.catdrive.vcard.vo.ReqParamsDelFile;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsListDir;
import com.jalterel.catdrive.camerareplay.vo.RespListDir;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class ContactRecoverListPresenter extends BasePresenter<ContactRecoverListContract.View, ContactModel> implements ContactRecoverListContract.Presenter<ContactRecoverListContract.View> {

    /**
     * Kept only to resolve the string resource shown while a delete is in progress.
     */
    private Context context;

    @Inject
    public ContactRecoverListPresenter(ContactModel model, Context context) {
        super(model);
        this.context = context;
    }

    @Override
    public void getContactListDir() {


        // Both the outer request and its params carry deviceId and session, and params copies
        // deviceId from the outer object, so the outer fields must be set first.
        ReqMethodListDir listdir = new ReqMethodListDir();
        listdir.deviceId = Api.deviceId;
        listdir.sn = Api.sn;
        listdir.method = "listdir";
        listdir.session = Api.session;
        listdir.params = new ReqParamsListDir();
        listdir.params.deviceId = listdir.deviceId;
        listdir.params.path = "/.Contact_Backup";
        listdir.params.ftype = "all";
        listdir.params.session = Api.session;
        // Only this one request is sent, so any backups beyond the num limit of 100 are not listed
        // by this method.
        listdir.params.num = 100;
        listdir.params.sid = 0;
        listdir.params.order = "time_desc";

        ((ContactApiManager) model.getApiManager()).getApi(ContactApi.class)
                .getListDir(listdir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<RespListDir>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Every subscription in this class is registered with BasePresenter through
                // addSubscribe instead of being kept locally.
                addSubscribe(disposable);
            }

            @Override
            public void onNext(BaseResp<RespListDir> respBaseResp) {
                // The loading state is not cleared here; onComplete or onError does that after a
                // success or a failure reply.
                if (respBaseResp.result) {
                    // On success the file list from the reply's data is passed to the view as it
                    // came back, in the requested time_desc order.
                    mView.showCatContactList(respBaseResp.data.files);
                } else {
                    mView.showMessage(respBaseResp.error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onError and onComplete end the same way, so the view leaves its loading state
                // whichever way the stream ends; RxJava calls only one of the two.
                Log.e(TAG, "onError " + e.getMessage());
                mView.hideLoading();
                mView.complete();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
                mView.complete();
            }
        });
    }

    @Override
    public void delCatDriveContactRecode(final String path, final int position) {
        // The loading message is shown before the request is built, and it is cleared again in
        // onComplete or onError.
        mView.showLoading(context.getString(R.string.contact_deleting));
        // params.path takes a list, so the single path is wrapped in a one-element list.
        List<String> delPath = new ArrayList<>(1);
        delPath.add(path);

        ReqMethodDelFile delFile = new ReqMethodDelFile();
        delFile.method = "manage";
        delFile.sn = Api.sn;
        delFile.deviceId = Api.deviceId;
        delFile.session = Api.session;
        delFile.params = new ReqParamsDelFile();
        // cmd "delete" sent to delFileByPath is what separates this call from the "deleteshift"
        // request below.
        delFile.params.cmd = "delete";
        delFile.params.path = delPath;
        ((ContactApiManager) model.getApiManager()).getApi(ContactApi.class)
                .delFileByPath(delFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscribe(disposable);
            }

            @Override
            public void onNext(BaseResp<JSONObject> resp) {
                Log.i(TAG, resp.toString());
                if (resp.result) {
                    // The view is told to drop the row at position only when the server reports
                    // success; otherwise it gets the error text and the row stays.
                    mView.showDelCatContact(position);
                } else {
                    mView.showMessage(resp.error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError " + e.getMessage());
                mView.hideLoading();
                mView.complete();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
                mView.complete();
            }
        });

    }

    @Override
    public void delCatDriveContactRecycleRecode(String path) {

        // Builds the same manage request with cmd "deleteshift" and sends it to
        // delRecycleFileByPath; no loading state is shown and no callback touches the view.
        List<String> delPath = new ArrayList<>(1);
        delPath.add(path);

        ReqMethodDelFile delFile = new ReqMethodDelFile();
        delFile.method = "manage";
        delFile.sn = Api.sn;
        delFile.deviceId = Api.deviceId;
        delFile.session = Api.session;
        delFile.params = new ReqParamsDelFile();
        delFile.params.cmd = "deleteshift";
        delFile.params.path = delPath;
        ((ContactApiManager) model.getApiManager()).getApi(ContactApi.class)
                .delRecycleFileByPath(delFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is registered, but the reply, error and completion are all
                // ignored.
                addSubscribe(disposable);
            }

            @Override
            public void onNext(BaseResp<JSONObject> resp) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void detachView() {
        super.detachView();
        // The cache is cleared after the base detach, so it runs on every detach even if a request
        // is still in flight.
        HttpManager.getInstance().clearAllCache();
    }
}
