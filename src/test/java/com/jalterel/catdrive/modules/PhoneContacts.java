/*
 * Acts as the phone's contacts provider on an in-memory SQLite database, registered under the
 * contacts authority. Inserts go to the table named by the URI's first path segment. Queries on
 * contacts read a view with one row per raw contact. Queries on data read a view that adds
 * contact_id. add creates a raw contact and then its name row and mobile-number row through the
 * resolver.
 */
package com.jalterel.catdrive.modules;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.Robolectric;

/** The phone's contacts for tests (Robolectric has no contacts provider): raw contacts and their data rows, each raw contact its own contact. */
public class PhoneContacts extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /** Adds a contact with a name and a mobile number, as the phone's contacts app would. */
    public static void add(ContentResolver resolver, String family, String given, String number) {
        // Inserting empty values creates a raw contact; its id is taken from the URI that insert
        // returns.
        long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, id);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.FAMILY_NAME, family);
        name.put(StructuredName.GIVEN_NAME, given);
        name.put(StructuredName.DISPLAY_NAME, family + given);
        resolver.insert(Data.CONTENT_URI, name);
        ContentValues phone = new ContentValues();
        phone.put(Data.RAW_CONTACT_ID, id);
        phone.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        phone.put(Phone.NUMBER, number);
        phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(Data.CONTENT_URI, phone);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so contacts last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_type, account_name)");
        // The data table has only these columns, so an insert naming any other column fails.
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype, data1, data2, data3, data4, data5, data6)");
        // Each contact's _id equals its raw contact's _id, so every raw contact counts as its own
        // contact.
        db.execSQL("CREATE VIEW contacts AS SELECT _id FROM raw_contacts");
        // contact_id is the raw_contact_id, so data queries that select or filter by contact_id
        // work.
        db.execSQL("CREATE VIEW contact_data AS SELECT *, raw_contact_id AS contact_id FROM data");
        return true;
    }

    private static String table(Uri uri) {
        String t = uri.getPathSegments().get(0);
        // Only "data" is redirected to the view; "contacts" and "raw_contacts" match their own
        // names.
        return t.equals("data") ? "contact_data" : t;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection, arguments and sort order are passed through unchanged, with no
        // grouping.
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert uses the path segment directly rather than table, so data rows go into the data
        // table and not into its view. If the insert fails, db.insert returns -1 and the returned
        // URI ends in -1.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), "_id", values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
