// Stand-in for Cling 2.x's SetVolume action callback
// (org.fourthline.cling.support.renderingcontrol.callback), which no registry serves. Sets a
// renderer's volume. With no renderer here, the stand-in ControlPoint answers it with failure().
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {

    /**
     * The arguments are ignored here; Cling builds a SetVolume invocation for instance 0 on the
     * Master channel.
     */
    public SetVolume(Service service, long newVolume) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
