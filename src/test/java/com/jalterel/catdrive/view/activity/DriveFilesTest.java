package com.jalterel.catdrive.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.widget.pullable.PullToRefreshLayout;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.view.fragment.NewCatDiskFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The drive file jobs from the main screen's home tab, against the stand-in's folder. */
@RunWith(RobolectricTestRunner.class)
public class DriveFilesTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Static because the static helpers read it; each test sets it through home() or by hand
     * before any lookup.
     */
    private static Activity last;
    /**
     * Kept so a test can return to the main screen after closing one it opened.
     */
    private MainActivity main;
    /**
     * The controller of the screen next() built last, so a test can pause, stop and destroy it.
     */
    private ActivityController<? extends Activity> screen;

    @Test
    public void browseOpensAFolderAndSortsByNameAndTime() throws Exception {
        file("a.txt", 1000);
        file("b.txt", 3000);
        file("Holiday/beach.txt", 1000);
        // Writing beach.txt sets Holiday's time to now, so it is put back to 2000 units, between
        // a.txt (1000) and b.txt (3000).
        Files.setLastModifiedTime(drive.folder.resolve("Holiday"), FileTime.fromMillis(2000 * 1000_000L));
        home();
        await("a.txt");
        // Newest first: b (3000), Holiday (2000), a (1000).
        assertOrder("b.txt", "Holiday", "a.txt");
        tapId(R.id.mainSortIV);
        // After the sort button the names come as a.txt, b.txt, Holiday.
        assertOrder("a.txt", "b.txt", "Holiday");
        tap("Holiday");
        next();
        await("beach.txt");
        // windows() stops at the folder screen's window, so the home list's a.txt must not be
        // found.
        assertFalse(shows("a.txt"));
        PullToRefreshLayout pull = (PullToRefreshLayout) byId(R.id.swipeRefreshLayout);
        View rows = byId(R.id.rcv);
        // Each swipe is 16 moves of 50 pixels, 900 to 100 up and then 100 to 900 down.
        swipe(pull, 900, 100);   // past the end: the folder has nothing more to load, and its footer slides away again
        StandInDrive.await(() -> {
            windows();   // laid out
            return rows.getTop() == 0 && pull.getState() == 0;   // at rest: its last fraction of a pixel gone too
        });
        swipe(pull, 100, 900);   // back up to Sort, where a pull refreshes
        assertTrue(pull.isRefreshing());
    }

    @Test
    public void byTypeListsOnlyItsKind() throws Exception {
        // Each file sits in its own folder; the home list shows the folders, and each type screen
        // must find the file inside.
        file("p/cat.jpg", 1);
        file("v/clip.mp4", 1);
        file("m/song.mp3", 1);
        file("d/manual.pdf", 1);
        home();
        await("p");
        String[][] kinds = {{"Photo", "cat.jpg"}, {"Video", "clip.mp4"}, {"Music", "song.mp3"}, {"Document", "manual.pdf"}};
        for (String[] kind : kinds) {
            tap(kind[0]);
            next();
            await(kind[1]);
            // == compares the arrays themselves, so only this kind's file may be shown and every
            // other kind's must not.
            for (String[] other : kinds) assertEquals(other == kind, shows(other[1]));
            // The type screen is destroyed and last set back to main, so the next label is looked
            // up on the home screen.
            screen.pause().stop().destroy();
            last = main;
        }
    }

    @Test
    public void theDriveListSetToPhotosBeforeItIsShownListsThePhotos() throws Exception {
        file("cat.jpg", 1);
        drive.signIn();
        NewCatDiskFragment photos = new NewCatDiskFragment();
        // Type 1 is set before the fragment is attached, in a bare FragmentActivity without the
        // main screen.
        photos.setFragmentTpe(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, photos).commitNow();
        // last must be the host, or windows() would look for another activity's window.
        last = host;
        await("cat.jpg");
    }

    @Test
    public void searchFindsByNameAndRefusesAnEmptyOne() throws Exception {
        file("Holiday/beach.txt", 1);
        file("notes.txt", 1);
        home();
        await("notes.txt");
        tapId(R.id.searchTextView);
        next();
        EditText search = (EditText) byId(R.id.et_search);
        // An empty query is submitted first; the searching text must not appear.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shows(last.getString(R.string.searching)));
        // Part of a name is enough: "bea" finds beach.txt inside Holiday, and notes.txt in the
        // root is not listed.
        search.setText("bea");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("beach.txt");
        assertFalse(shows("notes.txt"));
    }

    @Test
    public void newFolderIsMadeOnTheDriveAndListed() throws Exception {
        file("notes.txt", 1);
        home();
        await("notes.txt");
        // The new-folder dialog opens over the home screen; windows() includes it, so its edit
        // text is found by id.
        tapId(R.id.mainNewFolderIV);
        ((EditText) byId(R.id.et_create_directory)).setText("Trips");
        tapId(R.id.tv_confirm);
        await("Trips");
        assertTrue(Files.isDirectory(drive.folder.resolve("Trips")));
    }

    @Test
    public void renameChangesTheNameOnTheDriveAndInTheList() throws Exception {
        file("notes.txt", 1);
        home();
        await("notes.txt");
        // Selecting starts edit mode, whose bar offers More and then Rename.
        select("notes.txt");
        tap(R.string.more);
        tap(R.string.rename);
        ((EditText) byId(R.id.et)).setText("memo");
        tapId(R.id.bt_sure);
        // Only the base name is typed and the list shows memo.txt, so the extension is kept.
        await("memo.txt");
        assertTrue(Files.exists(drive.folder.resolve("memo.txt")));
        assertFalse(shows("notes.txt"));
    }

    @Test
    public void deleteMovesIntoTheRecycleFolderAndLeavesTheList() throws Exception {
        file("notes.txt", 1);
        file("keep.txt", 1);
        home();
        await("notes.txt");
        select("notes.txt");
        tap(R.string.del_file);
        tapId(R.id.tv_confirm);
        StandInDrive.await(() -> !shows("notes.txt"));
        // The file is moved into .recycle inside the drive's folder, not erased.
        assertTrue(Files.exists(drive.folder.resolve(".recycle/notes.txt")));
        assertFalse(Files.exists(drive.folder.resolve("notes.txt")));
    }

    @Test
    public void moveThroughTheFolderPicker() throws Exception {
        file("notes.txt", 1);
        Files.createDirectories(drive.folder.resolve("Work/Old"));
        home();
        await("notes.txt");
        select("notes.txt");
        tap(R.string.more);
        tap(R.string.move);
        next();
        // The picker opens at the root where Work shows; tapping Work opens it and shows Old.
        await("Work");
        tap("Work");
        await("Old");
        // Confirming while inside Work moves notes.txt into Work, not into Old.
        tapId(R.id.tv_confirm);
        StandInDrive.await(() -> Files.exists(drive.folder.resolve("Work/notes.txt")));
        assertFalse(Files.exists(drive.folder.resolve("notes.txt")));
    }

    @Test
    public void detailsShowTheFileAndRenameIt() throws Exception {
        file("data.bin", 1);
        home();
        await("data.bin");
        // Tapping the file opens a screen for it, and its file-detail entry opens a second one;
        // next() builds each.
        tap("data.bin");
        next();
        tap(R.string.filedetail);
        next();
        await("data.bin");
        // On the detail screen the name itself is tapped to start the rename, and the extension is
        // kept as data2.bin.
        tap("data.bin");
        ((EditText) byId(R.id.et)).setText("data2");
        tapId(R.id.bt_sure);
        await("data2.bin");
        assertTrue(Files.exists(drive.folder.resolve("data2.bin")));
    }

    @Test
    public void aFileRestoredFromTheRecycleBinShowsOnHomeAfterAPull() throws Exception {
        file("keep.txt", 1);
        file(".recycle/old.txt", 1);
        home();
        await("keep.txt");
        // The Me tab's recycle entry opens the bin; restore puts old.txt back in the drive's root.
        tapId(R.id.rb_me);
        tapId(R.id.recycleTv);
        next();
        await("old.txt");
        tapId(R.id.tv_restore);
        StandInDrive.await(() -> Files.exists(drive.folder.resolve("old.txt")));
        // The bin screen is closed and last reset to main, so the home tab's views are found
        // again.
        screen.pause().stop().destroy();
        last = main;
        tapId(R.id.rb_home);
        PullToRefreshLayout list = (PullToRefreshLayout) byId(R.id.swipeRefreshLayout);
        swipe(list, 100, 900);   // pulled down from the top
        assertTrue(list.isRefreshing());   // the home's own sync may list the file first, the pull lists it anew
        await("old.txt");
    }

    @Test
    public void switchDriveListsTheDrivesAndShowsTheChosenOne() throws Exception {
        file("first.txt", 1);
        // The second drive's folder sits beside the first, named after it with "-Second", and is
        // registered with its own serial.
        Path second = Files.createDirectories(drive.folder.getParent().resolve(drive.folder.getFileName() + "-Second"));
        Files.write(second.resolve("second.txt"), new byte[1]);
        drive.server.addDrive(second, "CDSTANDIN0000002");
        home();
        await("first.txt");
        // Tapping the title lists the drives by their folder names.
        tapId(R.id.app_title);
        tap(second.getFileName().toString());
        // Choosing a drive starts a screen from last after a delay, so the wait peeks without
        // consuming before next() builds it.
        StandInDrive.await(() -> shadowOf(last).peekNextStartedActivity() != null);
        next();
        await("second.txt");
        assertFalse(shows("first.txt"));
    }

    // ---- helpers: the shown windows, newest first

    private void home() throws Exception {
        // Sign-in comes before the activity is built, so MainActivity starts with a session.
        drive.signIn();
        last = main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void next() {
        // getNextStartedActivity consumes the intent, so each started screen is built once; its
        // class is loaded by the component's name.
        Intent intent = shadowOf(last).getNextStartedActivity();
        try {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            last = screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates missing parent folders, writes one byte and sets the time to seconds × 1,000,000 ms,
     * e.g. 3000 gives 3,000,000,000 ms.
     */
    private void file(String path, long seconds) throws Exception {
        Path f = drive.folder.resolve(path);
        Files.createDirectories(f.getParent());
        Files.write(f, new byte[1]);
        Files.setLastModifiedTime(f, FileTime.fromMillis(seconds * 1000_000L));
    }

    private static void await(String text) throws Exception {
        // On a timed-out wait the windows' texts are printed before the error is rethrown.
        try { StandInDrive.await(() -> shows(text)); } catch (AssertionError e) { dump(); throw e; }
    }

    /** On a failed wait or tap, prints what the shown windows hold. */
    private static void dump() {
        for (View w : windows()) {
            List<String> t = new ArrayList<>();
            collect(w, t);
            System.out.println(w + " " + t);
        }
    }

    private static List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews(), w = new ArrayList<>();
        // Walks the global window list from its end, taking views until last's decor view is among
        // them, so the result runs from the newest window down to last's; if that view is never
        // found, every window is taken.
        for (int i = all.size() - 1; i >= 0 && !w.contains(last.getWindow().getDecorView()); i--) w.add(all.get(i));
        for (View v : w) {
            // Each window is measured and laid out at 1080×1920, so sizes and positions such as
            // getTop hold real values.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        }
        return w;
    }

    private static View find(View v, String text, int id) {
        // A view that is not VISIBLE hides its whole subtree; otherwise it matches by id or by
        // exact text, and children are searched depth-first in order.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id || v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, id);
            if (f != null) return f;
        }
        return null;
    }

    private static View find(String text, int id) {
        for (View w : windows()) {
            // The newest window is searched first, so a dialog's view wins over one with the same
            // text beneath it.
            View f = find(w, text, id);
            if (f != null) return f;
        }
        return null;
    }

    private static boolean shows(String text) {
        // id 0 is passed so that matching goes by text.
        return find(text, 0) != null;
    }

    private static View byId(int id) {
        // "\0" as the text leaves the match to the id; a missing view fails the test with that id.
        View v = find("\0", id);
        assertTrue("no view " + id, v != null);
        return v;
    }

    /** Taps as a user does, no faster than the app's guard against double taps lets through. */
    private static void click(View v) throws InterruptedException {
        Thread.sleep(500);
        while (!v.isClickable()) v = (View) v.getParent();
        // Labels often sit inside a clickable row, so v is by now the nearest clickable view at or
        // above the one found.
        v.performClick();
    }

    private static void tap(String text) throws InterruptedException {
        View v = find(text, 0);
        if (v == null) dump();
        // The windows are printed before the assertion fails.
        assertTrue("not shown: " + text, v != null);
        click(v);
    }

    private void tap(int string) throws InterruptedException {
        // The string is resolved from the newest activity's resources.
        tap(last.getString(string));
    }

    private static void tapId(int id) throws InterruptedException {
        click(byId(id));
    }

    /** A finger drawn across the view from one height to another. */
    private static void swipe(View v, int from, int to) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, from, 0));
        // y moves 50 pixels per step toward to, and the loop ends only when y equals to, so from
        // and to must differ by a multiple of 50; 900 to 100 gives 16 moves, timed between the
        // down at 0 ms and the up at 20 ms.
        for (int y = from, step = to > from ? 50 : -50; y != to; ) v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, y += step, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, to, 0));
    }

    /** Taps the selection area of the row showing the text, which starts the edit mode. */
    private static void select(String text) {
        View v = find(text, 0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // v has climbed to the row, the direct child of the RecyclerView, and its own selection
        // area is tapped.
        v.findViewById(R.id.mFileSelectRL).performClick();
    }

    private static void assertOrder(String... names) {
        List<Integer> at = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        // Only the first window that yields any text is read, which is the newest one holding
        // text.
        for (View w : windows()) if (shown.isEmpty()) collect(w, shown);
        for (String n : names) at.add(shown.indexOf(n));
        List<Integer> sorted = new ArrayList<>(at);
        Collections.sort(sorted);
        // Every name must be present and the indexes must rise in the given order, e.g. positions
        // [4, 7, 9] pass and [7, 4, 9] fail; the shown list is the failure message.
        assertTrue(shown.toString(), !at.contains(-1) && at.equals(sorted));
    }

    private static void collect(View v, List<String> out) {
        // Texts are added in tree order, and hidden subtrees add nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
