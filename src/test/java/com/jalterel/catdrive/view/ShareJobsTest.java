/*
 * Runs sharing, web links, the recent tab and one person's share list through real screens under
 * Robolectric, against the StandInDrive rule's folder and server. Each test signs in, acts through
 * views, dialogs and the app's utilities, and then polls with StandInDrive.await until the
 * asynchronous work shows. It then checks both what the screens hold and what lies under
 * drive.folder. phoneFile makes the local files that an upload starts from, and tab hosts a single
 * fragment in a bare APPBaseActivity.
 */
package com.jalterel.catdrive.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.model.entity.SItem;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.share.PersonalShareActivity;
import com.jalterel.catdrive.util.InitUploadBeanUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.Dbutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUploadManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.activity.MyShareActivity;
import com.jalterel.catdrive.view.activity.PlatFormShareActivity;
import com.jalterel.catdrive.view.activity.ShareDetailActivity;
import com.jalterel.catdrive.view.fragment.NewShareFragment3;
import com.jalterel.catdrive.view.fragment.RecentlyFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sharing and recent files through the app's screens against the stand-in; the main screen's tabs are hosted on their own. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Writes the file's own name as its content, so each file is non-empty and different, e.g.
     * "a.txt" holds the 5 bytes "a.txt"; mkdirs makes the Download folder on the first call.
     */
    private static File phoneFile(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), name.getBytes());
        return f;
    }

    /**
     * setup() takes the host through create, start and resume, and commitNow attaches the fragment
     * before returning, so its view exists when the caller looks it up.
     */
    private static APPBaseActivity tab(android.support.v4.app.Fragment fragment) {
        APPBaseActivity host = Robolectric.buildActivity(APPBaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Shares two phone files, reads the share back from the drive, then removes one file from the
     * share in its detail screen.
     */
    @Test
    public void twoFilesArePublishedToTheCircleListedAndOneIsDeletedInTheDetails() throws Exception {
        drive.signIn();
        // A first share fragment is on screen during the upload; it is replaced below by a fresh
        // one that loads after the share is done.
        APPBaseActivity host = tab(new NewShareFragment3());
        List<BeanFile> picked = new ArrayList<>();
        // The picks go in as a then b, the order in which the share's files are checked below.
        for (String name : new String[]{"a.txt", "b.txt"}) picked.add(InitUploadBeanUtils.File2BeanFile(phoneFile(name)));
        CommonUtil.StartShare(picked);
        StandInDrive.await(() -> Dbutils.getCompeleteShareBeanDao().count() == 0);   // uploaded with the pid, then completed
        // Only b.txt is checked here; a.txt is checked at the end of the test, after its removal
        // from the share.
        assertTrue(Files.exists(drive.folder.resolve("public/b.txt")));

        NewShareFragment3 circle = new NewShareFragment3();
        // replace destroys the first fragment and commitNow creates the new one at once, so its
        // list loads after the share has finished.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, circle).commitNow();
        ListView list = circle.getView().findViewById(R.id.ll_main_listView);
        // The list carries a header view, so rows are counted on the wrapped adapter, where one
        // share is one item.
        ListAdapter shares = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The wait ends only when the single item no longer comes from the phone, that is when the
        // drive's own listing is shown.
        StandInDrive.await(() -> shares.getCount() == 1 && !((SItem) shares.getItem(0)).isFromPhone);
        SItem share = (SItem) shares.getItem(0);
        assertEquals("/public/a.txt", share.files.get(0).path);
        assertEquals("/public/b.txt", share.files.get(1).path);

        // The detail screen is opened with the share's owner, its pid and the "share" flag.
        Intent open = new Intent(host, ShareDetailActivity.class).putExtra("username", share.getUser().getUsername())
                .putExtra("flag", "share").putExtra("nickname", "me").putExtra("id", share.pid);
        ShareDetailActivity details = Robolectric.buildActivity(ShareDetailActivity.class, open).setup().get();
        GridView grid = details.findViewById(R.id.gv_share_detail);
        StandInDrive.await(() -> grid.getAdapter().getCount() == 2);
        ((CommTitleBar) details.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // After the title bar's right text is tapped, the first grid item (a.txt) is picked, the
        // delete bar tapped and the dialog confirmed.
        grid.performItemClick(null, 0, 0);
        details.findViewById(R.id.lin_delete_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The grid falls from 2 items to 1 and b.txt is left, so the item removed was a.txt.
        StandInDrive.await(() -> grid.getAdapter().getCount() == 1);
        assertTrue(StandInDrive.texts(details).contains("b.txt"));
        assertTrue(Files.exists(drive.folder.resolve("public/a.txt")));   // gone from the share, not from the drive
    }

    /**
     * Makes a seven-day web link, copies it, fetches the file through it, lists it in My shares
     * and clears all shares.
     */
    @Test
    public void webLinkValidForAWeekIsCopiedListedAsValidInMySharesAndCleared() throws Exception {
        drive.signIn();
        // doc.txt is written straight into the drive's folder, so it is on the drive without an
        // upload.
        Files.write(drive.folder.resolve("doc.txt"), "hello".getBytes());
        APPBaseActivity host = Robolectric.buildActivity(APPBaseActivity.class).setup().get();
        // The path is from the drive root, matching drive.folder/doc.txt.
        BeanFile doc = new BeanFile("/doc.txt");
        doc.setName("doc.txt");
        CommonUtil.fenXiang(Collections.singletonList(doc), host);
        // fenXiang starts the platform share screen from the host; the test builds that screen
        // from the started intent.
        PlatFormShareActivity share = Robolectric.buildActivity(PlatFormShareActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        share.findViewById(R.id.choostimell).performClick();
        // The for7 option sets the seven-day lifetime that My shares later reports as six days
        // left.
        ShadowDialog.getLatestDialog().findViewById(R.id.for7).performClick();
        share.findViewById(R.id.platformshare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_weixin).performClick();
        StandInDrive.await(() -> ShadowToast.getLatestToast() != null);   // no share platform here: the code's own error
        assertEquals(share.getString(R.string.no_app), ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.platformshare).performClick();
        // The copy option puts the link on the clipboard; the wait polls until a primary clip
        // exists.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_fz).performClick();
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        StandInDrive.await(clip::hasPrimaryClip);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // Fetching the link over HTTP returns "hello", so the link points at doc.txt on the drive.
        try (java.io.InputStream in = new URL(link).openStream()) {
            assertEquals("hello", new String(in.readAllBytes()));
        }

        MyShareActivity mine = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rcv);
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(StandInDrive.texts(mine).contains("doc.txt"));
        assertTrue(StandInDrive.texts(mine).contains(mine.getString(R.string.type_days_valide, 6)));   // 7 days less the moments gone
        mine.findViewById(R.id.more).performClick();
        // After deleteall the list is empty and the link answers 404.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteall).performClick();
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(404, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
    }

    /**
     * Queues one upload into /music and checks that it shows on the recent tab once the drive has
     * recorded it.
     */
    @Test
    public void uploadedFileShowsOnTheRecentTab() throws Exception {
        drive.signIn();
        BeanFile task = InitUploadBeanUtils.File2BeanFile(phoneFile("song.mp3"));
        // The task is aimed at /music with the current time, stamped with the drive's serial and
        // stored in the upload DAO before addTask2 is called for the same folder.
        InitUploadBeanUtils.initUploadBeanFileWithBasicInfo(task, "/music", null, System.currentTimeMillis(), 0);
        task.setCatsn(FileManager.getCatSn());
        Dbutils.getUploadDao().insert(task);
        FileUploadManager.getInstance().addTask2("/music/");
        // Asks the user API for operation records from id 0; the poll ends once the data array has
        // an entry.
        JSONObject query = new JSONObject().put("method", "query_operationInfo").put("session", FileManager.session)
                .put("params", new JSONObject().put("id", 0));
        StandInDrive.await(() -> {
            try {
                return StandInDrive.post(FileManager.userUrl, query).getJSONArray("data").length() > 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        APPBaseActivity host = tab(new RecentlyFragment());
        RecyclerView rows = host.findViewById(R.id.rcv);
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 3);   // icons, the day, the file
        List<String> texts = StandInDrive.texts(host);
        // The screen's texts are the failure message; index 0 of recently_exe_type is the label
        // expected beside the upload.
        assertTrue(texts.toString(), texts.contains("song.mp3") && texts.contains(host.getResources().getStringArray(R.array.recently_exe_type)[0]));
    }

    /**
     * Shows that a person's share list whose first load was refused still loads the next page when
     * the user pulls up.
     */
    @Test
    public void aPersonsSharesWhoseFirstLoadFailedLoadTheNextPageOnPullUp() throws Exception {
        drive.signIn();
        Files.write(drive.folder.resolve("a.txt"), "a".getBytes());
        JSONObject publish = new JSONObject().put("method", "publish").put("session", FileManager.session)
                .put("params", new JSONObject().put("cmd", "addfile").put("path", new JSONArray().put("/a.txt")));
        // Run 31 times straight through the API, giving 31 shares of the same file.
        for (int i = 0; i < 31; i++) StandInDrive.post(FileManager.fileUrl, publish);   // one more than a page of 30
        UserInfoBean me = new UserInfoBean();
        me.setUid(1);
        me.setUsername("13800000000");
        SPUtils.saveString("session", "expired");   // a session the drive no longer knows: the first load is refused
        // FileManager.init runs after the stale session is stored, so the page opens with it.
        FileManager.init();
        APPBaseActivity page = Robolectric.buildActivity(PersonalShareActivity.class, new Intent().putExtra("userbean", me)).setup().get();
        StandInDrive.await(() -> ShadowToast.getLatestToast() != null);

        drive.signIn();   // signed in again, the user pulls the list up for more
        ListView list = page.findViewById(R.id.lv_share);
        PullToRefreshLayout pull = page.findViewById(R.id.refresh_view);
        // Reading the texts lays the page out, so the pull layout has a size before it is touched.
        StandInDrive.texts(page);
        // The finger goes down at y 1500, moves up in steps of 100 to 500 (ten moves), then lifts:
        // a pull up from the bottom.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        for (int y = 1400; y >= 500; y -= 100) pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 500, 0));
        StandInDrive.await(() -> pull.getState() == 0);   // the load is over and the list back at rest
        assertEquals(2, list.getAdapter().getCount());   // the header and the 31st share
    }
}
