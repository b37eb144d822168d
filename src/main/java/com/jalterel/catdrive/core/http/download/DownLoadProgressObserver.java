/*
 * Keeps one FileInfo and one DownloadListener for a single download. The download's Observable
 * drives onSubscribe, onError and onComplete, which set the status code and call the listener. The
 * interceptor calls onUpdate with byte counts from the network thread. onUpdate moves to the main
 * thread and stores the counts. It then reports progress or, if the status was set to stopped or
 * cancelled elsewhere, reports that instead.
 */
package com.jalterel.catdrive.core.http.download;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.jalterel.catdrive.core.http.vo.FileInfo;

/**
 * Bridges byte progress and the download Observable's terminal events into DownloadListener
 * calls, keeping the status code on the shared FileInfo current.
 */
public class DownLoadProgressObserver implements Observer<FileInfo> {

    private FileInfo fileInfo;
    private DownloadListener listener;

    public DownLoadProgressObserver(FileInfo fileInfo, DownloadListener listener) {
        this.fileInfo = fileInfo;
        this.listener = listener;
    }

    /**
     * Called from the network thread as bytes arrive; listeners are called on the main thread.
     */
    public void onUpdate(final long currentSize, final long totalSize) {
        Observable.just(currentSize).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Counts are stored first, so listeners see the latest numbers whichever callback
                // they get. A status of 4 or 7 set by other code turns every later chunk into
                // onStop or onCancel, and the status itself is left as it is.
                fileInfo.setLoadBytes(aLong.intValue());
                fileInfo.setTotalBytes(totalSize);
                // 4: stopped, 7: cancelled, 3: downloading
                if (fileInfo.getStatus() == 4) {
                    listener.onStop(fileInfo);
                } else if (fileInfo.getStatus() == 7) {
                    listener.onCancel(fileInfo);
                } else {
                    // Any other status, including 2 after onSubscribe, becomes 3 on the first
                    // chunk.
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
        // The listener receives the exception's message, which may be null.
        listener.onError(fileInfo, e.getMessage());
    }

    @Override
    public void onComplete() {
        // 6: completed
        fileInfo.setStatus(6);
        listener.onComplete(fileInfo);
    }
}
