// Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize), which no registry serves. No share
// platform is installed here: isInstall always answers false.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * The result is dropped here. Umeng's UMShareAPI passes it on to the handler of a pending
     * share or sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
