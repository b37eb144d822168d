// Stand-in for Cling 2.x's RemoteDevice (org.fourthline.cling.model.meta), which no registry
// serves. A device found on the network; the stand-in registry never finds one.
package org.fourthline.cling.model.meta;

public abstract class RemoteDevice extends Device {
}
