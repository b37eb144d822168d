// Stand-in for Cling 2.x's Device (org.fourthline.cling.model.meta), which no registry serves. The
// stand-in registry never finds one; the members are those the callers use.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Device {

    public abstract DeviceIdentity getIdentity();

    public abstract DeviceType getType();

    public abstract DeviceDetails getDetails();

    public abstract Service findService(ServiceType serviceType);

    public abstract String getDisplayString();
}
