// Stand-in for Cling 2.x's TransportState (org.fourthline.cling.support.model), which no registry
// serves. The UPnP AVTransport states the callers tell apart.
package org.fourthline.cling.support.model;

/**
 * Cling's enum also has TRANSITIONING, RECORDING and CUSTOM, which are absent here.
 */
public enum TransportState {
    STOPPED,
    PLAYING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    NO_MEDIA_PRESENT
}
