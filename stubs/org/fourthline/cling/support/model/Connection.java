// Stand-in for Cling 2.x's Connection (org.fourthline.cling.support.model), which no registry
// serves. Only the StatusInfo type the callers name.
package org.fourthline.cling.support.model;

public class Connection {

    public static class StatusInfo {
    }
}
