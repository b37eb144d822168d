// Stand-in for Cling 2.x's ActionCallback (org.fourthline.cling.controlpoint), which no registry
// serves. The result of one action sent through ControlPoint.execute.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback {

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation,
                                 String defaultMsg);
}
