/*
 * Chooses title bar background drawables from the app preference titlebar_bgres, which defaults to
 * black; BaseTitleBar uses the top variant.
 */
package com.jalterel.catdrive.core.titlebar;

import android.text.TextUtils;

import com.jalterel.catdrive.core.R;
import com.jalterel.catdrive.utils.SPUtils;

public class TitleBarUtil {

    public static int getTitleBarBgResTop(){
        int bgId = 0;
        String titlebar_bgres = SPUtils.getString_APP("titlebar_bgres", "black");
        if(TextUtils.equals(titlebar_bgres, "black")){
            bgId = R.drawable.basetitlebar_background_black_top;
        }else{
            bgId = R.drawable.basetitlebar_background_black_top;
        }
        return bgId;
    }


    /**
     * Bottom counterpart, reading the same preference key and default.
     */
    public static int getTitleBarBgResBottom(){
        int bgId = 0;
        String titlebar_bgres = SPUtils.getString_APP("titlebar_bgres", "black");
        if(TextUtils.equals(titlebar_bgres, "black")){
            bgId = R.drawable.basetitlebar_background_black_bottom;
        }else{
            bgId = R.drawable.basetitlebar_background_black_bottom;
        }
        return bgId;
    }
}
