// Stand-in for Cling 2.x's UDADeviceType (org.fourthline.cling.model.types), which no registry
// serves. A standard UPnP device type such as "MediaRenderer".
package org.fourthline.cling.model.types;

public class UDADeviceType extends DeviceType {

    public UDADeviceType(String type) {
        super(type);
    }
}
