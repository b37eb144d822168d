package com.jalterel.catdrive.network.okLibary;

import c.d_2;
import c.l;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wraps a body so that writing it reports progress. Length and content type come from the wrapped
 * body.
 */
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
    public void writeTo(d_2 sink) throws IOException {
        // Without a listener the body is written straight through.
        if (progressListener == null) {
            mRequestBody.writeTo(sink);
        } else {
            ProgressOutputStream outputStream = new ProgressOutputStream(sink.c(), progressListener, contentLength());
            d_2 bufferedSink = l.a(l.a(outputStream));
            mRequestBody.writeTo(bufferedSink);
            // Flushes so buffered bytes pass through the counting stream before writeTo returns;
            // otherwise the final progress would be missing.
            bufferedSink.flush();
        }
    }
}
