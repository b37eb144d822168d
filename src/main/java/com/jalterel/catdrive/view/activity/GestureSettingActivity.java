/*
 * Shows the gesture lock settings screen: a toggle for hiding the unlock track, and a row that
 * opens the gesture screen to reset the pattern. initData reads the hidden flag from SPUtils under
 * "GESTURE_LOCK_TRACK". Each toggle click flips, redraws and saves that flag. When the screen is
 * destroyed, its final value is reported through SensorsUtils with the cat serial number.
 */
package com.jalterel.catdrive.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.enums.GestureStatus;
import com.jalterel.catdrive.sensors.SensorsUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.UiUtlis;

public class GestureSettingActivity extends JacenBaseActivity {

    @BindView(R.id.gestureTrack)
    ImageView gestureTrackIV;

    @BindView(R.id.gestureSettingRela)
    RelativeLayout gestureSettingRela;
    /**
     * True means the unlock track is hidden; true shows the guan icon and false shows the kai
     * icon.
     */
    private boolean isTrackInVisible;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_gesture);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        isTrackInVisible = SPUtils.getBoolean("GESTURE_LOCK_TRACK", false);
        transform(gestureTrackIV, isTrackInVisible);
        setTitle(R.string.gesture_lock_setting);
    }

    @OnClick({R.id.gestureTrack, R.id.gestureSettingRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gestureTrack:
                // The field is flipped first so the icon, the saved preference and the later
                // onDestroy report all see the new value.
                isTrackInVisible = !isTrackInVisible;
                transform(gestureTrackIV, isTrackInVisible);
                //设置手势解锁的轨迹显示
                SPUtils.saveBoolean("GESTURE_LOCK_TRACK", isTrackInVisible);
                break;
            case R.id.gestureSettingRela:
                Bundle bundle = new Bundle();
                // GestureActivity receives the ResetChoice status as a Serializable under the key
                // status.
                bundle.putSerializable("status", GestureStatus.ResetChoice);
                UiUtlis.intentUI(this, GestureActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SensorsUtils.gestureLockTrack(isTrackInVisible ? "不显示轨迹" : "显示轨迹", FileManager.getCatSn());
    }

    private void transform(ImageView gestureTrack, boolean isTrackInVisible) {
        if (!isTrackInVisible)
            gestureTrack.setImageResource(R.mipmap.kai);
        else
            gestureTrack.setImageResource(R.mipmap.guan);
    }

}
