package com.jalterel.catdrive.network.okLibary;

import java.io.IOException;
import java.io.InputStream;

/**
 * Pass-through stream that counts the bytes read and reports each read to the listener.
 */
class ProgressInputStream extends InputStream {
    /**
     * The stream which we read bytes from, forwarding all calls to.
     */
    private final InputStream stream;

    /**
     * The listener which receives progress updates.
     */
    private final ProgressCallback listener;

    /**
     * 一共需要读取的字节数
     */
    private long total;
    /**
     * The total number of bytes we have read.
     */
    private long totalRead;

    /**
     * Constructs a new {@link ProgressInputStream} that delegates input to
     * <code>stream</code> and reports the progress of each read to <code>listener</code>.
     */
    ProgressInputStream(InputStream stream, ProgressCallback listener, long total) {
        this.stream = stream;
        this.listener = listener;

        this.total = total;
    }

    @Override
    public int read() throws IOException {

        int read = stream.read();
        // A negative total means the length is unknown, so every read reports -1, -1, -1 instead
        // of a fraction.
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
        } else if (read >= 0) {
            totalRead += 1;
            // Percent is a fraction: 512 of 2048 bytes gives 0.25.
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        int read = stream.read(buffer, offset, len);
        if (total < 0) {
            listener.onProgressChanged(-1, -1, -1);
        } else if (read >= 0) {
            // Adds the bytes actually returned, which may be fewer than len.
            totalRead += read;
            listener.onProgressChanged(totalRead, total, totalRead * 1.0f / total);
        }

        return read;
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
