// Stand-in for Tencent XG push's XGPushTextMessage (com.tencent.android.tpush), which no registry
// serves. A pass-through message and its content.
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String content;

    public XGPushTextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [content=" + content + "]";
    }
}
