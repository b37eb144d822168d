/*
 * Forwards every write to the wrapped stream first, then reports the running byte count, the total
 * and the fraction done to a ProgressCallback. Because the report comes after the bytes are handed
 * on, a failing write throws before anything is reported.
 */
package com.jalterel.catdrive.network.okLibary;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pass-through stream that counts the bytes written and reports each write to the listener.
 */
class ProgressOutputStream extends OutputStream {
    private final OutputStream stream;
    private final ProgressCallback listener;

    /**
     * 一共需要写入的字节数
     */
    private long total;
    /**
     * Running sum of the bytes passed on; it counts only writes made through this object.
     */
    private long totalWritten;

    ProgressOutputStream(OutputStream stream, ProgressCallback listener, long total) {
        this.stream = stream;
        this.listener = listener;
        this.total = total;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        stream.write(b, off, len);
        // A negative total means the length is unknown, so every write reports -1 for all three
        // values instead of a fraction.
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }
        totalWritten += len;
        // Example: 4096 of 16384 bytes gives 0.25; multiplying by 1.0f first keeps the integer
        // division from truncating to 0.
        listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
    }

    @Override
    public void write(int b) throws IOException {
        stream.write(b);
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
            return;
        }
        totalWritten += 1;
        listener.onProgressChanged(totalWritten, total, totalWritten * 1.0f / total);
    }

    @Override
    public void flush() throws IOException {
        stream.flush();
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
