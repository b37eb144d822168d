// Stand-in for Cling 2.x's ProtocolInfo (org.fourthline.cling.support.model), which no registry
// serves. The four fields of a UPnP protocolInfo (protocol:network:contentFormat:additionalInfo);
// one made from a MIME type is served over HTTP GET with wildcard network and extra info.
package org.fourthline.cling.support.model;

import org.seamless.util.MimeType;

public class ProtocolInfo {
    private final String protocol;
    private final String network;
    private final MimeType contentFormatMimeType;
    private final String additionalInfo;

    public ProtocolInfo(MimeType contentFormatMimeType) {
        this.protocol = "http-get";
        this.network = "*";
        this.contentFormatMimeType = contentFormatMimeType;
        this.additionalInfo = "*";
    }

    /**
     * This returns plain text here; Cling returns a Protocol enum whose text form is http-get.
     */
    public String getProtocol() {
        return protocol;
    }

    public String getNetwork() {
        return network;
    }

    public MimeType getContentFormatMimeType() {
        return contentFormatMimeType;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }
}
