// Stand-in for Cling 2.x's Seek action callback
// (org.fourthline.cling.support.avtransport.callback), which no registry serves. Seeks to a
// REL_TIME target on a renderer. With no renderer here, the stand-in ControlPoint answers it with
// failure().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {

    /**
     * Both arguments are ignored here; Cling builds a REL_TIME Seek invocation from them for
     * instance 0.
     */
    public Seek(Service service, String relativeTimeTarget) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
