/*
 * Shows a short toast with a custom layout whose message text is set from a string resource and
 * whose second text view opens TaskListActivity when tapped. makeTextAnim builds a new instance
 * each time, stores it in the static field and sets the text; the caller then calls show. The
 * constructor reads the toast's internal window parameters through reflection and changes their
 * type and flags. If that lookup fails, the error is logged and the toast is still usable with its
 * default parameters.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.view.activity.TaskListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class Add2TaskToast {
    private Activity mActivity;
    private Toast toast;
    private TextView tv, clickTv;
    /**
     * Replaced on every makeTextAnim call, so it holds only the most recently built toast.
     */
    private static Add2TaskToast mToast;

    private Add2TaskToast(Activity activity) {
        this.mActivity = activity;
        toast = new Toast(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.add2tasktoast_layout, null);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv = view.findViewById(R.id.textview);
        clickTv = view.findViewById(R.id.click2see);
        // The listener captures the constructor's activity and launches the task list from it.
        clickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                Intent intent = new Intent(activity, TaskListActivity.class);
                activity.startActivity(intent);
            }
        });

        // Any reflection failure, such as a missing field on this platform version, lands in the
        // catch below and is only logged.
        try {
            //Obtains the private variable mTN of toast
            Object mTN = getField(toast, "mTN");
            if (mTN != null) {
                //Get mParams under mTN
                Object mParams = getField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // Sets the window type and replaces all existing flags with keep-screen-on
                    // plus not-focusable, rather than adding to them.
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                } else {
                    LogUtils.LogE("Add2TaskToast params:" + mParams);

                }
            } else {
                LogUtils.LogE("Add2TaskToast mTN is null");

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.LogE("Add2TaskToast params:" + e);

        }
    }

    /**
     * Always builds a fresh toast, so the view and listener come from the activity passed in this
     * call.
     */
    public static Add2TaskToast makeTextAnim(Activity activity, int res) {
        if (mToast == null) {
        }
        mToast = new Add2TaskToast(activity);
        mToast.setTv(res);
        return mToast;
    }

    public void show() {
        toast.show();
    }

    /**
     * Gets the private variable
     *
     * @param object    Need to get the object
     * @param fieldName Property name
     * @return The private variable
     * @throws NoSuchFieldException
     * @throws IllegalAccessException
     */
    private static Object getField(Object object, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField searches only the runtime class itself, not its superclasses, and
        // throws NoSuchFieldException when the name is absent.
        Field field = object.getClass().getDeclaredField(fieldName);
        Object declaredField = null;
        if (field != null) {
            // Needed because the fields read here are private.
            field.setAccessible(true);
            declaredField = field.get(object);
        }
        return declaredField;
    }

    public Add2TaskToast setTv(int res) {
        tv.setText(res);
        return this;
    }
}
