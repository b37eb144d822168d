// Stand-in for Cling 2.x's GetStatusInfo action callback
// (org.fourthline.cling.support.igd.callback), which no registry serves. Asks for a connection's
// status. With no renderer here, the stand-in ControlPoint answers it with failure(), so
// success(StatusInfo) is never called.
package org.fourthline.cling.support.igd.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.Connection;

public abstract class GetStatusInfo extends ActionCallback {

    public GetStatusInfo(Service service) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    protected abstract void success(Connection.StatusInfo statusInfo);
}
