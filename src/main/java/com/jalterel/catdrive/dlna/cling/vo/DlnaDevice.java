/*
 * Wraps a Cling Device together with a select flag for list screens. equals and hashCode both use
 * only the device identity and ignore the flag, so two wrappers of one device match in sets and
 * maps.
 */
package com.jalterel.catdrive.dlna.cling.vo;

import org.fourthline.cling.model.meta.Device;

public class DlnaDevice {
    private Device device;
    private boolean select;

    public DlnaDevice(Device device) {
        this.device = device;
    }

    public DlnaDevice() {
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean equals(Object obj) {

        return this == obj || obj != null && this.getClass() == obj.getClass() && this.getDevice().getIdentity().equals(((DlnaDevice) obj).getDevice().getIdentity());
    }

    @Override
    public int hashCode() {
        // Needs device set; a wrapper built with the no-argument constructor and never given a
        // device has none to hash.
        return this.device.getIdentity().hashCode();
    }
}
