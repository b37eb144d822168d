// Stand-in for Cling 2.x's VideoItem (org.fourthline.cling.support.model.item), which no registry
// serves. A DIDL-Lite item of the UPnP class object.item.videoItem.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class VideoItem extends DIDLObject {
    public static final Class CLASS = new Class("object.item.videoItem");

    public VideoItem(String id, String parentID, String title, String creator, Res... resources) {
        super(id, parentID, title, creator, CLASS, resources);
    }
}
