/*
 * An image-based verification dialog that loads a challenge picture and reports where the user
 * taps. setPhone_area stores the phone number and area code and calls refresh, which shows the
 * loading state, resets the image view and loads a URL built from those values with Glide. A tap
 * on the image switches to the checking state, disables refresh and passes the position to
 * VerifyCallBack.onClickEnd. The owner then reports the outcome through setType: 3 shows an error
 * and reloads after 1.5 s, and 4 closes the dialog after 0.5 s and calls onSuccess.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.view.widget.VerifyCodeImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VerifyDialog extends CustomeDialog {
    private VerifyCallBack mOnDialogClick;
    private VerifyCodeImageView mVerifyCodeImageView;
    private TextView closeTv, refreshTv;
    private LinearLayout verifyLayout, loadingLayout;
    private TextView errorTv, checkingTV;
    /**
     * Chooses the URL template in refresh: FileManager.picUrl when true (the default),
     * FileManager.picUrl_ otherwise; setCenter must be called before setPhone_area to affect the
     * first load.
     */
    private boolean isCenter = true;
    /**
     * Stored by setPhone_area and read by every refresh to build the image URL.
     */
    private String phone_number, phone_area;

    public VerifyDialog(Context context) {
        this(context, R.style.dialog);
    }

    public VerifyDialog(Context context, int themeResId) {
        super(context, themeResId);
        // With back and outside taps disabled, the close button or a success reported through
        // setType ends the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.verifydialog_layout, null);
        setContentView(view);
        mVerifyCodeImageView = view.findViewById(R.id.verifyImageView);
        closeTv = view.findViewById(R.id.closeTv);
        refreshTv = view.findViewById(R.id.refreshTv);
        verifyLayout = view.findViewById(R.id.verifyLayout);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        errorTv = view.findViewById(R.id.errorTv);
        checkingTV = view.findViewById(R.id.checkingTv);

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Closing here does not notify the callback.
                dismiss();
            }
        });
        refreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                refresh();
            }
        });
        mVerifyCodeImageView.setClickCallBack(new VerifyCodeImageView.ClickCallBack() {
            @Override
            public void onClick(int x) {

            }

            @Override
            public void onClickend(String sPosition) {
                // Switching to the checking state and greying out refresh stops the image from
                // being reloaded while the position is checked; refreshTv() undoes this.
                setType(0, "");
                refreshTv.setClickable(false);
                refreshTv.setTextColor(Color.parseColor("#999999"));
                if (mOnDialogClick != null) {
                    mOnDialogClick.onClickEnd(sPosition);
                }
            }
        });
    }

    public void setCenter(boolean isCenter) {
        this.isCenter = isCenter;
    }

    /**
     * 设置手机号和区号并刷新验证图片
     * phone_area=="+86"?"cn":"en"
     *
     * @param phone_area
     */
    public void setPhone_area(String phone, String phone_area) {
        this.phone_number = phone;
        this.phone_area = phone_area;
        // Refreshing at once means each call loads a new picture for the new number and area code.
        refresh();
    }

    public void refreshTv() {
        // Restores the active text color and clickability that onClickend removed.
        refreshTv.setTextColor(Color.parseColor("#00b5ff"));
        refreshTv.setClickable(true);
    }

    /**
     * type selects the view state; url is read only by case 3, as the error text, and an empty
     * value falls back to R.string.verifyerror.
     */
    public void setType(int type, String url) {
        switch (type) {
            case 0: {//检查提交位置ing
                loadingLayout.setVisibility(View.VISIBLE);
                verifyLayout.setVisibility(View.GONE);
                errorTv.setVisibility(View.GONE);
                // Only case 0 shows the checking text; case 1 hides it and the other cases leave
                // it as it was.
                checkingTV.setVisibility(View.VISIBLE);
            }
            break;
            case 1: {//正在加载ing
                loadingLayout.setVisibility(View.VISIBLE);
                verifyLayout.setVisibility(View.GONE);
                errorTv.setVisibility(View.GONE);
                checkingTV.setVisibility(View.GONE);
            }
            break;
            case 2: {//网络错误重新加载
                loadingLayout.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.GONE);
                errorTv.setVisibility(View.VISIBLE);
                errorTv.setText(R.string.neterror);
            }
            break;
            case 3: {//验证失败
                loadingLayout.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.GONE);
                errorTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(url)) {
                    errorTv.setText(R.string.verifyerror);
                } else {
                    errorTv.setText(url);
                }
                // new Handler() binds to the calling thread's looper, so this case must run on a
                // thread that has one; after 1500 ms a new picture is requested.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 1500);
            }
            break;
            case 4: {//验证成功
                loadingLayout.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.VISIBLE);
                errorTv.setVisibility(View.GONE);
                // Refresh stays disabled while success shows; after 500 ms the dialog closes and
                // then onSuccess is called without a null check, so a callback must be registered
                // first.
                refreshTv.setClickable(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        mOnDialogClick.onSuccess();
                    }
                }, 500);
            }
            break;
            // Reached with -1 once the image has loaded; all three state views are hidden.
            default: {
                loadingLayout.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.GONE);
                errorTv.setVisibility(View.GONE);
            }
            break;
        }
    }

    private void refresh() {
        // Each refresh first shows the loading state and resets the image view before the new
        // picture is requested.
        setType(1, "");
        mVerifyCodeImageView.reset();
        // The template receives the phone number, then "cn" when the area code is exactly "+86"
        // and "en" otherwise (null included), then the device id; the current millisecond time is
        // appended, so two refreshes never produce the same string.
        String url = String.format(isCenter ? FileManager.picUrl : FileManager.picUrl_, phone_number
                , TextUtils.equals("+86", phone_area) ? "cn" : "en"
                , CommonUtil.getDeviceId()) + System.currentTimeMillis();
        LogUtils.d("app_send_code", url);
        Glide.with(getContext()).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // On a load failure the network-error state is shown; returning false leaves
                // Glide's own failure handling in place.
                LogUtils.LogE("refresh", e);
                setType(2, "");
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning false lets Glide put the drawable into mVerifyCodeImageView after the
                // state views are hidden.
                setType(-1, "");
                return false;
            }
        }).into(mVerifyCodeImageView);
    }

    public void setOnDialogClick(VerifyCallBack onDialogClick) {
        this.mOnDialogClick = onDialogClick;
    }

    /**
     * onClickEnd receives the tap position string from the image view; onSuccess is called after
     * setType(4) closes the dialog.
     */
    public interface VerifyCallBack {
        void onClickEnd(String position);

        void onSuccess();
    }
}
