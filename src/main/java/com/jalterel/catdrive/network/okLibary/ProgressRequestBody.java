/*
 * Wraps an OkHttp request body so that writing it reports progress. The media type and length come
 * from the wrapped body. writeTo routes the bytes through a ProgressOutputStream, given the
 * listener and the full length, on their way to the real sink.
 */
package com.jalterel.catdrive.network.okLibary;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressCallback progressListener;

    ProgressRequestBody(RequestBody requestBody, ProgressCallback progressListener) {
        this.mRequestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
        } else {
            ProgressOutputStream outputStream = new ProgressOutputStream(sink.outputStream(), progressListener, contentLength());
            BufferedSink bufferedSink = Okio.buffer(Okio.sink(outputStream));
            mRequestBody.writeTo(bufferedSink);
            // Flushing pushes the last buffered bytes through the progress stream into the sink
            // before writeTo returns; otherwise the end of the body could stay in the Okio buffer.
            bufferedSink.flush();
        }
    }
}
