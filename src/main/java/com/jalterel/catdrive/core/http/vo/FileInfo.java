/*
 * Mutable record of one transfer, shared between the download observer and its listener. The
 * observer writes the loaded bytes, total bytes and status, and readers take progress and status
 * back out. setLoadBytes also derives the whole-number percent. progress has no setter, so the
 * percent only changes through setLoadBytes.
 */
package com.jalterel.catdrive.core.http.vo;

/**
 * One file being transferred: its URL, name and local folder, the bytes done and in total, the
 * percent done and the status (2 started, 3 running, 4 stopped, 5 error, 6 done, 7 cancelled).
 */
public class FileInfo {
    private String url;
    private String name;
    private int loadBytes;
    private long totalBytes;
    private int progress;
    private int status;
    private String path;

    public FileInfo() {
    }

    public FileInfo(String url, String name, int loadBytes, long totalBytes, int progress, int status, String path) {
        this.url = url;
        this.name = name;
        this.loadBytes = loadBytes;
        this.totalBytes = totalBytes;
        this.progress = progress;
        this.status = status;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Also updates the percent when the total is known.
     */
    public void setLoadBytes(int loadBytes) {
        this.loadBytes = loadBytes;
        // With the total unknown (0 or -1), the percent keeps its last value instead of dividing
        // by zero.
        if (totalBytes > 0) {
            // 100L makes the product a long so it cannot overflow an int, and integer division
            // rounds down: 1500 of 4000 bytes gives 150000 / 4000 = 37.
            progress = (int) (loadBytes * 100L / totalBytes);
        }
    }

    /**
     * Does not recompute progress; the next setLoadBytes call uses the new total.
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "FileInfo{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", loadBytes=" + loadBytes +
                ", totalBytes=" + totalBytes +
                ", progress=" + progress +
                ", status=" + status +
                ", path='" + path + '\'' +
                '}';
    }
}
