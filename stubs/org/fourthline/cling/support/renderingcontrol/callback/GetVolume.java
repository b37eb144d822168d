// Stand-in for Cling 2.x's GetVolume action callback
// (org.fourthline.cling.support.renderingcontrol.callback), which no registry serves. Asks a
// renderer for its volume. With no renderer here, the stand-in ControlPoint answers it with
// failure(), so received() is never called.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {

    public GetVolume(Service service) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    public abstract void received(ActionInvocation invocation, int currentVolume);
}
