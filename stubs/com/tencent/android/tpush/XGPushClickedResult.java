// Stand-in for Tencent XG push's XGPushClickedResult (com.tencent.android.tpush), which no registry
// serves. What happened to a notification (clicked or deleted), its custom content and activity.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 1;

    private final int actionType;
    private final String customContent;
    private final String activityName;

    public XGPushClickedResult(int actionType, String customContent, String activityName) {
        this.actionType = actionType;
        this.customContent = customContent;
        this.activityName = activityName;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getActivityName() {
        return activityName;
    }
}
