/*
 * Used with retryWhen: each upstream error is paired with its attempt number. Network errors get a
 * delay that grows with the attempt before the source is subscribed again. Any other error, or the
 * last one, ends the stream.
 */
package com.jalterel.catdrive.core.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries a request up to count times, delay ms apart, when it failed on the
 * network (no connection or a timeout). Any other error, or the last failure, is passed on.
 */
public class RetryWhenNetworkException implements Function<Observable<Throwable>, ObservableSource<?>> {
    private int count;
    private long delay;

    public RetryWhenNetworkException(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
        // Numbers the errors 1 to count+1. With count 3 and delay 1000, three connection failures
        // are retried after 1000, 2000 and 3000 ms. A fourth failure is passed on, because its
        // index 4 is not below 4.
        return errors.zipWith(Observable.range(1, count + 1), new BiFunction<Throwable, Integer, Wrapper>() {
            @Override
            public Wrapper apply(Throwable throwable, Integer index) throws Exception {
                return new Wrapper(throwable, index);
            }
        }).flatMap(new Function<Wrapper, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Wrapper wrapper) throws Exception {
                Throwable t = wrapper.throwable;
                // Only these three exception types are retried; an HTTP error or a parse error is
                // passed on at once, whatever the index.
                if ((t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof TimeoutException)
                        && wrapper.index < count + 1) {
                    // The timer's emission tells retryWhen to subscribe again, and the wait grows
                    // linearly as delay times the attempt number.
                    return Observable.timer(delay * wrapper.index, TimeUnit.MILLISECONDS);
                }
                return Observable.error(t);
            }
        });
    }

    /**
     * Carries an error together with its 1-based attempt number from zipWith to flatMap.
     */
    private static class Wrapper {
        private final Throwable throwable;
        private final int index;

        Wrapper(Throwable throwable, int index) {
            this.throwable = throwable;
            this.index = index;
        }
    }
}
