/*
 * Holds shared static file lists, an upload directory that defaults to the root path and one file
 * reference, which any class can read or replace without synchronization.
 */
package com.jalterel.catdrive.util;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.ArrayList;
import java.util.List;

public class FileCacheUtil {
  public static List<BeanFile> listTempFiles = new ArrayList<>();
  public static List<BeanFile> listMusicFiles = new ArrayList<>();

  public static List<BeanFile> intentTempFile = new ArrayList<>();
  /**
   * 要上传到目录
   * */
  public static String UPLOADDIR="/";

  public static BeanFile dlnaBeanFile;

  public static List<BeanFile> getListMusicFiles() {
    return listMusicFiles;
  }
}
