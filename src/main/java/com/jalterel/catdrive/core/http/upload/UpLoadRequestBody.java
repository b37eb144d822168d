/*
 * Wraps an OkHttp RequestBody so that writing it reports progress: content type and length come
 * from the wrapped body, and writeTo routes the bytes through a counting sink that calls the
 * progress listener after each chunk it passes on.
 */
package com.jalterel.catdrive.core.http.upload;

import android.support.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;


import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpLoadRequestBody  extends RequestBody {

    private RequestBody delegate;
    private UpLoadProgressListener listener;

    public UpLoadRequestBody(UpLoadProgressListener listener, RequestBody delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    @Override
    public @Nullable
    MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CustomSink on each write starts the count at zero; the flush pushes bytes still
        // held in the buffer through the sink, so the last progress call is made.
        BufferedSink  countingSink = Okio.buffer(new CustomSink(sink));
        delegate.writeTo(countingSink);
        countingSink.flush();
    }

    @Override
    public long contentLength() throws IOException {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the wrapped length throws; -1 is OkHttp's value for an unknown length,
        // and it then becomes the sink's total.
        return -1;
    }

    private class CustomSink extends ForwardingSink {

        private long totalSize = 0;
        private long currentSize = 0;
        public CustomSink(Sink delegate) throws IOException {
            super(delegate);
            totalSize = contentLength();
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            currentSize += byteCount;
            listener.onUpdate(currentSize,totalSize);
        }
    }
}
