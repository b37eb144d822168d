// Stand-in for Cling 2.x's ServiceType (org.fourthline.cling.model.types), which no registry
// serves. A service type, equal to another with the same type name.
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String type;

    public ServiceType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Only the type name is compared here; Cling also compares namespace and version.
        return o instanceof ServiceType && type.equals(((ServiceType) o).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
