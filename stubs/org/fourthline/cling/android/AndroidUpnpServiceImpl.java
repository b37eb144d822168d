// Stand-in for Cling 2.x's AndroidUpnpServiceImpl (org.fourthline.cling.android), which no registry
// serves. A bound Service whose binder is an AndroidUpnpService with no network behind it: the
// registry stays empty and the control point finds no renderer.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    /**
     * These are plain objects built with the service. Cling's AndroidUpnpServiceImpl creates a
     * running UpnpService in onCreate and shuts it down in onDestroy.
     */
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint();
    private final Binder binder = new LocalBinder();

    protected class LocalBinder extends Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
