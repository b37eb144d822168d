/*
 * Fixed record of one local picture or video. The constructor copies the size, capture time and
 * coordinates and turns the orientation into the has_exif code; the getters only read values back.
 * Width, height and ctTime are longs, so large values pass through without narrowing.
 */
package com.jalterel.catdrive.bean;

/**
 * Capture time, size, orientation and location read from a local picture or video.
 */
public class LocalInfoBean {
    private long width;
    private long height;
    private long ctTime;
    private int has_exif;
    private String latitude;
    private String longitude;

    /**
     * orientation is in degrees; it is kept as has_exif 1, 2, 3 for 90, 180, 270 and 0 otherwise,
     * the same values the album backup sets.
     */
    public LocalInfoBean(long width, long height, long ctTime, int orientation, String latitude, String longitude) {
        this.width = width;
        this.height = height;
        this.ctTime = ctTime;
        // Only the exact values 90, 180 and 270 map to a code. For example, 90 gives 1, while -90
        // or 450 fall through to 0.
        if (orientation == 90) {
            this.has_exif = 1;
        } else if (orientation == 180) {
            this.has_exif = 2;
        } else if (orientation == 270) {
            this.has_exif = 3;
        } else {
            this.has_exif = 0;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getCtTime() {
        return ctTime;
    }

    public int getHas_exif() {
        return has_exif;
    }
}
