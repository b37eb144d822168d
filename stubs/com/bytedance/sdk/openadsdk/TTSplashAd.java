// Stand-in for the Pangle/CSJ ad SDK's TTSplashAd (com.bytedance.sdk.openadsdk), which no registry
// serves. The stand-in loader never hands one out; the type is here for the callers.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    View getSplashView();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void setSplashInteractionListener(AdInteractionListener listener);
}
