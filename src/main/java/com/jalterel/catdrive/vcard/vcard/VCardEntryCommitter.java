/*
 * Applies each entry's insert operations through the contacts provider as soon as the constructor
 * hands the entry over; start and end need no work.
 */
package com.jalterel.catdrive.vcard.vcard;

import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

/**
 * Inserts every entry it is handed into the phone's contacts, one batch per contact; a contact
 * that fails is logged and the rest go on.
 */
public class VCardEntryCommitter implements VCardEntryHandler {
    private final ContentResolver mContentResolver;

    public VCardEntryCommitter(ContentResolver resolver) {
        mContentResolver = resolver;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEntryCreated(VCardEntry entry) {
        try {
            // A fresh list for each entry makes each contact its own applyBatch call, so a failure
            // in one leaves contacts inserted earlier in place.
            mContentResolver.applyBatch(ContactsContract.AUTHORITY, entry.constructInsertOperations(mContentResolver, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEnd() {
    }
}
