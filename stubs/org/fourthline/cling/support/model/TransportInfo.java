// Stand-in for Cling 2.x's TransportInfo (org.fourthline.cling.support.model), which no registry
// serves. A renderer's transport state.
package org.fourthline.cling.support.model;

public class TransportInfo {
    private final TransportState currentTransportState;

    public TransportInfo(TransportState currentTransportState) {
        this.currentTransportState = currentTransportState;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }
}
