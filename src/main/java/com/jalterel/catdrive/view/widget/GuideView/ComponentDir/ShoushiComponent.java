/*
 * Builds a partly transparent guide overlay from guide_shoushi whose close button clears the
 * stored "firstupload" app flag and then tells a registered listener. The listener field is read
 * at click time, so setmOnClick can come before or after getView. If no listener is set, a close
 * tap only records analytics. The anchor and fit codes are fixed, and the offsets are zero.
 */
package com.jalterel.catdrive.view.widget.GuideView.ComponentDir;

import android.view.LayoutInflater;
import android.view.View;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.view.widget.GuideView.Component;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShoushiComponent implements Component {
    /**
     * Null until setmOnClick is called, and may be reset to null later.
     */
    private OnCloseClick mOnClick;

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.guide_shoushi, null);
        // consume clicks so they don't fall through to the views below
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each click, here and on close, is reported to the Sensors Data auto-track
                // helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // At 0.86 opacity, the content underneath stays faintly visible.
        view.setAlpha(0.86f);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (null != mOnClick) {
                    // The flag is saved before onClose runs, so the listener already sees it as
                    // false.
                    SPUtils.saveBoolean_APP("firstupload",false);
                    mOnClick.onClose();
                }
            }
        });
        return view;
    }

    public void setmOnClick(OnCloseClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * Callback run only by the close button, after the flag is saved.
     */
    public interface OnCloseClick {
        void onClose();
    }
}
