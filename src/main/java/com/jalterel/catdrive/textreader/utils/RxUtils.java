/*
 * Applies one fixed pair of schedulers to an Observable, so each chain states its threading in a
 * single compose call.
 */
package com.jalterel.catdrive.textreader.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Threading for Rx chains, used as compose(RxUtils::toSimpleSingle).
 */
public class RxUtils {

    /**
     * Runs the upstream on the io scheduler and delivers to the main thread.
     */
    public static <T> ObservableSource<T> toSimpleSingle(Observable<T> upstream) {
        // subscribeOn places the source's work on io wherever it sits in the chain. observeOn
        // moves only what follows, so subscriber callbacks can touch views.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
