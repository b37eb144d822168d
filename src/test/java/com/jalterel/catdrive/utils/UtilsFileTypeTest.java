/*
 * Checks how UtilsFileType classes file names by suffix. The plain Application in @Config keeps
 * the app's own startup out of these name-only checks.
 */
package com.jalterel.catdrive.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.jalterel.catdrive.core.util.filetype.UtilsFileType;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsFileTypeTest {

    @Test
    public void fileKindFollowsTheNameSuffixWhateverItsCase() {
        // An upper-case suffix still counts as a picture.
        assertTrue(UtilsFileType.isFilePic("Holiday.JPG"));
        assertTrue(UtilsFileType.isFileVideo("clip.mkv"));
        assertFalse(UtilsFileType.isFilePic("clip.mkv"));
        // Empty and null names give false rather than throwing.
        assertFalse(UtilsFileType.isFilePic(""));
        assertFalse(UtilsFileType.isFilePic(null));
    }

    @Test
    public void extraTypeStopsTheScanBeforeLaterEntries() {
        String[] types = {"txt", "log", "java"};
        // txt comes before the extra type log in the list, so it still matches; java lies past
        // log, so it does not.
        assertTrue(UtilsFileType.isImType("a.txt", "log", types));
        assertFalse(UtilsFileType.isImType("a.java", "log", types));
    }
}
