/*
 * Checks the chain of offers a signed-in user meets on the main screen: a storage offer, then a
 * cloud offer. Each offer is a dialog with a skip button, and each skip leaves an activity start
 * that the test reads back from the main activity's shadow. offer() waits for each dialog in turn,
 * so the chain is followed step by step. Finally the storage screen is built on its own to see it
 * report that storage is not open.
 */
package com.jalterel.catdrive.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.jalterel.catdrive.MainActivity;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.ui.activity.cloud.CloudOpenActivity;
import com.jalterel.catdrive.ui.activity.storage.StorageOpenActivity;
import com.jalterel.catdrive.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertListTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    /**
     * Waits until the newest dialog differs from the one passed in and carries ds_btnSkip. Passing
     * null accepts the first offer; passing the previous dialog waits past it to the next one.
     */
    private static Dialog offer(Dialog before) throws Exception {
        StandInDrive.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ds_btnSkip) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startChainShowsTheCentersStorageAndCloudOffers() throws Exception {
        drive.signIn();
        // The language is saved before MainActivity is built, so it is already set when the
        // activity starts.
        SPUtils.saveString_APP("applanguage", "zh_simple");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog storage = offer(null);
        storage.findViewById(R.id.ds_btnSkip).performClick();
        assertEquals(StorageOpenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        offer(storage).findViewById(R.id.ds_btnSkip).performClick();
        assertEquals(CloudOpenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Activity open = Robolectric.buildActivity(StorageOpenActivity.class).setup().get();
        StandInDrive.await(() -> StandInDrive.texts(open).contains(open.getString(R.string.storage_not_open)));
    }
}
