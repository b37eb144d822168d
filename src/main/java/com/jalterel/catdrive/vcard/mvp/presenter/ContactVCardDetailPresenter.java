/*
 * Downloads a contact backup file, parses it as a JSON array of VCardEntry, and shows the entries
 * to the view as a sorted list with letter headers. Later, on request, it inserts those same
 * entries into the device's contacts. parseVCardByJsonFile keeps the parsed entries in
 * mRecoverVCardEntryList, and recoverContact reads that list, so a successful parse must come
 * before a recover. The download URL is kept so that detachView can cancel that download.
 */
package com.jalterel.catdrive.vcard.mvp.presenter;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;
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
import com.jalterel.catdrive.core.http.vo.FileInfo;
import com.jalterel.catdrive.core.mvp.BasePresenter;
import com.jalterel.catdrive.core.util.JacenFileUtils;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.vcard.contract.ContactVCardDetailContract;
import com.jalterel.catdrive.vcard.mvp.module.ContactModel;
import com.jalterel.catdrive.vcard.util.ContactFileManager;
import com.jalterel.catdrive.utils.PinyinUtils;
import com.jalterel.catdrive.vcard.vcard.VCardEntry;
import com.jalterel.catdrive.vcard.vo.VCardItemVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ContactVCardDetailPresenter extends BasePresenter<ContactVCardDetailContract.View, ContactModel> implements ContactVCardDetailContract.Presenter<ContactVCardDetailContract.View> {
    /**
     * Replaced on each parse and read by recoverContact; it must hold a parsed list before
     * recoverContact is called.
     */
    private List<VCardEntry> mRecoverVCardEntryList;
    /**
     * Holds the last URL passed to HttpManager.downLoad so that detachView can cancel that same
     * transfer.
     */
    private String downloadUrl = "";
    private Context context;

    @Inject
    public ContactVCardDetailPresenter(ContactModel model, Context context) {
        super(model);
        this.context = context;
    }


    @Override
    public void recoverContact() {
        mView.showLoading("");
        // Emits one {total, index} pair per inserted entry; with 3 entries it sends {3,0}, {3,1}
        // and {3,2}, then completes.
        Observable.create(new ObservableOnSubscribe<Integer[]>() {
            @Override
            public void subscribe(ObservableEmitter<Integer[]> emitter) throws Exception {
                final int size = mRecoverVCardEntryList.size();
                final ContentResolver contentResolver = context.getContentResolver();
                final long startTime = System.currentTimeMillis();
                for (int i = 0; i < size; i++) {
                    // Insert one entry at a time and report progress; stop once disposed
                    syncVCardJson(contentResolver,mRecoverVCardEntryList.get(i));
                    emitter.onNext(new Integer[]{size, i});
                    // Disposal is checked only after the entry is inserted and reported, so the
                    // current entry is always written before the loop stops.
                    if (emitter.isDisposed()) {
                        break;
                    }
                }
                // The elapsed milliseconds for the whole insert loop are written to the log.
                long stopTime = System.currentTimeMillis();
                Log.i("TAG","恢复通讯录总时间：" +(stopTime - startTime));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer[]>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Integer[] integers) {
                        // The view gets the total and a zero-based index, so the last update for n
                        // entries is (n, n-1).
                        mView.showRecoverPercent(integers[0], integers[1]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only exceptions other than RemoteException and
                        // OperationApplicationException arrive here, because syncVCardJson catches
                        // those two per entry.
                        e.printStackTrace();
                        LogUtils.e(TAG, e.getLocalizedMessage());
                        mView.showRecoverFault(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.showRecoverSuccess();
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        HttpManager.getInstance().cancel(downloadUrl);
    }

    @Override
    public void downloadContactVCard(String filePath) {
        // The URL is stored before the download starts, so detachView can cancel it even while it
        // is still running.
        downloadUrl = getDownLoadUrl(filePath);
        HttpManager.getInstance().downLoad(downloadUrl, ContactFileManager.contactDirectory, new DownloadListener() {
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
                try {
                    // The local file is found by joining the FileInfo path and name with "/".
                    String fileJsonPath = fileInfo.getPath() + "/" + fileInfo.getName();
                    parseVCardByJsonFile(fileJsonPath);
                } catch (Exception e) {
                    // Any exception from reading or parsing is reported through SensorsUtils along
                    // with the device sn, and the view then shows the parse error.
                    SensorsUtils.contactParserError(e==null ?"contactParserError e is null":e.getLocalizedMessage(), Api.sn);
                    mView.showVCardParseError();
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(FileInfo fileInfo) {
                Log.i(TAG, "onCancel fileInfo = " + fileInfo);
            }

            @Override
            public void onError(FileInfo fileInfo, String errorMsg) {
                LogUtils.e(TAG, "onError errorMsg = " + errorMsg + " fileInfo = " + fileInfo);
                mView.showVCardParseError();
            }
        });
    }


    public void parseVCardByJsonFile(String fileJsonPath) throws Exception {
        String lineData = JacenFileUtils.readStringForFile(fileJsonPath);
        Gson gson = new Gson();
        // Gson reads the whole file as one JSON array of VCardEntry.
        mRecoverVCardEntryList = gson.fromJson(lineData, new com.google.gson.reflect.TypeToken<List<VCardEntry>>() {
        }.getType());
        List<VCardItemVo> list = new ArrayList<>();
        for (int i = 0; i < mRecoverVCardEntryList.size(); i++) {
            VCardItemVo vCardItemVo = new VCardItemVo();
            vCardItemVo.entry = mRecoverVCardEntryList.get(i);

            String familyName = vCardItemVo.entry.getNameData().getFamily();
            familyName = TextUtils.isEmpty(familyName) ? "" : familyName;
            String givenName = vCardItemVo.entry.getNameData().getGiven();
            givenName = TextUtils.isEmpty(givenName) ? "" : givenName;
            // Empty name parts count as "", so family "Li" and given "Lei" give "LiLei". If both
            // parts are empty, the first phone number is used, and failing that, "#".
            String name = familyName + givenName;
            if (TextUtils.isEmpty(name)) {
                if (!(vCardItemVo.entry.getPhoneList() == null
                        || vCardItemVo.entry.getPhoneList().isEmpty())) {
                    name = vCardItemVo.entry.getPhoneList().get(0).getNumber();
                }
            }
            name = TextUtils.isEmpty(name) ? "#" : name;
            // If PinyinUtils.isEnglish accepts the name, its first character is the index letter;
            // otherwise PinyinUtils supplies the surname's first letter. Any result that is still
            // not English becomes "#".
            if (PinyinUtils.isEnglish(name)) {
                vCardItemVo.simpleName = name.substring(0, 1);
            } else {
                vCardItemVo.simpleName = PinyinUtils.getSurnameFirstLetter(name);
            }
            if (!PinyinUtils.isEnglish(vCardItemVo.simpleName)) {
                vCardItemVo.simpleName = "#";
            }
            list.add(vCardItemVo);
        }
        try {
            // The sort uses VCardItemVo's own ordering. If it throws, the error is only logged and
            // the list is shown as it stands.
            Collections.sort(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first item always shows its header. Each later item shows one only when its letter
        // differs, ignoring case, from the item before, so the letters A, a, B give true, false,
        // true.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                list.get(i).showSimpleName = true;
            } else {
                if (i < list.size()) {
                    list.get(i).showSimpleName = !TextUtils.equals(list.get(i).simpleName.toLowerCase(), list.get(i - 1).simpleName.toLowerCase());
                }
            }
        }
        mView.showCatDriveVCardItemList(list);
    }

    /**
     * Inserts every entry in order, using the context's resolver. A failed batch is logged and the
     * loop moves on to the next entry.
     */
    private void syncVCardJson(List<VCardEntry> vCardEntries) {
        VCardEntry vCardEntry;
        ArrayList<ContentProviderOperation> ops;
        for (int i = 0; i < vCardEntries.size(); i++) {
            vCardEntry = vCardEntries.get(i);
            ops = vCardEntry.constructInsertOperations(context.getContentResolver(), null);
            try {
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (OperationApplicationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the insert operations for a single entry and applies them as one batch. Remote and
     * apply failures are logged and swallowed, so recoverContact still counts the entry in its
     * progress.
     */
    private void syncVCardJson(ContentResolver contentResolver, VCardEntry vCardEntry) {
        ArrayList<ContentProviderOperation> ops = vCardEntry.constructInsertOperations(contentResolver, null);
        try {
            contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds "/file/download" when centerUrl already ends in "oneapi/", and "/oneapi/file/download"
     * otherwise. The query string carries session, sn and the given path.
     */
    private String getDownLoadUrl(String filePath) {
        String url;
        if (Api.centerUrl.endsWith("oneapi/")) {
            url = Api.centerUrl + "/file/download?session=" + Api.session + "&sn=" + Api.sn + "&path=" + filePath;
        } else {
            url = Api.centerUrl + "/oneapi/file/download?session=" + Api.session + "&sn=" + Api.sn + "&path=" + filePath;
        }
        return url;
    }
}
