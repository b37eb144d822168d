/*
 * Wraps an OkHttp response body so that reading it reports download progress to the listener
 * stored in ProgressInterceptor.LISTENER_MAP under the request url. The content type and length
 * are passed straight through. source() wraps the delegate's source once in a ProgressSource,
 * which counts bytes read and turns them into a percentage.
 */
package com.jalterel.catdrive.core.util.glide.progress;

import android.util.Log;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private ResponseBody responseBody;
    private ProgressListener listener;
    private String url;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        this.url = url;
        // The listener is looked up only once, here; with no entry it is null and progress is only
        // logged.
        listener = ProgressInterceptor.LISTENER_MAP.get(url);
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is cached, so repeated calls share one byte counter.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        long totalBytesRead = 0;
        int currentProgress;

        public ProgressSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();           //calculate the download progress and call #onProgress()
            // A result of -1 means end of stream, and setting the total to the full length makes
            // the final progress 100.
            if (bytesRead == -1) {
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // For example, 25,000 of 100,000 bytes read gives 25.
            int progress = (int) (100f * totalBytesRead / fullLength);
            Log.d("applog", url + "  ,ProgressResponseBody download progress is " + progress);
            // The listener fires only when the integer percentage changes, not on every read.
            if (listener != null && progress != currentProgress) {
                listener.onProgress(progress);
            }
            if (listener != null && totalBytesRead == fullLength) {
                // Once the whole body is read, the listener is dropped, so no further callbacks
                // fire.
                listener = null;
            }
            currentProgress = progress;
            return bytesRead;
        }
    }

}
