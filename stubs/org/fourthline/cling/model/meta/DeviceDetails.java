// Stand-in for Cling 2.x's DeviceDetails (org.fourthline.cling.model.meta), which no registry
// serves. Only the friendly name the callers show.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
