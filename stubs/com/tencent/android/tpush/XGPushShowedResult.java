// Stand-in for Tencent XG push's XGPushShowedResult (com.tencent.android.tpush), which no registry
// serves. A shown notification and its custom content.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String customContent;

    public XGPushShowedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
