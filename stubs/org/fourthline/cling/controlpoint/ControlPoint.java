// Stand-in for Cling 2.x's ControlPoint (org.fourthline.cling.controlpoint), which no registry
// serves. There is no network behind it: search() finds nothing, and every action is answered at
// once with the callback's failure.
package org.fourthline.cling.controlpoint;

public class ControlPoint {

    public void search() {
    }

    public void execute(ActionCallback callback) {
        // This calls back at once, on the caller's thread, with a null invocation and response.
        // Cling runs the action on its executor and calls back later.
        callback.failure(null, null, "no UPnP renderer in this build");
    }
}
