// Stand-in for Tencent XG push's XGIOperateCallback (com.tencent.android.tpush), which no registry
// serves. The result callback of XGPushManager.registerPush.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
