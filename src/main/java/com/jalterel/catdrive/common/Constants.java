/*
 * Holds app-wide mutable static state: a first-time flag that starts false and two initially empty
 * lists that any caller can read and modify.
 */
package com.jalterel.catdrive.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Constants {
    public static boolean PHOTOWALL_FRIST = false;

    public static List<Map<String, String>> memberDetailList = new ArrayList<Map<String, String>>();
    public static List<Map<Integer, String>> memberShareContentList = new ArrayList<Map<Integer, String>>();
}
