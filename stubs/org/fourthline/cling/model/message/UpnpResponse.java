// Stand-in for Cling 2.x's UpnpResponse (org.fourthline.cling.model.message), which no registry
// serves. The callers only hold it as a type.
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
