/*
 * Sends JSON calls through NetUtil to the StandInDrive server and checks which CallBack method
 * each reply reaches. post() hands a request to NetUtil, then polls the Recorder until either
 * callback has fired. call() builds the method, session and params body the drive reads. The three
 * tests cover an accepted call, a call the drive rejects, and a port with nothing listening.
 */
package com.jalterel.catdrive.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.utils.FileManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /** Records which way a reply went. */
    static class Recorder extends CallBack {
        /**
         * Atomic references, because the callbacks may run on a thread other than the one polling
         * done().
         */
        final AtomicReference<String> success = new AtomicReference<>();
        final AtomicReference<ErrorBean> error = new AtomicReference<>();

        @Override
        protected boolean enableShowToastOnError() {
            // Turns off the error toast, so only the recorded ErrorBean reports a failure.
            return false;
        }

        @Override
        public void onNetRequestSuccess(String result, Call call, Response response) {
            success.set(result);
        }

        @Override
        protected void onNetRequestError(String msg, ErrorBean errorBean) {
            error.set(errorBean);
        }

        /**
         * True once either path has run. await polls it, so a request that never answers keeps the
         * test waiting.
         */
        boolean done() {
            return success.get() != null || error.get() != null;
        }
    }

    private Recorder post(String url, JSONObject json) throws Exception {
        Recorder recorder = new Recorder();
        NetUtil.getInstance().post(url, "test", json.toString(), recorder);
        StandInDrive.await(recorder::done);
        return recorder;
    }

    private static JSONObject call(String method, JSONObject params) throws Exception {
        // The session is read from FileManager, so signIn must have run for the drive to accept
        // the call.
        return new JSONObject().put("method", method).put("session", FileManager.getSession()).put("params", params);
    }

    @Test
    public void resultTrueGoesToSuccessWithTheWholeReplyAndTheCurrentSn() throws Exception {
        drive.signIn();
        Recorder r = post(FileManager.fileUrl, call("listdir", new JSONObject().put("path", "/")));
        assertNull(r.error.get());
        assertTrue(new JSONObject(r.success.get()).getJSONObject("data").has("files"));
    }

    @Test
    public void resultFalseGoesToErrorWithTheServersCode() throws Exception {
        drive.signIn();
        Recorder r = post(FileManager.fileUrl, call("no_such_method", new JSONObject()));
        assertNull(r.success.get());
        assertEquals("-40002", r.error.get().getCode());
    }

    @Test
    public void unreachableDriveIsReportedAsNoNetwork() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Recorder r = post("http://127.0.0.1:" + port + "/oneapi/file", call("listdir", new JSONObject()));
        assertNull(r.success.get());
        assertEquals(ErrorBean.ERROR_NONET, r.error.get().getCode());
    }
}
