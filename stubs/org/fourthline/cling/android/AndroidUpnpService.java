// Stand-in for Cling 2.x's AndroidUpnpService (org.fourthline.cling.android), which no registry
// serves. What the binder of AndroidUpnpServiceImpl offers: its registry and control point.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
