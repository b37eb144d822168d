/*
 * Copies and moves files and folders on local storage with plain byte streams, reporting results
 * as booleans and swallowing exceptions. copyDir uses copyFolder for directories and copyFileToDir
 * for single files, and it does nothing when the destination is the source's own parent. moveFile
 * runs copyDir and, if that succeeds, removes the source with the recursive deleteFile.
 */
package com.jalterel.catdrive.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作相关的工具类
 */
public class FileOperatorUtil {

    /**
     * 将复制文件夹拷贝到新的路径
     *
     * @param oldPath 需要拷贝的文件夹路径(需要拷贝的文件夹路径)
     * @param newPath 拷贝的新的路径
     */
    public static boolean copyFolder(String oldPath, String newPath) {
        try {
            // The copy lands in a folder named after the source inside newPath: copying /a/photos
            // into /b writes /b/photos/…; mkdirs also creates any missing parents.
            String targetDir = newPath + "/" + new File(oldPath).getName() + "/";
            //如果文件夹不存在 则建立新文件夹
            (new File(targetDir)).mkdirs();
            File oldDir = new File(oldPath);
            // list() returns null when oldPath is not a readable directory; the loop then throws,
            // and the catch below turns that into false.
            String[] file = oldDir.list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }
                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(targetDir + "/" + (temp.getName()).toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                if (temp.isDirectory()) {
                    // the sub folder's own name is appended by the recursive call
                    if (!copyFolder(oldPath + "/" + file[i], targetDir)) {
                        // The first subfolder that fails stops the whole copy with false, and
                        // files already written stay in place.
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            return false;

        }
        return true;
    }

    // nothing is copied when the destination is already the source's parent folder
    public static boolean copyDir(String path, String destPath) {
        boolean tag = false;
        File parentFile = new File(path).getParentFile();
        String absolutePath = parentFile.getAbsolutePath();
        if (!absolutePath.equals(destPath)) {
            File file = new File(path);
            // A missing source also gives false.
            if (file.exists()) {
                if (file.isDirectory()) {
                    // tag reflects whether copyFolder or copyFileToDir succeeded.
                    tag = copyFolder(path, destPath);
                } else {
                    tag = copyFileToDir(path, destPath);
                }
            }
        }
        return tag;
    }

    public static boolean copyFileToDir(String path, String destPath) {
        boolean isSucceed = false;
        File newFileDir = new File(destPath);
        if (!newFileDir.exists()) {
            // mkdir creates only the last folder level; if destPath's parent is missing, the
            // FileOutputStream below fails and the method returns false.
            newFileDir.mkdir();
        }
        // The copy keeps the source's name, and an existing file with that name in destPath is
        // overwritten.
        String newFilePath = destPath + "/" + new File(path).getName();
        try {
            InputStream fosfrom = new FileInputStream(path);
            OutputStream fosto = new FileOutputStream(newFilePath);
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); // 将内容写到新文件当中
            }
            fosfrom.close();
            fosto.close();
            isSucceed = true;
        } catch (Exception ex) {

        }
        return isSucceed;
    }


    public static boolean moveFile(String path, String newPath) {
        boolean tag = false;
        boolean copyDir = copyDir(path, newPath);
        if (copyDir) {
            File parentFile = new File(path).getParentFile();
            String absolutePath = parentFile.getAbsolutePath();
            if (!absolutePath.equals(newPath)) {
                // The source, whether a file or a whole folder, is deleted only after the copy
                // reported success.
                deleteFile(new File(path));
            }
            tag = true;
        }
        return tag;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(File fL) {
        // Children are deleted first because File.delete cannot remove a non-empty folder; the
        // last delete then removes the folder itself.
        if (fL.isDirectory()) {
            File[] fLchild = fL.listFiles();
            for (File f : fLchild) {
                deleteFile(f);
            }
        } else {
            fL.delete();
        }
        fL.delete();
    }

}
