// Stand-in for Cling 2.x's UDAServiceType (org.fourthline.cling.model.types), which no registry
// serves. A standard UPnP service type such as "AVTransport".
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        super(type);
    }
}
