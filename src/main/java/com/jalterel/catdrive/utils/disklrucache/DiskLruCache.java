/*
 * Keeps the cache index only in memory. lruEntries maps each key to the total size of its value
 * files, size is their sum, and both are rebuilt from the directory listing at open. edit hands
 * out one Editor per key, whose streams write .tmp files. commit renames those files over the
 * clean ones, updates the sizes and moves the key to the newest end, while abort deletes them.
 * Eviction runs after open, after every commit and on flush, and deletes the files of the oldest
 * keys that are not being edited.
 */
package com.jalterel.catdrive.utils.disklrucache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 目录上的有限大小缓存：每个 key 有 valueCount 个值，存为文件 key.0、key.1 …；
 * 总大小超过 maxSize 时删除最久未用的 key。写入先写到 .tmp 文件，commit 后才生效。
 * 打开时按文件修改时间恢复已有条目；appVersion 变了就清空目录。
 */
public final class DiskLruCache {

    private static final String VERSION_FILE = "cache.version";
    private static final String TMP_SUFFIX = ".tmp";

    private final File directory;
    private final int valueCount;
    /**
     * Must be positive, which open checks.
     */
    private final long maxSize;
    /**
     * The sum of all values in lruEntries, kept in step on every put and remove.
     */
    private long size;
    /** key → 各值大小之和，按访问顺序排列，最久未用的在前 */
    private final LinkedHashMap<String, Long> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Keys with an open Editor; eviction skips them and a second edit is refused.
     */
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        if (valueCount <= 0) {
            throw new IllegalArgumentException("valueCount <= 0");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        File versionFile = new File(directory, VERSION_FILE);
        // appVersion 3 with 2 values gives "3,2". Changing either value, or a missing or
        // unreadable file, wipes the directory's files before the new version is written.
        String version = appVersion + "," + valueCount;
        if (!version.equals(readVersion(versionFile))) {
            deleteContents(directory);
            OutputStream os = new FileOutputStream(versionFile);
            try {
                os.write(version.getBytes("UTF-8"));
            } finally {
                os.close();
            }
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        cache.readEntries();
        // Trims right away in case the files on disk exceed a maxSize smaller than before.
        cache.trimToSize();
        return cache;
    }

    /**
     * 开始写 key；同一 key 正在写时返回 null
     */
    public synchronized Editor edit(String key) {
        // A second edit of the same key gets null until the first Editor commits or aborts;
        // different keys can be edited at once.
        if (editing.contains(key)) {
            return null;
        }
        editing.add(key);
        return new Editor(key);
    }

    /**
     * 超出大小时删掉最久未用的条目
     */
    public synchronized void flush() throws IOException {
        trimToSize();
    }

    private File getCleanFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    private File getDirtyFile(String key, int index) {
        return new File(directory, key + "." + index + TMP_SUFFIX);
    }

    private synchronized void completeEdit(Editor editor, boolean success) {
        String key = editor.key;
        // The key is freed first, so it can be edited again whatever the outcome.
        editing.remove(key);
        if (!success) {
            // Abort deletes only the .tmp files; the previous clean files and the entry stay as
            // they were.
            for (int i = 0; i < valueCount; i++) {
                getDirtyFile(key, i).delete();
            }
            return;
        }
        long newLength = 0;
        for (int i = 0; i < valueCount; i++) {
            File dirty = getDirtyFile(key, i);
            File clean = getCleanFile(key, i);
            // Indexes not written in this edit keep their previous clean file, and a missing clean
            // file counts as 0 bytes.
            if (dirty.exists()) {
                clean.delete();
                dirty.renameTo(clean);
            }
            newLength += clean.length();
        }
        Long oldLength = lruEntries.put(key, newLength);
        // An entry growing from 300 to 500 bytes with size at 1000 makes size 1200.
        size = size - (oldLength == null ? 0 : oldLength) + newLength;
        trimToSize();
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, Long>> iterator = lruEntries.entrySet().iterator();
        // Walks from the eldest key and stops once size is within maxSize. Iterating does not
        // reorder an access-ordered map, and removal goes through the iterator so the walk stays
        // valid.
        while (size > maxSize && iterator.hasNext()) {
            Map.Entry<String, Long> eldest = iterator.next();
            // Keys being edited are passed over, so size can stay above maxSize while they are
            // open.
            if (editing.contains(eldest.getKey())) {
                continue;
            }
            for (int i = 0; i < valueCount; i++) {
                getCleanFile(eldest.getKey(), i).delete();
            }
            size -= eldest.getValue();
            iterator.remove();
        }
    }

    /**
     * Rebuilds the entries from the clean files, oldest first, and drops unfinished .tmp files.
     */
    private void readEntries() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // Oldest file first, so keys are inserted in order of age.
                return Long.compare(lhs.lastModified(), rhs.lastModified());
            }
        });
        for (File file : list) {
            String name = file.getName();
            if (name.equals(VERSION_FILE)) {
                continue;
            }
            if (name.endsWith(TMP_SUFFIX)) {
                file.delete();
                continue;
            }
            // The key is the name before the last dot, so a.b.0 gives the key a.b; names with no
            // dot or a leading dot are skipped.
            int dot = name.lastIndexOf('.');
            if (dot <= 0) {
                continue;
            }
            String key = name.substring(0, dot);
            // get on the access-ordered map moves the key to the end, so each key is placed by its
            // newest file and the lengths of its files are added up.
            Long length = lruEntries.get(key);
            lruEntries.put(key, (length == null ? 0 : length) + file.length());
            size += file.length();
        }
    }

    private static String readVersion(File versionFile) {
        if (!versionFile.exists()) {
            return null;
        }
        try {
            java.io.FileInputStream in = new java.io.FileInputStream(versionFile);
            try {
                // Reads the whole file with one read into a buffer of its length; an empty file
                // gives an empty string, which never equals a version.
                byte[] buffer = new byte[(int) versionFile.length()];
                int read = in.read(buffer);
                return read <= 0 ? "" : new String(buffer, 0, read, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // An unreadable file returns null and so forces a wipe.
            return null;
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only plain files are deleted, the version file included; subdirectories are left in
            // place.
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 一个条目的写入；用完必须 commit 或 abort
     */
    public final class Editor {
        private final String key;

        private Editor(String key) {
            this.key = key;
        }

        /**
         * 第 index 个值的输出流，commit 前写在临时文件里
         */
        public OutputStream newOutputStream(int index) throws IOException {
            // Each call opens a new stream that truncates the .tmp file, and the caller must close
            // it before commit so that the counted length is complete.
            return new FileOutputStream(getDirtyFile(key, index));
        }

        /**
         * commit 之后第 index 个值所在的文件
         */
        public File getCleanFile(int index) {
            // Gives the path only; before commit, the file still holds the previous value, if any.
            return DiskLruCache.this.getCleanFile(key, index);
        }

        public void commit() throws IOException {
            completeEdit(this, true);
        }

        public void abort() throws IOException {
            completeEdit(this, false);
        }
    }
}
