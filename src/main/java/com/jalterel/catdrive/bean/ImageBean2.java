/*
 * Holds a titled group of GridBean items with two flags, showSelect and isSelect. The constructor
 * sets all four values, and setters change them.
 */
package com.jalterel.catdrive.bean;

import java.util.List;

public class ImageBean2 {
    private boolean showSelect;
    private boolean isSelect;
    private String str;// 标题
    /**
     * Despite the StringList accessor names, the list holds GridBean objects. The constructor and
     * setter keep the caller's list reference without copying it, so later changes to that list
     * show here.
     */
    private List<GridBean> mStringList;// 里面图片或者文字的 内容

    public ImageBean2(boolean showSelect, boolean isSelect, String str, List<GridBean> mStringList) {

        this.showSelect = showSelect;
        this.isSelect = isSelect;
        this.str = str;
        this.mStringList = mStringList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    @Override
    public String toString() {
        // Only the title and the list appear in the output; the two flags are left out.
        return "Floatbean{" +
                "str='" + str + '\'' +
                ", mStringList=" + mStringList +
                '}';
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public List<GridBean> getStringList() {
        return mStringList;
    }

    public void setStringList(List<GridBean> stringList) {
        mStringList = stringList;
    }
}
