// Stand-in for Cling 2.x's SetAVTransportURI action callback
// (org.fourthline.cling.support.avtransport.callback), which no registry serves. Loads a URI with
// its DIDL-Lite metadata on a renderer. With no renderer here, the stand-in ControlPoint answers it
// with failure().
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {

    /**
     * The arguments are ignored here; Cling sets them as CurrentURI and CurrentURIMetaData for
     * instance 0.
     */
    public SetAVTransportURI(Service service, String uri, String metadata) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
