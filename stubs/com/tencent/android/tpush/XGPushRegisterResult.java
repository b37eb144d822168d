// Stand-in for Tencent XG push's XGPushRegisterResult (com.tencent.android.tpush), which no
// registry serves. The callers only hold it as a type.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
