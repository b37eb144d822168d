// Stand-in for Cling 2.x's Service (org.fourthline.cling.model.meta), which no registry serves. A
// service of a device; the callers only hold it as a type.
package org.fourthline.cling.model.meta;

public abstract class Service {
}
