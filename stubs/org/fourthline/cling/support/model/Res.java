// Stand-in for Cling 2.x's Res (org.fourthline.cling.support.model), which no registry serves. One
// resource of a DIDL-Lite item: its URI and protocol info. Duration and resolution are not known
// here and are null.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final String value;

    /**
     * The size is dropped here, while Cling's Res keeps it for getSize().
     */
    public Res(MimeType mimeType, long size, String value) {
        this.protocolInfo = new ProtocolInfo(mimeType);
        this.value = value;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public String getValue() {
        return value;
    }

    public String getDuration() {
        return null;
    }

    public String getResolution() {
        return null;
    }
}
