// Stand-in for Cling 2.x's UnsignedIntegerFourBytes (org.fourthline.cling.model.types), which no
// registry serves. A UPnP ui4 value, such as an AVTransport instance id.
package org.fourthline.cling.model.types;

public class UnsignedIntegerFourBytes {
    private final long value;

    public UnsignedIntegerFourBytes(long value) {
        // There is no range check here; Cling rejects values outside 0 to 4294967295.
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
