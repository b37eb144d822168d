// Stand-in for Cling 2.x's DeviceType (org.fourthline.cling.model.types), which no registry serves.
// A device type, equal to another with the same type name.
package org.fourthline.cling.model.types;

public class DeviceType {
    private final String type;

    public DeviceType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Only the type name is compared here; Cling also compares namespace and version.
        return o instanceof DeviceType && type.equals(((DeviceType) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
