// Stand-in for OkGo 2.x (com.lzy.okgo.callback.FileCallback): saves the response body to destDir/fileName and
// reports downloadProgress on the main thread while it streams.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String destFileDir;
    private final String destFileName;

    /**
     * Only this two-argument constructor exists here, so both the folder and the name must be
     * given. OkGo 2.x also has FileCallback constructors that choose a default download folder or
     * file name.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);

        final long total = body.contentLength();
        long current = 0;
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS || current == total) {
                    lastReport = now;
                    postProgress(current, total, start, now);
                }
            }
            out.flush();
        } finally {
            try { in.close(); } catch (IOException ignored) { }
            out.close();
        }
        return file;
    }

    private void postProgress(final long current, final long total, long start, long now) {
        long elapsed = Math.max(1, now - start);
        final long speed = current * 1000 / elapsed;
        final float progress = total > 0 ? (float) current / total : 0f;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
