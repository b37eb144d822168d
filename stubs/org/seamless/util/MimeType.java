// Stand-in for seamless-util's MimeType (org.seamless.util), a Cling dependency that no registry
// serves. A MIME type written as type/subtype.
package org.seamless.util;

public class MimeType {
    private final String type;
    private final String subtype;

    public MimeType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
