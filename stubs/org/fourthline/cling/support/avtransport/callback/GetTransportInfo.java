// Stand-in for Cling 2.x's GetTransportInfo action callback
// (org.fourthline.cling.support.avtransport.callback), which no registry serves. Asks a renderer
// for its transport state. With no renderer here, the stand-in ControlPoint answers it with
// failure(), so received() is never called.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;

public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
