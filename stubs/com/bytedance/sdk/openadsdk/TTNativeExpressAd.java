// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk), which no
// registry serves. The stand-in loader never hands one out; the type is here for the callers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    void render();

    void destroy();

    int getInteractionType();

    List<FilterWord> getFilterWords();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDownloadListener(TTAppDownloadListener listener);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void showInteractionExpressAd(Activity activity);
}
