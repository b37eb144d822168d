/*
 * Runs the contact backup screen: it reads the phone's contacts as vCards, parses them into
 * VCardEntry objects and writes them as a JSON file in local storage. It then uploads that file
 * into the device's "/.Contact_Backup" directory, and reads the newest backup's contact count back
 * from its file name. getPhoneContactUploadList fills vCardEntryList and currUploadContactPath on
 * an io thread, and uploadVCardJsonContact and detachView read them, so preparation must finish
 * before an upload. Each subscription goes through addSubscribe. Detaching cancels the upload
 * keyed by the file path and deletes the cached files.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.jalterel.catdrive.core.http.Api;
import com.jalterel.catdrive.core.http.HttpManager;
import com.jalterel.catdrive.core.http.upload.UpLoadListener;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.FileInfo;
import com.jalterel.catdrive.core.mvp.BasePresenter;
import com.jalterel.catdrive.core.util.JacenFileUtils;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.contract.ContactBackUpContract;
import com.jalterel.catdrive.vcard.http.ContactApi;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;
import com.jalterel.catdrive.vcard.util.ContactFileManager;
import com.jalterel.catdrive.vcard.vcard.VCardComposer;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;
import com.jalterel.catdrive.vcard.vcard.VCardEntryCounter;
import com.jalterel.catdrive.vcard.vcard.VCardException;
import com.jalterel.catdrive.vcard.vcard.VCardParser;
import com.jalterel.catdrive.vcard.vcard.VCardParser_V21;
import com.jalterel.catdrive.vcard.vcard.VCardParser_V30;
import com.jalterel.catdrive.vcard.vcard.VCardParser_V40;
import com.jalterel.catdrive.vcard.vcard.VCardSourceDetector;
import com.jalterel.catdrive.vcard.vcard.VCardVersionException;
import com.jalterel.catdrive.camerareplay.vo.ReqMethodListDir;
import com.jalterel.catdrive.camerareplay.vo.ReqParamsListDir;
import com.jalterel.catdrive.camerareplay.vo.RespListDir;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContactBackUpPresenter extends BasePresenter<ContactBackUpContract.View, ContactModel> implements ContactBackUpContract.Presenter<ContactBackUpContract.View> {

    @Inject
    public ContactBackUpPresenter(ContactModel model, Context context) {
        super(model);
        this.context = context;
    }

    /**
     * Used to build VCardComposer, which reads the phone contacts, and to resolve error strings.
     */
    private Context context;
    /**
     * Replaced on each getPhoneContactUploadList run, filled on an io thread and read on the main
     * thread after completion.
     */
    private List<VCardEntry> vCardEntryList;
    /**
     * Local JSON path named "Contact_<millis>_<count>"; it also serves as the key for cancelling
     * the upload in detachView.
     */
    private String currUploadContactPath;

    @Override
    public void getCatDriveContactListDir() {
        // The outer fields identify the device and session, and method selects the list operation
        // on the shared endpoint.
        ReqMethodListDir reqMethodListDir = new ReqMethodListDir();

        reqMethodListDir.deviceId = Api.deviceId;
        reqMethodListDir.sn = Api.sn;
        reqMethodListDir.method = "listdir";
        reqMethodListDir.session = Api.session;

        reqMethodListDir.params = new ReqParamsListDir();
        reqMethodListDir.params.deviceId = reqMethodListDir.deviceId;
        // The same backup directory that uploadVCardJsonContact writes into as todir.
        reqMethodListDir.params.path = "/.Contact_Backup";
        reqMethodListDir.params.ftype = "all";
        reqMethodListDir.params.session = Api.session;
        // Asks for up to 500 entries starting at index 0, newest first, so files.get(0) below is
        // the most recent backup.
        reqMethodListDir.params.num = 500;
        reqMethodListDir.params.sid = 0;
        reqMethodListDir.params.order = "time_desc";

        model.getApiManager().getApi(ContactApi.class)
                .getListDir(reqMethodListDir)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<RespListDir>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResp<RespListDir> respBaseResp) {
                        if (respBaseResp.result) {
                            // With no backup files, no count is pushed to the view.
                            if (respBaseResp.data.files != null && !respBaseResp.data.files.isEmpty()) {
                                // 获取长度
                                String[] splitName = respBaseResp.data.files.get(0).getName().split("_");
                                // The count is the third "_" part of the name, e.g.
                                // "Contact_123_42" splits into ["Contact","123","42"] and shows
                                // 42; names with fewer parts show nothing.
                                if (splitName.length > 2) {
                                    try {
                                        int count = Integer.parseInt(splitName[2]);
                                        mView.showCatDriveContactListCount(count);
                                    } catch (Exception e) {
                                        // A third part that is not a number shows 0.
                                        mView.showCatDriveContactListCount(0);
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // A false result carries an error whose message is shown instead of a
                            // count.
                            mView.showMessage(respBaseResp.error.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "onError " + t.getMessage());
                        // The view is told to finish on failure as well as on normal completion.
                        mView.complete();
                    }

                    @Override
                    public void onComplete() {
                        mView.complete();
                    }
                });
    }

    @Override
    public void getPhoneContactUploadList() {
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The composer walks the phone's contacts and produces one vCard string per
                // contact.
                VCardComposer composer = new VCardComposer(context);
                vCardEntryList = new ArrayList<>();
                long start = System.currentTimeMillis();
                if (composer.init()) {
                    Log.i(TAG, "初始化时间：" + (System.currentTimeMillis() - start));
                    int count = composer.getCount();
                    // All vCard strings are joined in one buffer and parsed back together after
                    // the loop.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < count; i++) {
                        long startOneBase = System.currentTimeMillis();
                        String contactStr = composer.createOneEntry();
                        Log.i(TAG, "获取一个VCard String 时间：" + (System.currentTimeMillis() - startOneBase));
                        stringBuffer.append(contactStr);
                        // On disposal the loop stops, but the contacts already appended are still
                        // parsed and written below.
                        if (emitter.isDisposed()) {
                            break;
                        }
                        // Emits 1-based progress, e.g. after the third of ten contacts it emits 3.
                        emitter.onNext(i + 1);
                    }
                    long start1 = System.currentTimeMillis();
                    // A ByteArrayInputStream supports reset(), which the version fallback in
                    // getVCardEntryByVcfInputStream needs to reread the text from the start.
                    List<VCardEntry> vCardEntries = getVCardEntryByVcfInputStream(new ByteArrayInputStream(stringBuffer.toString().getBytes()));
                    vCardEntryList.addAll(vCardEntries);
                    long time = System.currentTimeMillis();
                    // The entry count goes into the file name because getCatDriveContactListDir
                    // later reads the count back from the third "_" part.
                    currUploadContactPath = ContactFileManager.contactDirectory + "Contact_" + time + "_" + vCardEntryList.size();
                    String json = new Gson().toJson(vCardEntryList);
                    JacenFileUtils.writeFile2SDCard(currUploadContactPath, json);
                    Log.i(TAG, "处理所有VCard时间：" + (System.currentTimeMillis() - start1));

                } else {
                    // A failed init still completes, so the view receives the empty list.
                    Log.i(TAG, "初始化失败");
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Progress values arrive on the main thread, one per contact read.
                        mView.showPhoneContactPrepareUploadCount(integer);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.showMessage(context.getString(R.string.contact_get_error));
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the io work has filled vCardEntryList, so the view sees the
                        // full parsed list.
                        mView.showPhoneContact(vCardEntryList);
                    }
                });

    }

    @Override
    public void getPhoneContactListCount() {
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Only counts contacts; no vCard text is built here.
                VCardComposer composer = new VCardComposer(context);
                int count = 0;
                if (composer.init()) {
                    count = composer.getCount();
                } else {
                    Log.i(TAG, "初始化失败");
                }
                // Emits 0 when the composer cannot initialise.
                emitter.onNext(count);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mView.showPhoneContactCount(integer);
                    }

                    // Errors and completion are ignored; only the emitted count reaches the view.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void uploadVCardJsonContact() {
        // Relies on getPhoneContactUploadList having set the list and path; an empty list uploads
        // nothing.
        if (vCardEntryList.size() == 0) {
            return;
        }
        File file = new File(currUploadContactPath);
        // lastModified() returns 0 when the time is unknown, so the current time is used; both
        // cases are converted from milliseconds to seconds.
        long lastModifiedTime = file.lastModified() == 0L ? System.currentTimeMillis() / 1000 : file.lastModified() / 1000;
        Map<String, String> params = new HashMap<>();
        params.put("size", "" + file.length());
        params.put("name", file.getName());
        params.put("time", lastModifiedTime + "");
        params.put("cttime", lastModifiedTime + "");
        params.put("todir", "/.Contact_Backup/");
        // The whole file is declared as chunk 0 of 1, with a chunk size of 4 * 1024 * 1024 =
        // 4194304 bytes.
        params.put("chunk", "0");
        params.put("chunksize", 4 * 1024 * 1024 + "");
        params.put("chunks", "1");
        // Overwrites a server file of the same name.
        params.put("overwrite", "1");
        params.put("sn", Api.sn);
        params.put("session", Api.session);
        params.put("file", "File-" + file.getAbsolutePath());
        HttpManager.getInstance().upload(params, new UpLoadListener() {

            @Override
            public void onStart(FileInfo info) {
                Log.i(TAG, "onStart " + info.toString());
            }

            @Override
            public void onUpdate(FileInfo info) {
                Log.i(TAG, "onUpdate " + info.toString());
            }

            @Override
            public void onStop(FileInfo info) {
                Log.i(TAG, "onStop " + info.toString());
            }

            @Override
            public void onComplete(FileInfo info) {
                // Updates the shown backup count from the local list size without listing the
                // directory again.
                mView.showCatDriveContactListCount(vCardEntryList.size());
                Log.i(TAG, "onComplete " + info.toString());
                mView.hideLoading();
                mView.showUploadContactSuccess();
            }

            // Cancel and error both only hide the loading indicator; no message is shown.
            @Override
            public void onCancel(FileInfo info) {
                Log.i(TAG, "onCancel " + info.toString());
                mView.hideLoading();
            }

            @Override
            public void onError(FileInfo info, String error) {
                Log.i(TAG, "onError " + error + " info = " + info.toString());
                mView.hideLoading();
            }
        });

    }

    @NonNull
    private List<VCardEntry> getVCardEntryByVcfInputStream(InputStream stream) throws IOException, VCardException {
        // Tries vCard 2.1 first and falls back to 3.0 and then 4.0 on a version error. Each
        // fallback rewinds the stream to its start and collects into a fresh counter.
        VCardParser mVCardParser21 = new VCardParser_V21();
        // The detector is shared by all attempts, while each attempt collects into its own
        // counter.
        VCardEntryCounter vCardEntryCounter = new VCardEntryCounter();
        VCardSourceDetector detector = new VCardSourceDetector();
        mVCardParser21.addInterpreter(vCardEntryCounter);
        mVCardParser21.addInterpreter(detector);
        try {
            mVCardParser21.parse(stream);
        } catch (VCardVersionException e1) {
            try {
                stream.reset();
                vCardEntryCounter = new VCardEntryCounter();
                VCardParser mVCardParser30 = new VCardParser_V30();
                mVCardParser30.addInterpreter(vCardEntryCounter);
                mVCardParser30.addInterpreter(detector);
                mVCardParser30.parse(stream);
            } catch (VCardVersionException e2) {
                try {
                    stream.reset();
                    vCardEntryCounter = new VCardEntryCounter();
                    VCardParser mVCardParser40 = new VCardParser_V40();
                    mVCardParser40.addInterpreter(vCardEntryCounter);
                    mVCardParser40.addInterpreter(detector);
                    mVCardParser40.parse(stream);
                } catch (VCardVersionException e3) {
                    // If all three versions fail, the error is only printed and the entries
                    // collected by the 4.0 attempt are returned.
                    e3.printStackTrace();
                }
            }
        } finally {
            // The stream is closed on every path, including after a parse exception propagates.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        // Returns the entries from whichever attempt ran last.
        return vCardEntryCounter.getEntryList();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels any running upload, using the JSON path as its key.
        HttpManager.getInstance().unSubscrible(currUploadContactPath);
        // Cached JSON files are deleted whenever the view detaches, so a new preparation is needed
        // before the next upload.
        removeCacheContactFile();
    }

    /**
     * 删除缓存的Json 文件
     */
    private void removeCacheContactFile() {
        // Deletes each entry in the contact cache directory, including files left by earlier
        // preparations.
        File file = new File(ContactFileManager.contactDirectory);
        if (file.exists()) {
            if (file.listFiles().length > 0) {
                for (int i = 0; i < file.listFiles().length; i++) {
                    file.listFiles()[i].delete();
                }
            }
        }
    }
}
