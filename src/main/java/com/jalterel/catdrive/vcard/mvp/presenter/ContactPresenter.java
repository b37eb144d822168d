/*
 * Backs up the phone's contacts to a remote backup folder, lists those backups, and restores a
 * chosen one into the device's contacts. getPhoneContactList writes every device contact into a
 * vCard file under external storage and parses that file back into VCardEntry objects, which it
 * keeps in vCardEntryList. It also records the file's path in vcfPath. uploadVCardContact uploads
 * that vCard file, while uploadVCardJsonContact serialises the list to JSON and uploads the JSON
 * file; both refresh the backup listing through getContactListDir when the upload completes.
 * downloadContactVCard fetches a JSON backup, keeps its entries in mRecoverVCardEntryList and
 * shows them grouped by index letter, after which recoverContact inserts them into the contacts
 * provider. So the upload calls need getPhoneContactList first, and recoverContact needs a
 * completed download first.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Environment;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.jalterel.catdrive.core.http.download.DownloadListener;
import com.jalterel.catdrive.core.http.upload.UpLoadListener;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.FileInfo;
import com.jalterel.catdrive.core.mvp.BasePresenter;
import com.jalterel.catdrive.core.util.JacenFileUtils;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.contract.ContactContract;
import com.jalterel.catdrive.vcard.http.ContactApi;
import com.jalterel.catdrive.vcard.http.ContactApiManager;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;
import com.jalterel.catdrive.vcard.util.ContactFileManager;
import com.jalterel.catdrive.utils.PinyinUtils;
import com.jalterel.catdrive.vcard.vcard.VCardComposer;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;
import com.jalterel.catdrive.vcard.vcard.VCardEntryCommitter;
import com.jalterel.catdrive.vcard.vcard.VCardEntryConstructor;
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
import com.jalterel.catdrive.vcard.vo.VCardItemVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContactPresenter extends BasePresenter<ContactContract.View, ContactModel> implements ContactContract.Presenter<ContactContract.View> {
    private Context context;
    /**
     * Contacts read from the device, assigned on an io thread by getPhoneContactList;
     * uploadVCardJsonContact reads it, so it stays null until that export has run.
     */
    List<VCardEntry> vCardEntryList;

    /**
     * Path of the exported vCard file, set only when the composer initialises; uploadVCardContact
     * builds its upload from this path.
     */
    String vcfPath;

    /**
     * Entries parsed from the last downloaded backup; written by the download's onComplete and
     * inserted into the contacts provider by recoverContact.
     */
    List<VCardEntry> mRecoverVCardEntryList;

    /**
     * Dagger calls this constructor through ContactPresenter_Factory, which supplies the model and
     * the application context.
     */
    @Inject
    public ContactPresenter(ContactModel model, Context context) {
        super(model);
        this.context = context;
    }

    @Override
    public void getContactListDir() {
        // The request and its params both take deviceId, sn and session from the static Api
        // values, so these must be set (e.g. after login) before the call.
        ReqMethodListDir reqMethodListDir = new ReqMethodListDir();
        reqMethodListDir.deviceId = Api.deviceId;
        reqMethodListDir.sn = Api.sn;
        reqMethodListDir.method = "listdir";
        reqMethodListDir.session = Api.session;

        reqMethodListDir.params = new ReqParamsListDir();
        reqMethodListDir.params.deviceId = reqMethodListDir.deviceId;
        reqMethodListDir.params.path = "/.Contact_Backup";
        reqMethodListDir.params.ftype = "all";
        reqMethodListDir.params.session = Api.session;
        // Asks for the first 100 entries of the backup folder ordered by time descending; the
        // contact count below is read only from the first file returned.
        reqMethodListDir.params.num = 100;
        reqMethodListDir.params.sid = 0;
        reqMethodListDir.params.order = "time_desc";

        ((ContactApiManager) model.getApiManager()).getApi(ContactApi.class).getListDir(reqMethodListDir).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<RespListDir>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(BaseResp<RespListDir> respListDirBaseResp) {
                // A false result shows the server's error message instead of the list; onComplete
                // still hides the loading indicator afterwards.
                if (respListDirBaseResp.result) {

                    if (respListDirBaseResp.data.files != null && !respListDirBaseResp.data.files.isEmpty()) {
                        // backup file names look like Contact_<time>_<count>
                        String[] paths = respListDirBaseResp.data.files.get(0).getName().split("_");
                        // Example: the name "Contact_1500000000000_42" splits into three parts and
                        // shows a count of 42. A non-numeric third part makes parseInt throw and
                        // shows 0. With fewer than three parts no count is shown at all.
                        if (paths.length > 2) {
                            try {
                                int contactCount = Integer.parseInt(paths[2]);
                                mView.showCatDriveContactListCount(contactCount);
                            } catch (Exception e) {
                                mView.showCatDriveContactListCount(0);
                                e.printStackTrace();
                            }
                        }
                    }

                    // The file list is passed on even when it is null or empty, so the view must
                    // handle both.
                    mView.showCatContactList(respListDirBaseResp.data.files);
                } else {
                    mView.showMessage(respListDirBaseResp.error.getMsg());
                }
            }

            // onError and onComplete both hide the loading indicator and signal completion, so the
            // view is released whichever way the stream ends.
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
    public void getPhoneContactList() {
        Observable.create(new ObservableOnSubscribe<List<VCardEntry>>() {

            @Override
            public void subscribe(ObservableEmitter<List<VCardEntry>> emitter) throws Exception {
                // If init fails, nothing is written, vcfPath keeps its previous value, and an
                // empty list is emitted and assigned.
                VCardComposer composer = new VCardComposer(context);
                List<VCardEntry> entryList = new ArrayList<>();
                if (composer.init()) {
                    int contactCount = composer.getCount();
                    long timestamp = System.currentTimeMillis();

                    // The name follows the Contact_<millis>_<count> pattern that getContactListDir
                    // reads, e.g. Contact_1500000000000_42 inside the CatDrive folder.
                    // FileOutputStream throws if that folder is missing, and the exception reaches
                    // onError.
                    vcfPath = Environment.getExternalStorageDirectory().toString() + File.separator + "CatDrive/Contact_"
                            + timestamp + "_" + contactCount;

                    FileOutputStream fos = new FileOutputStream(vcfPath);
                    // All entries are concatenated in memory and written in one call; getBytes()
                    // encodes with the platform default charset.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < contactCount; i++) {
                        sb.append(composer.createOneEntry());
                    }

                    fos.write(sb.toString().getBytes());
                    fos.close();

                    // The file just written is parsed again, so the in-memory entries match
                    // exactly what will be uploaded.
                    entryList.addAll(getVCardEntryByVcf(vcfPath));
                } else {
                    Log.i(TAG, "初始化失败");
                }

                // The field is assigned on the io thread before emitting, so
                // uploadVCardJsonContact sees the new list only after this emission.
                vCardEntryList = entryList;

                emitter.onNext(entryList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<VCardEntry>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onNext(List<VCardEntry> vCardEntries) {
                mView.showPhoneContact(vCardEntries);
            }

            @Override
            public void onError(Throwable e) {
                // Any exception thrown in subscribe, such as an IOException or VCardException,
                // ends up here as a message.
                mView.showMessage("获取通讯录失败 " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void uploadVCardContact() {
        mView.showLoading(context.getString(R.string.synchronizing_ddress_book));

        // Requires vcfPath from a successful getPhoneContactList; new File(null) throws a
        // NullPointerException.
        File uploadFile = new File(vcfPath);

        // lastModified() returns 0 when the file does not exist or cannot be read, so the current
        // time is used instead. Both branches convert milliseconds to seconds, e.g. 1500000000123
        // becomes 1500000000.
        long uploadTime = uploadFile.lastModified();
        if (uploadTime == 0) {
            uploadTime = System.currentTimeMillis() / 1000;
        } else {
            uploadTime = uploadTime / 1000;
        }

        // The whole file goes up as a single chunk: chunk 0 of 1 chunks, with a chunk size of
        // 4194304 bytes (4 × 1024 × 1024). overwrite 1 replaces a file of the same name in the
        // backup folder.
        Map<String, String> reqBodyTypeMap = new HashMap<>();
        reqBodyTypeMap.put("size", uploadFile.length() + "");
        reqBodyTypeMap.put("name", uploadFile.getName());
        reqBodyTypeMap.put("time", uploadTime + "");
        reqBodyTypeMap.put("cttime", uploadTime + "");
        reqBodyTypeMap.put("todir", "/.Contact_Backup/");
        reqBodyTypeMap.put("chunk", "0");
        reqBodyTypeMap.put("chunksize", "4194304");
        reqBodyTypeMap.put("chunks", "1");
        reqBodyTypeMap.put("overwrite", "1");

        reqBodyTypeMap.put("sn", Api.sn);
        reqBodyTypeMap.put("session", Api.session);

        reqBodyTypeMap.put("file", "File-" + uploadFile.getAbsolutePath());

        HttpManager.getInstance().upload(reqBodyTypeMap, new UpLoadListener() {
            @Override
            public void onStart(FileInfo fileInfo) {
                Log.i(TAG, "onStart " + fileInfo.toString());
            }

            @Override
            public void onUpdate(FileInfo fileInfo) {
                Log.i(TAG, "onUpdate " + fileInfo.toString());
            }

            @Override
            public void onStop(FileInfo fileInfo) {
                Log.i(TAG, "onStop " + fileInfo.toString());
            }

            @Override
            public void onComplete(FileInfo fileInfo) {
                // Refreshing the listing here makes the new backup and its count appear;
                // getContactListDir hides the loading indicator again when it finishes.
                getContactListDir();

                Log.i(TAG, "onComplete " + fileInfo.toString());
                mView.hideLoading();
            }

            @Override
            public void onCancel(FileInfo fileInfo) {
                Log.i(TAG, "onCancel " + fileInfo.toString());
                mView.hideLoading();
            }

            @Override
            public void onError(FileInfo fileInfo, String errorMsg) {
                Log.i(TAG, "onError " + errorMsg + " info = " + fileInfo.toString());
                mView.hideLoading();
            }
        });
    }

    @Override
    public void uploadVCardJsonContact() {
        mView.showLoading(context.getString(R.string.synchronizing_ddress_book));

        String json = "";

        long timestamp = System.currentTimeMillis();

        // Uses the same Contact_<millis>_<count> naming as the vCard export, so the listing can
        // read the entry count from a JSON backup too. Requires vCardEntryList to be set, since
        // calling size() on null throws.
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + "CatDrive/Contact_"
                + timestamp + "_" + vCardEntryList.size();

        json = new Gson().toJson(vCardEntryList);

        JacenFileUtils.writeFile2SDCard(path, json);

        // Parsing the JSON back only serves to log each entry; the uploaded file is the one
        // written just above.
        List<VCardEntry> vCardEntries = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<VCardEntry>>() {
        }.getType());
        for (int i = 0; i < vCardEntries.size(); i++) {
            Log.i(TAG, "entry = " + vCardEntries.get(i).toString());
        }
        File uploadFile = new File(path);

        // Same lastModified fallback and seconds conversion as in uploadVCardContact.
        long uploadTime = uploadFile.lastModified();
        if (uploadTime == 0) {
            uploadTime = System.currentTimeMillis() / 1000;
        } else {
            uploadTime = uploadTime / 1000;
        }

        Map<String, String> reqBodyTypeMap = new HashMap<>();
        reqBodyTypeMap.put("size", uploadFile.length() + "");
        reqBodyTypeMap.put("name", uploadFile.getName());
        reqBodyTypeMap.put("time", uploadTime + "");
        reqBodyTypeMap.put("cttime", uploadTime + "");
        reqBodyTypeMap.put("todir", "/.Contact_Backup/");
        reqBodyTypeMap.put("chunk", "0");
        reqBodyTypeMap.put("chunksize", "4194304");
        reqBodyTypeMap.put("chunks", "1");
        reqBodyTypeMap.put("overwrite", "1");

        reqBodyTypeMap.put("sn", Api.sn);
        reqBodyTypeMap.put("session", Api.session);

        reqBodyTypeMap.put("file", "File-" + uploadFile.getAbsolutePath());

        HttpManager.getInstance().upload(reqBodyTypeMap, new UpLoadListener() {
            @Override
            public void onStart(FileInfo fileInfo) {
                Log.i(TAG, "onStart " + fileInfo.toString());
            }

            @Override
            public void onUpdate(FileInfo fileInfo) {
                Log.i(TAG, "onUpdate " + fileInfo.toString());
            }

            @Override
            public void onStop(FileInfo fileInfo) {
                Log.i(TAG, "onStop " + fileInfo.toString());
            }

            @Override
            public void onComplete(FileInfo fileInfo) {
                getContactListDir();

                Log.i(TAG, "onComplete " + fileInfo.toString());
                mView.hideLoading();
            }

            @Override
            public void onCancel(FileInfo fileInfo) {
                Log.i(TAG, "onCancel " + fileInfo.toString());
                mView.hideLoading();
            }

            @Override
            public void onError(FileInfo fileInfo, String errorMsg) {
                Log.i(TAG, "onError " + errorMsg + " info = " + fileInfo.toString());
                // Only the JSON upload reports failures to SensorsUtils, together with the device
                // sn.
                SensorsUtils.contactBackUpError(errorMsg, Api.sn);
                mView.hideLoading();
            }
        });
    }


    /**
     * Returns the entries collected by the counter. A VCardException that is not a version
     * mismatch propagates to the caller. If all three versions are rejected, the last exception is
     * only printed and whatever the counter holds is returned.
     */
    @NonNull
    private List<VCardEntry> getVCardEntryByVcf(String vcard) throws IOException, VCardException {
        // Parsing tries vCard 2.1, then 3.0, then 4.0, and each parser reuses the same counter and
        // detector. Each retry reads the file again from the start.
        VCardParser vCardParser = new VCardParser_V21();
        VCardEntryCounter counter = new VCardEntryCounter();
        VCardSourceDetector detector = new VCardSourceDetector();
        InputStream is = new FileInputStream(vcard);

        vCardParser.addInterpreter(counter);
        vCardParser.addInterpreter(detector);

        // fall back to the newer vCard versions when the version does not match
        try {
            vCardParser.parse(is);
        } catch (VCardVersionException e) {
            vCardParser = new VCardParser_V30();
            try {
                vCardParser.addInterpreter(counter);
                vCardParser.addInterpreter(detector);
                // The previous stream is closed and the file reopened, so the next parser starts
                // reading from the first byte.
                is.close();
                is = new FileInputStream(vcard);
                vCardParser.parse(is);
            } catch (VCardVersionException e1) {
                vCardParser = new VCardParser_V40();
                try {
                    vCardParser.addInterpreter(counter);
                    vCardParser.addInterpreter(detector);
                    is.close();
                    is = new FileInputStream(vcard);
                    vCardParser.parse(is);
                } catch (VCardVersionException e2) {
                    e2.printStackTrace();
                }
            }
        } finally {
            // Closes whichever stream is current at that point; a failure to close is ignored so
            // that it cannot hide the parse result.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        List<VCardEntry> entryList = counter.getEntryList();
        return entryList;
    }

    @Override
    public void recoverContact() {
        mView.showLoading(context.getString(R.string.resuming_address_book_data));
        // Works on mRecoverVCardEntryList, so downloadContactVCard must have completed first; if
        // it has not, the list is null and subscribe throws.
        Observable.create(new ObservableOnSubscribe<List<VCardEntry>>() {

            @Override
            public void subscribe(ObservableEmitter<List<VCardEntry>> emitter) throws Exception {
                syncVCardJson(mRecoverVCardEntryList);
                emitter.onNext(mRecoverVCardEntryList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<VCardEntry>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscribe(d);
            }

            // The emitted list is not used; success is reported only in onComplete.
            @Override
            public void onNext(List<VCardEntry> vCardEntries) {

            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage("通讯录恢复失败 " + e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.showMessage("通讯录已恢复");
                mView.hideLoading();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // The HTTP cache is cleared after the base detach, each time the view detaches.
        HttpManager.getInstance().clearAllCache();
    }

    @Override
    public void downloadContactVCard(String path) {
        // The backup is saved into ContactFileManager.contactDirectory; on completion it is read
        // back from that file's path and name.
        HttpManager.getInstance().downLoad(getDownLoadUrl(path), ContactFileManager.contactDirectory, new DownloadListener() {
            @Override
            public void onStart(FileInfo fileInfo) {
                Log.i(TAG, "onStart fileInfo = " + fileInfo);
            }

            @Override
            public void onUpdate(FileInfo fileInfo) {
                Log.i(TAG, "onUpdate fileInfo = " + fileInfo);
            }

            @Override
            public void onStop(FileInfo fileInfo) {
                Log.i(TAG, "onStop fileInfo = " + fileInfo);
            }

            @Override
            public void onComplete(FileInfo fileInfo) {
                Log.i(TAG, "onComplete fileInfo = " + fileInfo);
                String contactJson = JacenFileUtils.readStringForFile(fileInfo.getPath() + "/" + fileInfo.getName());
                // Expects the JSON format written by uploadVCardJsonContact, a Gson array of
                // VCardEntry.
                mRecoverVCardEntryList = new Gson().fromJson(contactJson, new com.google.gson.reflect.TypeToken<List<VCardEntry>>() {
                }.getType());

                List<VCardItemVo> vCardItemVos = new ArrayList<>();
                for (int i = 0; i < mRecoverVCardEntryList.size(); i++) {
                    VCardItemVo vCardItemVo = new VCardItemVo();
                    vCardItemVo.entry = mRecoverVCardEntryList.get(i);

                    // Index letter: a name PinyinUtils treats as English uses its first character,
                    // e.g. "Alice" gives "A". Other names use PinyinUtils' surname first letter.
                    // Any result still not treated as English becomes "#".
                    String name = vCardItemVo.entry.getNameData().getFormatted();
                    if (PinyinUtils.isEnglish(name)) {
                        vCardItemVo.simpleName = name.substring(0, 1);
                    } else {
                        vCardItemVo.simpleName = PinyinUtils.getSurnameFirstLetter(name);
                    }

                    if (!PinyinUtils.isEnglish(vCardItemVo.simpleName)) {
                        vCardItemVo.simpleName = "#";
                    }

                    vCardItemVos.add(vCardItemVo);
                }

                // Sorting relies on VCardItemVo's natural ordering; the grouping loop below only
                // compares neighbours, so equal letters must end up adjacent.
                Collections.sort(vCardItemVos);

                // show the index letter only on the first item of each group
                for (int i = 0; i < vCardItemVos.size(); i++) {
                    if (i == 0) {
                        vCardItemVos.get(i).showSimpleName = true;
                    } else {
                        if (i < vCardItemVos.size()) {
                            // The comparison ignores case. Example: letters "A", "a", "B" give
                            // flags true, false, true.
                            vCardItemVos.get(i).showSimpleName = !TextUtils.equals(vCardItemVos.get(i).simpleName.toLowerCase(), vCardItemVos.get(i - 1).simpleName.toLowerCase());
                        }
                    }
                }

                // mRecoverVCardEntryList keeps the unsorted entries, which recoverContact later
                // inserts.
                mView.showCatDriveVCardItemList(vCardItemVos);
            }

            @Override
            public void onCancel(FileInfo fileInfo) {
                Log.i(TAG, "onCancel fileInfo = " + fileInfo);
            }

            @Override
            public void onError(FileInfo fileInfo, String errorMsg) {
                // Download failures are only logged, so the view receives no message and
                // mRecoverVCardEntryList is left unchanged.
                Log.i(TAG, "onError errorMsg = " + errorMsg + " fileInfo = " + fileInfo);
            }
        });
    }

    /**
     * Each entry is applied as its own batch, so a RemoteException or
     * OperationApplicationException for one contact is printed and the loop goes on with the rest.
     */
    private void syncVCardJson(List<VCardEntry> vCardEntries) {
        for (int i = 0; i < vCardEntries.size(); i++) {
            VCardEntry entry = vCardEntries.get(i);
            ArrayList<ContentProviderOperation> operationList = entry.constructInsertOperations(context.getContentResolver(), null);
            try {
                // "com.android.contacts" is the contacts provider authority, the same value as
                // ContactsContract.AUTHORITY.
                ContentProviderResult[] results = context.getContentResolver().applyBatch("com.android.contacts", operationList);
                Log.i(TAG, "results = " + results.length);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }

            Log.i(TAG, "entry = " + entry.toString());
        }
    }

    /**
     * Parses a vCard file through a VCardEntryConstructor that hands each built entry to a
     * VCardEntryCommitter, which writes it through the content resolver. A version mismatch falls
     * back to the 3.0 and then 4.0 parser, and every failure is only printed.
     */
    private void syncVCardVcf2Contact(String path) {
        VCardEntryCommitter committer = new VCardEntryCommitter(context.getContentResolver());
        VCardEntryConstructor constructor = new VCardEntryConstructor();
        constructor.addEntryHandler(committer);
        VCardParser vCardParser = new VCardParser_V21();
        vCardParser.addInterpreter(constructor);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            vCardParser.parse(fis);
        } catch (VCardVersionException e1) {
            e1.printStackTrace();
            try {
                VCardParser vCardParser2 = new VCardParser_V30();
                vCardParser2.addInterpreter(constructor);
                vCardParser2.parse(fis);
            } catch (VCardVersionException e2) {
                e2.printStackTrace();
                try {
                    VCardParser vCardParser3 = new VCardParser_V40();
                    vCardParser3.addInterpreter(constructor);
                    vCardParser3.parse(fis);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (VCardException e2) {
                e2.printStackTrace();
            }
        } catch (VCardException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private String getDownLoadUrl(String path) {
        String url;
        // If centerUrl already ends with "oneapi/", only "/file/download" is appended; otherwise
        // "/oneapi/file/download" is appended. Session, sn and path follow as query parameters.
        if (!Api.centerUrl.endsWith("oneapi/")) {
            url = Api.centerUrl + "/oneapi/file/download?" + "session=" + Api.session + "&sn=" + Api.sn
                    + "&path=" + path;
        } else {
            url = Api.centerUrl + "/file/download?" + "session=" + Api.session + "&sn=" + Api.sn
                    + "&path=" + path;

        }
        return url;
    }
}
