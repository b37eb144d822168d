// Stand-in for Cling 2.x's GetMediaInfo action callback
// (org.fourthline.cling.support.avtransport.callback), which no registry serves. Asks a renderer
// for its current media. With no renderer here, the stand-in ControlPoint answers it with
// failure(), so received() is never called.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.MediaInfo;

public abstract class GetMediaInfo extends ActionCallback {

    public GetMediaInfo(Service service) {
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    public abstract void received(ActionInvocation invocation, MediaInfo mediaInfo);
}
