/*
 * Walks the contact IDs with one cursor and, on each call, runs a second query for that contact's
 * data rows, turning them into vCard 2.1 lines. Call init() first, then call createOneEntry()
 * until it returns ""; getCount() gives the total counted when the list was opened. Name lines are
 * gathered apart from phone and e-mail lines, so N and FN always come first in a card, whatever
 * order the provider returns rows in. Every value goes through escape and then appendLine, which
 * picks the plain or the quoted-printable form.
 */
package com.jalterel.catdrive.vcard.vcard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * Writes the phone's contacts as vCard 2.1 text, one contact per createOneEntry call, with name,
 * phone numbers and e-mail addresses. Text that is not plain ASCII is written as UTF-8
 * quoted-printable.
 */
public class VCardComposer {
    private static final String CRLF = "\r\n";
    private static final String[] DATA_PROJECTION = {Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3,
            Data.DATA4, Data.DATA5, Data.DATA6};

    private final ContentResolver mContentResolver;
    /**
     * Open while contacts remain. It is null before init, after the last contact, and when there
     * are none, and createOneEntry treats null as the end.
     */
    private Cursor mCursor;
    private int mCount;

    public VCardComposer(Context context) {
        mContentResolver = context.getContentResolver();
    }

    /**
     * Opens the list of contacts; false when the contacts provider gives no cursor.
     */
    public boolean init() {
        mCursor = mContentResolver.query(Contacts.CONTENT_URI, new String[]{Contacts._ID}, null, null, Contacts._ID);
        if (mCursor == null) {
            return false;
        }
        mCount = mCursor.getCount();
        // The count is taken before moving, so it survives the close. With no contacts the cursor
        // is closed at once but init still returns true; getCount is then 0 and the first
        // createOneEntry returns "".
        if (!mCursor.moveToFirst()) {
            mCursor.close();
            mCursor = null;
        }
        return true;
    }

    public int getCount() {
        return mCount;
    }

    /**
     * The next contact as one BEGIN:VCARD … END:VCARD block; "" once all have been written. The
     * list closes itself after the last contact.
     */
    public String createOneEntry() {
        if (mCursor == null) {
            return "";
        }
        // The ID is read before advancing, so the cursor is closed as soon as its last row is
        // taken rather than on one more call.
        long contactId = mCursor.getLong(0);
        if (!mCursor.moveToNext()) {
            mCursor.close();
            mCursor = null;
        }
        StringBuilder name = new StringBuilder();
        StringBuilder others = new StringBuilder();
        Cursor data = mContentResolver.query(Data.CONTENT_URI, DATA_PROJECTION, Data.CONTACT_ID + "=?",
                new String[]{String.valueOf(contactId)}, null);
        if (data != null) {
            try {
                while (data.moveToNext()) {
                    String mimeType = data.getString(data.getColumnIndex(Data.MIMETYPE));
                    // Only the first name row is written, so a card holds one N and one FN. Empty
                    // parts stay as empty fields, e.g. family "Smith" and given "John" alone give
                    // "Smith;John;;;".
                    if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType) && name.length() == 0) {
                        String n = escape(get(data, StructuredName.FAMILY_NAME)) + ";" + escape(get(data, StructuredName.GIVEN_NAME))
                                + ";" + escape(get(data, StructuredName.MIDDLE_NAME)) + ";" + escape(get(data, StructuredName.PREFIX))
                                + ";" + escape(get(data, StructuredName.SUFFIX));
                        appendLine(name, "N", n);
                        appendLine(name, "FN", escape(get(data, StructuredName.DISPLAY_NAME)));
                    } else if (Phone.CONTENT_ITEM_TYPE.equals(mimeType) && !TextUtils.isEmpty(get(data, Phone.NUMBER))) {
                        appendLine(others, "TEL" + phoneType(data.getInt(data.getColumnIndex(Phone.TYPE)), get(data, Phone.LABEL)),
                                escape(get(data, Phone.NUMBER)));
                    } else if (Email.CONTENT_ITEM_TYPE.equals(mimeType) && !TextUtils.isEmpty(get(data, Email.ADDRESS))) {
                        appendLine(others, "EMAIL" + emailType(data.getInt(data.getColumnIndex(Email.TYPE)), get(data, Email.LABEL)),
                                escape(get(data, Email.ADDRESS)));
                    }
                }
            } finally {
                data.close();
            }
        }
        // A contact with no data rows still yields a card, holding only BEGIN, VERSION and END.
        return "BEGIN:VCARD" + CRLF + "VERSION:2.1" + CRLF + name + others + "END:VCARD" + CRLF;
    }

    private static String get(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        return value == null ? "" : value;
    }

    /**
     * Maps the provider's phone type to 2.1 type parameters, e.g. TYPE_FAX_WORK gives
     * "TEL;WORK;FAX"; unknown types become VOICE.
     */
    private static String phoneType(int type, String label) {
        switch (type) {
            case Phone.TYPE_MOBILE:
                return ";CELL";
            case Phone.TYPE_HOME:
                return ";HOME";
            case Phone.TYPE_WORK:
                return ";WORK";
            case Phone.TYPE_FAX_HOME:
                return ";HOME;FAX";
            case Phone.TYPE_FAX_WORK:
                return ";WORK;FAX";
            case Phone.TYPE_PAGER:
                return ";PAGER";
            case Phone.TYPE_MAIN:
                return ";MAIN";
            case Phone.TYPE_CUSTOM:
                return customType(label, ";VOICE");
            default:
                return ";VOICE";
        }
    }

    private static String emailType(int type, String label) {
        switch (type) {
            case Email.TYPE_HOME:
                return ";HOME";
            case Email.TYPE_WORK:
                return ";WORK";
            case Email.TYPE_MOBILE:
                return ";CELL";
            case Email.TYPE_CUSTOM:
                return customType(label, ";INTERNET");
            default:
                return ";INTERNET";
        }
    }

    /**
     * A label that can stand as a 2.1 parameter becomes X-label; others fall back to plain.
     */
    private static String customType(String label, String plain) {
        // e.g. label "Car-2" gives ";X-Car-2", while "My car" (it has a space) or "" falls back to
        // plain.
        return label.matches("[A-Za-z0-9-]+") ? ";X-" + label : plain;
    }

    private static String escape(String value) {
        // The backslash is doubled first, so the backslashes added for ';' and line breaks are not
        // doubled again. CRLF is replaced before LF, so it becomes a single \n with no stray CR.
        // E.g. "a;b" becomes "a\;b".
        return value.replace("\\", "\\\\").replace(";", "\\;").replace("\r\n", "\\n").replace("\n", "\\n");
    }

    /**
     * NAME:value, or NAME;CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:value when value is not plain
     * printable ASCII.
     */
    private static void appendLine(StringBuilder sb, String name, String value) {
        boolean ascii = true;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch < 0x20 || ch > 0x7e) {
                ascii = false;
                break;
            }
        }
        if (ascii) {
            sb.append(name).append(':').append(value).append(CRLF);
            return;
        }
        sb.append(name).append(";CHARSET=UTF-8;ENCODING=QUOTED-PRINTABLE:");
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            // Only printable ASCII other than space and '=' passes through; every other byte is
            // written as =XX in upper-case hex, e.g. "é" becomes "=C3=A9" and a space becomes
            // "=20".
            if (c >= 0x21 && c <= 0x7e && c != '=') {
                sb.append((char) c);
            } else {
                sb.append('=').append(String.format("%02X", c));
            }
        }
        sb.append(CRLF);
    }
}
