/*
 * Static helpers that read files into strings, write strings, bytes and streams to files, copy one
 * file to another, read a length-suffixed comment from a file's tail, and format a byte count as a
 * size label. The methods share no state and need no call order. Most catch exceptions, print the
 * stack trace and return a fallback ("" , null or false) instead of throwing. Only
 * readStringForInputStream and copyFileUsingFileStreams pass IOException to the caller.
 */
package com.jalterel.catdrive.core.util;

import android.util.Log;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;

public class JacenFileUtils {

    // 创建文件目录
    public static void createFileDir(String path) {
        // If the path already exists, even as a regular file, nothing is created; otherwise mkdirs
        // builds every missing ancestor directory too.
        File file = new File(path);
        //判断文件是否存在,不存在则创建
        if (!file.exists()) {
            //创建文件夹，可多级
            file.mkdirs();
        }
    }

    /**
     * 读取一个文件的内容，转化成字符串
     */
    public static String readStringForFile(String filename) {
        // Starts empty so that a missing or unreadable file yields "" rather than null.
        String content = "";
        try {
            FileInputStream fis = new FileInputStream(filename);
            content = readStringForInputStream(fis);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    public static String readStringForInputStream(InputStream is) throws IOException {
        String content = null;
        BufferedReader reader = null;

        // Bytes are always decoded as UTF-8, whatever the platform default charset is.
        reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine drops line terminators and nothing is put back between lines, so a file
            // holding "a\nb" comes back as "ab".
            sb.append(line);
        }
        content = sb.toString();
        if (is != null) {
            is.close();
        }
        if (reader != null) {
            reader.close();
        }
        return content;
    }


    /**
     * Both the new output stream and the caller's input stream are closed in the finally block, so
     * the caller must not read from the input stream afterwards. The File is returned on success
     * and null if any step throws.
     */
    public static File writeToSDFromInput(String path, InputStream in) {
        File file = null;
        OutputStream output = null;

        try {
            file = new File(path);
            // A bare name such as "a.txt" has no parent, so getParentFile is null; the resulting
            // NullPointerException is caught and the method returns null.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            output = new FileOutputStream(file);

            // Copies in 4 KiB chunks; only the count returned by read is written, so a short final
            // chunk leaves no stale bytes.
            byte[] buffer = new byte[4 * 1024];
            int temp;
            while ((temp = in.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        } finally {
            try {
                if (output != null)
                    output.close();
                if (in != null)
                    in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return file;
    }


    /**
     * FileWriter replaces any existing content and encodes with the platform default charset.
     * Failures are only printed, so the caller gets no signal.
     */
    public static void writeFile2SDCard(String path, String str) {
        try {
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            FileWriter fw = new FileWriter(file);
            fw.write(str);
            fw.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 读取一个大字符串，写到一个文件里面去
     */
    public static boolean string2File(String str, String filename) {
        // Stays true unless an IOException occurs. Other exceptions, such as a null str, are not
        // caught and propagate.
        boolean flag = true;
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        try {
            File distFile = new File(filename);
            if (!distFile.getParentFile().exists())
                distFile.getParentFile().mkdirs();
            // The string is streamed through a 1024-char buffer instead of being written in one
            // call.
            bufferedReader = new BufferedReader(new StringReader(str));
            bufferedWriter = new BufferedWriter(new FileWriter(distFile));
            char buf[] = new char[1024];         //字符缓冲区
            int len;
            while ((len = bufferedReader.read(buf)) != -1) {
                bufferedWriter.write(buf, 0, len);
            }
            bufferedWriter.flush();
            bufferedReader.close();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            flag = false;
            return flag;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }


    /**
     * 读取文件成字符串
     * 读取文件时按照指定的编码，出错时返回null
     */

    public static String file2String(File file, String encoding) {
        // The tag and message below are written to the Android log on every call.
        InputStreamReader reader = null;
        StringWriter writer = null;
        Log.i("ContactVCardDetail", "encoding = " + encoding);
        try {
            writer = new StringWriter();
            char[] buffer = new char[1024];
            // A null or blank encoding falls back to the platform default charset. An unknown
            // charset name throws inside the try, so the method returns null.
            if (encoding == null || "".equals(encoding.trim())) {
                reader = new InputStreamReader(new FileInputStream(file));
            } else {
                reader = new InputStreamReader(new FileInputStream(file),
                        encoding);
            }
            int n = 0;
            while (-1 != (n = reader.read(buffer))) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (writer != null) {
            return writer.toString();
        } else {
            return null;
        }
    }


    /**
     * 将字节数组写入文件
     */
    public static void writeFile2SDCard(String tempFile, byte[] b) {
        FileOutputStream fileOutputStream = null;
        try {
            // This overload creates or truncates the file but, unlike the String overload, does
            // not create missing parent directories.
            fileOutputStream = new FileOutputStream(tempFile);
            fileOutputStream.write(b);
            fileOutputStream.close();
            fileOutputStream = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取文件末尾的注释：最后两个字节为小端序的注释长度，注释紧挨在其前面
     */
    public static String readComment(String filePath) {

        // Expected layout is [comment bytes][2-byte little-endian length] at the very end.
        // Example: for a 100-byte file ending in 0x05 0x00, the length is 5 and the comment is
        // read from offsets 93 to 97.
        RandomAccessFile f = null;
        try {
            File file = new File(filePath);
            f = new RandomAccessFile(file, "r");

            long len = f.length();

            byte[] commentlength = new byte[2];
            // In a file shorter than two bytes this seek offset is negative, which raises an
            // IOException, so the method returns null.
            f.seek(len - commentlength.length);
            f.readFully(commentlength);

            // The length is a signed short: a stored value of 0x8000 or more reads as negative,
            // and the array allocation then throws NegativeArraySizeException, which neither catch
            // handles.
            int commentlengthi = stream2Short(commentlength, 0);

            byte[] comment = new byte[commentlengthi];
            f.seek(len - comment.length - commentlength.length);
            f.readFully(comment);
            return new String(comment, "utf-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Bytes b[s] and b[s+1] form a little-endian short: b[s] is the low byte. Example: {0x05,
     * 0x01} gives 0x0105 = 261.
     */
    private static short stream2Short(byte[] b, int s) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 2; i++) {
            byteBuffer.put(b[s + i]);
        }
        // The two puts leave the position at 2; without rewinding to 0, getShort would throw
        // BufferUnderflowException.
        byteBuffer.position(0);
        return byteBuffer.getShort();
    }


    /**
     * Overwrites dest if it exists and, unlike most helpers here, lets IOException reach the
     * caller after closing both streams.
     */
    public static void copyFileUsingFileStreams(String source, String dest) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            File sourceFile = new File(source);
            File destFile = new File(dest);
            input = new FileInputStream(sourceFile);
            output = new FileOutputStream(destFile);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Picks the largest unit from B to TB that the value reaches and divides by 1024 for each
     * step. One decimal place is kept and truncated, not rounded: 1536 gives "1.5KB", 1048575
     * gives "1023.9KB", 1023 gives "1023B", and a negative value gives "0B".
     */
    public static String getFileSizeLong2String(long fileS) {
        DecimalFormat df = new DecimalFormat("0.0");
        df.setRoundingMode(RoundingMode.DOWN);
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS < 0) {
            return wrongSize;
        }
        // Long literals are needed here because 1024 to the fourth power overflows int. The lower
        // thresholds fit within int range.
        if (fileS >= 1024L * 1024L * 1024L * 1024L) {
            fileSizeString = df.format(fileS / 1024.00 / 1024.00 / 1024.00 / 1024.00);
            return fileSizeString + "TB";
        } else if (fileS >= 1024 * 1024 * 1024) {
            fileSizeString = df.format(fileS / 1024.00 / 1024.00 / 1024.00);
            return fileSizeString + "GB";
        } else if (fileS >= 1024 * 1024) {
            fileSizeString = df.format(fileS / 1024.00 / 1024.00);
            return fileSizeString + "MB";
        } else if (fileS >= 1024) {
            fileSizeString = df.format(fileS / 1024.00);
            return fileSizeString + "KB";
        } else {
            fileSizeString = fileS + "";
            return fileSizeString + "B";
        }
    }

}
