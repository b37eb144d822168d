// Stand-in for Cling 2.x's DeviceIdentity (org.fourthline.cling.model.meta), which no registry
// serves. What makes a device the same device; the callers only compare and hash it.
package org.fourthline.cling.model.meta;

/**
 * There is no equals or hashCode here, so two instances match only when they are the same object;
 * Cling's compares by UDN.
 */
public class DeviceIdentity {
}
