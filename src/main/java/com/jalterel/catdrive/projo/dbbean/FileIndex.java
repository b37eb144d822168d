/*
 * Holds one indexed file record that ties a name and size to a remote path and directory, a local
 * path, a local thumbnail path, a source label, a time value and a catsn string. Every field has a
 * plain getter and setter, and the instance can be built empty or from the ten-argument
 * constructor.
 */
package com.jalterel.catdrive.projo.dbbean;

public class FileIndex {
    private Long id;

    private String name;

    private String netPath;

    /**
     * Directory part of the remote location, kept separately from netPath so callers need not
     * split the path themselves.
     */
    private String netDir; //net中的dir

    private long size;

    private String localnailPath;//本地缩略图路径

    private String localPath;//本地路径
    /**
     * Defaults to "UPLOAD_DIRECTORY" only when the no-argument constructor is used; the full
     * constructor always overwrites it, even with null.
     */
    private String Source = "UPLOAD_DIRECTORY";  //来源
    private long time;
    private String catsn;

    public FileIndex() {

    }

    /**
     * The parameter order is not the field order: time comes before source, and both come after
     * localPath. Positional callers must match this order, because time is a long and source is a
     * String.
     */
    public FileIndex(Long id, String name, String netPath, String netDir, long size, String localnailPath, String localPath, long time, String source, String catsn) {
        this.id = id;
        this.name = name;
        this.netPath = netPath;
        this.netDir = netDir;
        this.size = size;
        this.localnailPath = localnailPath;
        this.localPath = localPath;
        this.time = time;
        this.Source = source;
        this.catsn = catsn;
    }

    public String getCatsn() {
        return catsn;
    }

    public void setCatsn(String catsn) {
        this.catsn = catsn;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getNetDir() {
        return netDir;
    }

    public void setNetDir(String netDir) {
        this.netDir = netDir;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getLocalnailPath() {
        return localnailPath;
    }

    public void setLocalnailPath(String localnailPath) {
        this.localnailPath = localnailPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNetPath() {
        return netPath;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Only localPath, name, netPath, netDir, size, localnailPath and time are printed; id,
        // Source and catsn are left out. The numeric time is wrapped in quotes like a string.
        return "FileIndex{" +
                "localPath='" + localPath + '\'' +
                ", name='" + name + '\'' +
                ", netPath='" + netPath + '\'' +
                ", netDir='" + netDir + '\'' +
                ", size=" + size +
                ", localnailPath='" + localnailPath + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
