// Stand-in for Cling 2.x's Stop action callback
// (org.fourthline.cling.support.avtransport.callback), which no registry serves. Stops playback on
// a renderer. With no renderer here, the stand-in ControlPoint answers it with failure().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {

    /**
     * The service is ignored here; Cling builds a Stop invocation on it for instance 0.
     */
    public Stop(Service service) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
