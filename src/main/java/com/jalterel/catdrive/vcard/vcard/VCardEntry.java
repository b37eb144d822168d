/*
 * Gathers a contact's name, phone and e-mail properties from parsed vCard properties and turns
 * them into content-provider inserts. addProperty is fed each property of one entry in file order,
 * and consolidateFields runs once the entry ends. constructInsertOperations then builds one raw
 * contact plus one data row for the name, each number and each address. Type parameters are mapped
 * back to the provider's phone and e-mail type codes, the reverse of the mapping used when
 * composing.
 */
package com.jalterel.catdrive.vcard.vcard;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One contact as read from a vCard: its name, phone numbers and e-mail addresses. The backups
 * store a list of these as JSON (Gson), so the fields are plain data.
 */
public class VCardEntry {
    private NameData nameData = new NameData();
    /**
     * Both lists stay null until the first non-blank number or address arrives, so the insert
     * builder checks them for null.
     */
    private List<PhoneData> phoneList;
    private List<EmailData> emailList;

    public NameData getNameData() {
        return nameData;
    }

    /**
     * null when the contact has no number.
     */
    public List<PhoneData> getPhoneList() {
        return phoneList;
    }

    /**
     * Properties other than N, FN, TEL and EMAIL are ignored. A later N or FN overwrites an
     * earlier one, while every TEL and EMAIL is appended.
     */
    void addProperty(VCardProperty property) {
        String name = property.getName();
        if ("N".equals(name)) {
            nameData.family = property.getValue(0);
            nameData.given = property.getValue(1);
            nameData.middle = property.getValue(2);
            nameData.prefix = property.getValue(3);
            nameData.suffix = property.getValue(4);
        } else if ("FN".equals(name)) {
            nameData.formatted = property.getValue(0);
        } else if ("TEL".equals(name) && !TextUtils.isEmpty(property.getValue(0).trim())) {
            if (phoneList == null) {
                phoneList = new ArrayList<>();
            }
            PhoneData phone = new PhoneData();
            phone.number = property.getValue(0).trim();
            // Starts as TYPE_OTHER, so a TEL with no recognised parameter, such as one with only
            // VOICE, still has a type.
            phone.type = Phone.TYPE_OTHER;
            List<String> types = new ArrayList<>();
            // Every TYPE parameter is upper-cased for the checks below. An X- parameter, e.g.
            // "X-Car", makes the number custom with label "Car", and the label keeps its original
            // case; a bare "X-" is ignored.
            for (String type : property.getParam("TYPE")) {
                types.add(type.toUpperCase(Locale.US));
                if (type.toUpperCase(Locale.US).startsWith("X-") && type.length() > 2) {
                    phone.type = Phone.TYPE_CUSTOM;
                    phone.label = type.substring(2);
                }
            }
            // These checks run after the loop and win over a custom label, in this order: FAX,
            // then CELL, PAGER, HOME, WORK, MAIN. E.g. "TEL;HOME;FAX" gives TYPE_FAX_HOME and
            // "TEL;CELL;WORK" gives TYPE_MOBILE.
            if (types.contains("FAX")) {
                // A fax without WORK is taken as a home fax, matching the composer, which writes a
                // home fax as HOME;FAX.
                phone.type = types.contains("WORK") ? Phone.TYPE_FAX_WORK : Phone.TYPE_FAX_HOME;
            } else if (types.contains("CELL")) {
                phone.type = Phone.TYPE_MOBILE;
            } else if (types.contains("PAGER")) {
                phone.type = Phone.TYPE_PAGER;
            } else if (types.contains("HOME")) {
                phone.type = Phone.TYPE_HOME;
            } else if (types.contains("WORK")) {
                phone.type = Phone.TYPE_WORK;
            } else if (types.contains("MAIN")) {
                phone.type = Phone.TYPE_MAIN;
            }
            phoneList.add(phone);
        } else if ("EMAIL".equals(name) && !TextUtils.isEmpty(property.getValue(0).trim())) {
            if (emailList == null) {
                emailList = new ArrayList<>();
            }
            EmailData email = new EmailData();
            email.address = property.getValue(0).trim();
            // Same scheme as phones: TYPE_OTHER by default, an X- parameter gives a custom label,
            // and then HOME, WORK or CELL override it, checked in that order.
            email.type = Email.TYPE_OTHER;
            List<String> types = new ArrayList<>();
            for (String type : property.getParam("TYPE")) {
                types.add(type.toUpperCase(Locale.US));
                if (type.toUpperCase(Locale.US).startsWith("X-") && type.length() > 2) {
                    email.type = Email.TYPE_CUSTOM;
                    email.label = type.substring(2);
                }
            }
            if (types.contains("HOME")) {
                email.type = Email.TYPE_HOME;
            } else if (types.contains("WORK")) {
                email.type = Email.TYPE_WORK;
            } else if (types.contains("CELL")) {
                email.type = Email.TYPE_MOBILE;
            }
            emailList.add(email);
        }
    }

    /**
     * Fills the formatted name from the parts when FN is missing, and the given name from FN when
     * N is missing, so a name shows either way.
     */
    void consolidateFields() {
        // The copy looks only at family and given, so a card whose N has just a middle name still
        // gets FN copied into given.
        if (TextUtils.isEmpty(nameData.formatted)) {
            nameData.formatted = nameData.buildFormatted();
        } else if (TextUtils.isEmpty(nameData.family) && TextUtils.isEmpty(nameData.given)) {
            nameData.given = nameData.formatted;
        }
    }

    /**
     * Operations that insert this contact as a new raw contact with no account; they are appended
     * to operationList, or to a new list when it is null, and that list is returned.
     */
    public ArrayList<ContentProviderOperation> constructInsertOperations(ContentResolver resolver,
                                                                        ArrayList<ContentProviderOperation> operationList) {
        if (operationList == null) {
            operationList = new ArrayList<>();
        }
        // This is the index the raw-contact insert will take in the list. Each data row's
        // RAW_CONTACT_ID refers back to that operation's result, so this entry's operations can
        // follow other contacts' operations in one shared list. E.g. with 4 operations already
        // present, the raw contact is operation 4 and every data row points to 4.
        int backReference = operationList.size();
        operationList.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null)
                .withValue(RawContacts.ACCOUNT_NAME, null)
                .build());
        // A contact with no name parts and no FN gets no name row, only its numbers and addresses.
        if (!nameData.isEmpty()) {
            operationList.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                    .withValueBackReference(Data.RAW_CONTACT_ID, backReference)
                    .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.FAMILY_NAME, nameData.family)
                    .withValue(StructuredName.GIVEN_NAME, nameData.given)
                    .withValue(StructuredName.MIDDLE_NAME, nameData.middle)
                    .withValue(StructuredName.PREFIX, nameData.prefix)
                    .withValue(StructuredName.SUFFIX, nameData.suffix)
                    .withValue(StructuredName.DISPLAY_NAME, nameData.formatted)
                    .build());
        }
        if (phoneList != null) {
            for (PhoneData phone : phoneList) {
                operationList.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Data.RAW_CONTACT_ID, backReference)
                        .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, phone.number)
                        .withValue(Phone.TYPE, phone.type)
                        .withValue(Phone.LABEL, phone.label)
                        .build());
            }
        }
        if (emailList != null) {
            for (EmailData email : emailList) {
                operationList.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                        .withValueBackReference(Data.RAW_CONTACT_ID, backReference)
                        .withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                        .withValue(Email.ADDRESS, email.address)
                        .withValue(Email.TYPE, email.type)
                        .withValue(Email.LABEL, email.label)
                        .build());
            }
        }
        return operationList;
    }

    @Override
    public String toString() {
        return "VCardEntry{" +
                "nameData=" + nameData +
                ", phoneList=" + phoneList +
                ", emailList=" + emailList +
                '}';
    }

    public static class NameData {
        private String family;
        private String given;
        private String middle;
        private String prefix;
        private String suffix;
        private String formatted;

        public String getFamily() {
            return family;
        }

        public String getGiven() {
            return given;
        }

        /**
         * The display name (FN); "" when the contact has no name at all.
         */
        public String getFormatted() {
            return formatted == null ? "" : formatted;
        }

        /**
         * True only when all six parts are null or empty. After consolidateFields it stays true
         * only when the card had no name text at all.
         */
        boolean isEmpty() {
            return TextUtils.isEmpty(family) && TextUtils.isEmpty(given) && TextUtils.isEmpty(middle)
                    && TextUtils.isEmpty(prefix) && TextUtils.isEmpty(suffix) && TextUtils.isEmpty(formatted);
        }

        /**
         * Family name then given name with nothing between for names outside the Latin script,
         * Western order with spaces otherwise.
         */
        String buildFormatted() {
            String[] parts = {prefix, given, middle, family, suffix};
            boolean latin = true;
            for (String part : parts) {
                // A part counts as Latin when every character is ASCII or lies in U+00C0–U+024F,
                // and null parts are skipped. One non-Latin part switches the whole name to the
                // compact order.
                if (part != null && !part.matches("[\\p{ASCII}\\u00C0-\\u024F]*")) {
                    latin = false;
                }
            }
            if (!latin) {
                // e.g. family "山田" and given "太郎" join to "山田太郎"; prefix and suffix are left out
                // here, and null parts count as empty.
                return (family == null ? "" : family) + (middle == null ? "" : middle) + (given == null ? "" : given);
            }
            StringBuilder sb = new StringBuilder();
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    // Empty parts are skipped without leaving double spaces, e.g. prefix "Dr.",
                    // given "Ann" and family "Lee" give "Dr. Ann Lee".
                    sb.append(sb.length() > 0 ? " " : "").append(part);
                }
            }
            return sb.toString();
        }

        @Override
        public String toString() {
            return "NameData{family='" + family + "', given='" + given + "', formatted='" + formatted + "'}";
        }
    }

    public static class PhoneData {
        private String number;
        /**
         * A Phone TYPE_* code set by addProperty; label is set only by an X- parameter and is
         * otherwise null.
         */
        private int type;
        private String label;

        public String getNumber() {
            return number;
        }

        @Override
        public String toString() {
            return "PhoneData{number='" + number + "', type=" + type + "}";
        }
    }

    public static class EmailData {
        private String address;
        /**
         * An Email TYPE_* code; label is set as for phones.
         */
        private int type;
        private String label;

        @Override
        public String toString() {
            return "EmailData{address='" + address + "', type=" + type + "}";
        }
    }
}
