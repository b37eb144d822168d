/*
 * Mutable bean that describes one group of photos: a cover file in surface, the group's files in
 * imagesPath, a path name, a checked flag, a thumbnail flag and a count held as a string. Each
 * setter stores the value as given, with no copy or check. So a list passed to setImagesPath stays
 * shared with the caller, and num is not kept in step with the size of imagesPath.
 */
package com.jalterel.catdrive.projo.me.photobak;

import com.jalterel.catdrive.projo.BeanFile;

import java.util.List;

public class PhotoSourceBean {
    private boolean needThumb;
    private BeanFile surface;
    private List<BeanFile> imagesPath;
    private String pathName;
    private boolean hasChecked;
    private String num;

    public boolean isNeedThumb() {
        return needThumb;
    }

    public void setNeedThumb(boolean needThumb) {
        this.needThumb = needThumb;
    }

    public BeanFile getSurface() {
        return surface;
    }

    public void setSurface(BeanFile surface) {
        this.surface = surface;
    }

    public List<BeanFile> getImagesPath() {
        return imagesPath;
    }

    public void setImagesPath(List<BeanFile> imagesPath) {
        this.imagesPath = imagesPath;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
