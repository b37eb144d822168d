/*
 * OkHttp interceptor that replaces each response body with a wrapper. The wrapper's source counts
 * the bytes read and reports the running total and the body's length to a
 * DownLoadProgressObserver. Progress is reported only as the caller reads the body, so it advances
 * at the pace of whoever consumes the stream. The counting source is built once and returned on
 * every later call, which keeps one running count per response.
 */
package com.jalterel.catdrive.core.http.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps each response body so the bytes read from it are reported to the observer, leaving content
 * type and length unchanged.
 */
public class DownLoadInterceptor implements Interceptor {

    private DownLoadProgressObserver observer;

    public DownLoadInterceptor(DownLoadProgressObserver observer) {
        this.observer = observer;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Every response passing through this interceptor is wrapped and reported to the same
        // observer.
        return response.newBuilder().body(new DownLoadResponseBody(response.body(), observer)).build();
    }

    private static class DownLoadResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final DownLoadProgressObserver observer;
        private BufferedSource bufferedSource;

        DownLoadResponseBody(ResponseBody delegate, DownLoadProgressObserver observer) {
            this.delegate = delegate;
            this.observer = observer;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once; a second source() call returns the same counting stream, so the count
            // does not restart.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new CountingSource(delegate.source()));
            }
            return bufferedSource;
        }

        /**
         * Counts bytes as they come out of the real source; -1 at the end is not counted.
         */
        private class CountingSource extends ForwardingSource {
            /**
             * Running total for this body; it is only ever increased, so the reported count never
             * goes backwards.
             */
            private long currentSize = 0;

            CountingSource(Source delegate) {
                super(delegate);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read != -1) {
                    currentSize += read;
                    // contentLength() is the wrapped body's value, -1 when the server sent no
                    // length. For example, a 1000-byte body read in chunks of 400, 400 and 200
                    // reports 400, 800 and 1000 with total 1000, and the final -1 read reports
                    // nothing.
                    observer.onUpdate(currentSize, contentLength());
                }
                return read;
            }
        }
    }
}
