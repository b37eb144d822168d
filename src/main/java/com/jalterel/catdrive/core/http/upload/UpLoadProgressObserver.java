/*
 * Bridges an RxJava upload stream and byte-level progress to an UpLoadListener, keeping one
 * FileInfo's status and byte counts current. Subscribing marks it started, progress marks it
 * uploading, and termination marks it completed or failed; each change is reported with the same
 * FileInfo instance. Progress arrives from the write side and is moved onto the Android main
 * thread before the FileInfo is touched.
 */
package com.jalterel.catdrive.core.http.upload;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jalterel.catdrive.core.http.vo.FileInfo;

public class UpLoadProgressObserver implements Observer<FileInfo>, UpLoadProgressListener {

    private FileInfo fileInfo;
    private UpLoadListener listener;

    public UpLoadProgressObserver(FileInfo fileInfo, UpLoadListener listener) {
        this.fileInfo = fileInfo;
        this.listener = listener;
    }

    @Override
    public void onUpdate(final long currentSize, final long totalUpLoadSize) {
        Observable.just(currentSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                fileInfo.setLoadBytes(aLong.intValue());
                fileInfo.setTotalBytes(totalUpLoadSize);
                // 4: stopped, 7: cancelled, 3: uploading
                if (fileInfo.getStatus() == 4){
                    listener.onStop(fileInfo);
                }else if (fileInfo.getStatus() == 7){
                    listener.onCancel(fileInfo);
                }else {
                    fileInfo.setStatus(3);
                    listener.onUpdate(fileInfo);
                }
            }
        });
    }

    @Override
    public void onSubscribe(Disposable d) {
        // 2: started
        fileInfo.setStatus(2);
        listener.onStart(fileInfo);
    }

    @Override
    public void onNext(FileInfo fileInfo) {

    }

    @Override
    public void onError(Throwable e) {
        // 5: error
        fileInfo.setStatus(5);
        listener.onError(fileInfo,e.getMessage());
    }

    @Override
    public void onComplete() {
        // 6: completed
        fileInfo.setStatus(6);
        listener.onComplete(fileInfo);
    }
}
