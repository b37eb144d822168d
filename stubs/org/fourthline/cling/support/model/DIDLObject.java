// Stand-in for Cling 2.x's DIDLObject (org.fourthline.cling.support.model), which no registry
// serves. A DIDL-Lite object: ids, title, creator, UPnP class and resources. Objects are restricted
// (read-only) unless stated otherwise.
package org.fourthline.cling.support.model;

import java.util.Arrays;
import java.util.List;

public abstract class DIDLObject {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final boolean restricted = true;
    private final Class clazz;
    private final List<Res> resources;

    public static class Class {
        private final String value;

        public Class(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    protected DIDLObject(String id, String parentID, String title, String creator, Class clazz,
                         Res... resources) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.clazz = clazz;
        // This list is fixed-size: set works, but add and remove throw. Cling keeps an ArrayList
        // that addResource can extend.
        this.resources = Arrays.asList(resources);
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }

    public String getCreator() {
        return creator;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public Class getClazz() {
        return clazz;
    }

    public Res getFirstResource() {
        return resources.isEmpty() ? null : resources.get(0);
    }
}
