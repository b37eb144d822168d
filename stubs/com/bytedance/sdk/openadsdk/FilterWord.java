// Stand-in for the Pangle/CSJ ad SDK's FilterWord (com.bytedance.sdk.openadsdk), which no registry
// serves. A dislike reason; the callers only hold it as a type.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
