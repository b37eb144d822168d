/*
 * Recursively collects every regular file under a directory into one flat list, descending
 * depth-first into subdirectories and logging each file name as it is found.
 */
package com.jalterel.catdrive.utils;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchFile {
    // 递归获取目录下的所有文件
    public static List<File> getFiles(String path){
        List<File> fileList=new ArrayList<>();
        // 获取根目录底下的所有的文件以及文件夹
        File file=new File(path);
        String files[] = file.list();
        // list() returns null when the path is not a readable directory, so a bad path gives an
        // empty list.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File readfile = new File(path + File.separator + files[i]);
                if (readfile.isFile()) {
                    fileList.add(readfile);
                    Log.i("cat",readfile.getName());
                } else if (readfile.isDirectory()) {
                    fileList.addAll(getFiles(path + File.separator + files[i]));
                }
            }
        }

        return fileList;
    }
}
