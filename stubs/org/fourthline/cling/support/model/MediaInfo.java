// Stand-in for Cling 2.x's MediaInfo (org.fourthline.cling.support.model), which no registry
// serves. The callers only hold it as a type.
package org.fourthline.cling.support.model;

public class MediaInfo {
}
