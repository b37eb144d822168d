// Stand-in for Cling 2.x's Registry (org.fourthline.cling.registry), which no registry serves. No
// device is ever discovered here, so the device list stays empty and listeners are never called.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

import java.util.Collection;
import java.util.Collections;

public class Registry {

    public void addListener(RegistryListener listener) {
    }

    public void removeListener(RegistryListener listener) {
    }

    public Collection<Device> getDevices() {
        return Collections.emptyList();
    }
}
