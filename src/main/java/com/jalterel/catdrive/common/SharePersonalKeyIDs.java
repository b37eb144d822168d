/*
 * Keeps key IDs in one static list. putKey appends an ID only when contains finds no equal entry,
 * so repeated puts add nothing.
 */
package com.jalterel.catdrive.common;

import java.util.ArrayList;
import java.util.List;

public class SharePersonalKeyIDs {
    public static List<String> KeyIdlist = new ArrayList<>();

    public static void putKey(String KeyID){
        if (KeyIdlist.contains(KeyID)){
            return;
        }
        KeyIdlist.add(KeyID);
    }
}
