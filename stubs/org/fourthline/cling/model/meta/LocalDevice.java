// Stand-in for Cling 2.x's LocalDevice (org.fourthline.cling.model.meta), which no registry serves.
// A device hosted by this app; none is hosted here.
package org.fourthline.cling.model.meta;

public abstract class LocalDevice extends Device {
}
