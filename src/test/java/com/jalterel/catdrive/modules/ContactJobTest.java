/*
 * Backs up two phone contacts into the drive through ContactBackUpActivity. It then opens the
 * backup from the recovery list, checks the detail list, restores it, and deletes the backup with
 * a long press. backups counts backup files in the drive's .Contact_Backup folder by name pattern,
 * and contacts counts the rows the PhoneContacts provider returns for the contacts URI.
 */
package com.jalterel.catdrive.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.testing.StandInDrive;
import com.jalterel.catdrive.vcard.ui.ContactBackUpActivity;
import com.jalterel.catdrive.vcard.ui.ContactRecoverListActivity;
import com.jalterel.catdrive.vcard.ui.ContactVCardDetailListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Stream;

/** Contacts: two phone contacts backed up into the drive, listed, detailed, restored and the backup deleted. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobTest {
    @Rule
    public StandInDrive drive = new StandInDrive();

    private long backups() {
        // list returns null when the folder does not exist yet, which counts as 0.
        String[] names = drive.folder.resolve(".Contact_Backup").toFile().list();
        // matches must fit the whole file name, so other files in the folder are not counted.
        return names == null ? 0 : Stream.of(names).filter(n -> n.matches("Contact_\\d+_2")).count();
    }

    private static int contacts(ContentResolver resolver) {
        // The try-with-resources closes the cursor after its rows are counted.
        try (android.database.Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void twoContactsAreBackedUpListedRestoredAndTheBackupDeleted() throws Exception {
        drive.signIn();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The provider must be installed before add, because add writes through the resolver.
        PhoneContacts.install();
        PhoneContacts.add(resolver, "Smith", "Ann", "13800000001");
        PhoneContacts.add(resolver, "Brown", "Bob", "13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);

        ContactBackUpActivity backup = StandInDrive.meTile(R.string.contact_backup);
        TextView sync = backup.findViewById(R.id.mContactSyncTV);
        // The sync button is clicked only once it is enabled.
        StandInDrive.await(sync::isEnabled);
        sync.performClick();
        // Exactly one backup file is expected from one sync.
        StandInDrive.await(() -> backups() == 1);

        backup.findViewById(R.id.mContactRecoverRL).performClick();
        ContactRecoverListActivity list = Robolectric.buildActivity(ContactRecoverListActivity.class, shadowOf(backup).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 1);
        StandInDrive.texts(list);   // lays the rows out
        rows.getChildAt(0).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        ContactVCardDetailListActivity detail = Robolectric.buildActivity(ContactVCardDetailListActivity.class, toDetail).setup().get();
        RecyclerView entries = detail.findViewById(R.id.mRecyclerView);
        StandInDrive.await(() -> entries.getAdapter().getItemCount() == 2);
        // add stores the display name as family and given name joined without a space.
        assertTrue(StandInDrive.texts(detail).contains("BrownBob"));
        // The 600 ms sleep clears the 500 ms tap window.
        Thread.sleep(600);   // the app ignores a tap within 500 ms of the one before
        detail.findViewById(R.id.mRecoverTV).performClick();
        // The provider lists one contact per raw contact, so the two originals plus the two
        // restored ones make 4.
        StandInDrive.await(() -> contacts(resolver) == 4);

        // rows still belongs to the recovery list. The long press on the backup's row opens a
        // confirmation dialog, and its confirm button is clicked.
        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        StandInDrive.await(() -> rows.getAdapter().getItemCount() == 0);
        // The delete must remove the backup file from the drive folder as well as the row.
        assertEquals(0, backups());
    }
}
