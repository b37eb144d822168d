/*
 * Holds one serializable entry for a grid: a path, a display time string, a millisecond timestamp,
 * a name, an optional local path, a section index, a year label, and existence, first-item and
 * checked flags. The time text and timeMill are stored separately, and no method keeps them in
 * step. Items are matched by path alone in equals.
 */
package com.jalterel.catdrive.projo;

import java.io.Serializable;

public class GridItem implements Serializable {
    private String path;
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
    private String time = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private int section;

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    /**
     * Leaves localPath at "" and year at "", while section stays 0 and every flag stays false
     * until set.
     */
    public GridItem(String path, String time, long timeMill, String name) {
        this.path = path;
        this.time = time;
        this.timeMill = timeMill;
        this.name = name;
    }

    /**
     * Same as the four-argument constructor, but also sets localPath.
     */
    public GridItem(String path, String time, long timeMill,
                    String name, String localPath) {
        this.path = path;
        this.time = time;
        this.timeMill = timeMill;
        this.name = name;
        this.localPath = localPath;
    }
    
    /**
     * Neither constructor sets year, so it stays "" until setYear is called.
     */
    private String year = "";
    private String localPath = "";
    private boolean isExist = false;
    private boolean isFirst = false;

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    private String name;

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean isExist) {
        this.isExist = isExist;
    }

    public String getYear() {
        return year;
    }

	@Override
	public String toString() {
		return "GridItem{" +
				"path='" + path + '\'' +
				", time='" + time + '\'' +
				", section=" + section +
				", year='" + year + '\'' +
				", localPath='" + localPath + '\'' +
				", isExist=" + isExist +
				", isFirst=" + isFirst +
				", name='" + name + '\'' +
				", timeMill=" + timeMill +
				", isChecked=" + isChecked +
				'}';
	}

	public void setYear(String year) {
        this.year = year;
    }

    private long timeMill;

    public long getTimeMill() {
        return timeMill;
    }

    public void setTimeMill(long timeMill) {
        this.timeMill = timeMill;
    }

    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof GridItem) {
            // Only the paths are compared; time, name, localPath and the flags play no part. For
            // example, two items with path "a.jpg" but different times are equal.
            return getPath().equals(((GridItem) o).getPath());
        } else {
            return super.equals(o);
        }
    }

}
