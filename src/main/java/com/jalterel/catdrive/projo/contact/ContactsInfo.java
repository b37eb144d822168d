/*
 * Fixed after construction: all three values come from the constructor, and only getters follow.
 */
package com.jalterel.catdrive.projo.contact;

/**
 * One phone contact: name, its numbers as one string, and the index letter it is sorted under.
 */
public class ContactsInfo {

    private String name;
    private String mobileArray;
    private String word;

    /**
     * Stores the values as given, without null checks.
     */
    public ContactsInfo(String name, String mobileArray, String word) {
        this.name = name;
        this.mobileArray = mobileArray;
        this.word = word;
    }

    public String getName() {
        return name;
    }

    public String getMobileArray() {
        return mobileArray;
    }

    public String getWord() {
        return word;
    }
}
