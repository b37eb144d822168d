/*
 * One device entry as shown to the page: its sn, name, photo, type text, system_type and a select
 * flag. setSnList builds these, and Gson serializes them by field name, so renaming a field
 * changes the JSON the page reads.
 */
package com.jalterel.catdrive.view.activity.mining;

public class MiningJsSnList {

    private String sn;
    private String cat_name;
    private String cat_photo;
    private long system_type;
    /**
     * 1 marks the selected device and 0 the rest, as set by setSnList.
     */
    private long select;
    private String cat_type;

    /**
     * Argument order is name, photo, type, sn, system_type, select; the int select widens to the
     * long field.
     */
    public MiningJsSnList(String name, String photo, String type, String sn, long system_type, int select){
        this.cat_name = name;
        this.cat_photo = photo;
        this.cat_type = type;
        this.sn = sn;
        this.system_type = system_type;
        this.select = select;
    }

    /**
     * Same fields in another order, starting with sn and ending with type. The overload is chosen
     * by argument types, so check which order a call uses.
     */
    public MiningJsSnList(String sn, String name, String photo, long system_type, long select, String type) {
        this.sn = sn;
        this.cat_name = name;
        this.cat_photo = photo;
        this.system_type = system_type;
        this.select = select;
        this.cat_type = type;
    }

    public MiningJsSnList() {
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_photo() {
        return cat_photo;
    }

    public void setCat_photo(String cat_photo) {
        this.cat_photo = cat_photo;
    }

    public long getSystem_type() {
        return system_type;
    }

    public void setSystem_type(long system_type) {
        this.system_type = system_type;
    }

    public long getSelect() {
        return select;
    }

    public void setSelect(long select) {
        this.select = select;
    }

    public String getCat_type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }
}
