/*
 * Full-screen dialog that invites one phone number by posting an invite request to the user
 * service, then lets the user follow up by SMS. Its behavior is a small state machine held in
 * mode. The main button sends the request in mode 1, opens an SMS to the number in mode 2, and
 * closes the dialog in mode 3. Network callbacks move the dialog to mode 2 or 3 through
 * changeMode, which also rewrites the title, image and button text. The owner supplies the number
 * with setNum and the country with setCountryBean or changeMode(1), and learns of success through
 * InviteSuccessListener.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.ui.activity.login.MResource;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.SPUtils;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.CatDriveChooseCountryActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 短信邀请
 */
public class InvitePhoneDialog extends CustomeDialog implements View.OnClickListener {

    private RelativeLayout rL_bg;
    private TextView tv_btn_invite;
    private ImageView iv_invite_success;
    private LinearLayout ll_content;
    private ImageView cancel;

    private TextView tv_title;
    private TextView tv_area_phone;//区号
    private TextView tv_number;//电话号码
    /**
     * Number to invite; set by setNum and sent both with the request and with the SMS.
     */
    private String num;
    /**
     * isInput and position are only passed back unchanged to InviteSuccessListener.
     */
    private boolean isInput = false;

    private InviteSuccessListener inviteSuccessListener;

    private int mode = 1;//文字状态，默认为1,1:默认；2:邀请成功;3:失败

    private LinearLayout ll_select_country;
    private ImageView iv_flag;
    /**
     * Country calling code without the plus sign, taken from the last useful CountryBean; the SMS
     * in mode 2 uses it.
     */
    private String countryCode;
    private int position;
    private ProgressBar zhengzai;
    private Activity activity;

    public void setNum(String num, boolean isInput, int position) {
        this.num = num;
        this.position = position;
        this.isInput = isInput;
        // Must be called after construction, since tv_number exists only once initView has run.
        tv_number.setText(num);
    }

    public void setCountryBean(CountryBean bean) {
        // A null or not-useful bean leaves the flag and area code as they were.
        if (bean == null || !bean.isUseful()) {
            return;
        }
        // The flag image is looked up by name: a bean whose cc is "CN" uses the mipmap named "cn".
        iv_flag.setImageResource(MResource.getIdByName(activity, "mipmap", bean.getCc().toLowerCase()));
        countryCode = bean.getNo();
        // The area code is shown with a leading plus, so "86" appears as "+86"; the invite click
        // strips that first character again.
        tv_area_phone.setText("+" + countryCode);
    }

    public InvitePhoneDialog(Activity activity) {
        this(activity, R.style.dialog);
    }


    public InvitePhoneDialog(Activity activity, int style) {
        super(activity, style);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.invite_dialog, null);
        initView(view);
        setContentView(view);
        setWidandHeight();
    }

    /**
     * 初始化布局
     *
     * @param view
     */
    private void initView(View view) {
        cancel = (ImageView) view.findViewById(R.id.iv_cancle);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        ll_select_country = (LinearLayout) view.findViewById(R.id.ll_select_country);
        iv_flag = (ImageView) view.findViewById(R.id.iv_flag);
        tv_area_phone = (TextView) view.findViewById(R.id.tv_area_phone);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        iv_invite_success = (ImageView) view.findViewById(R.id.iv_invite_success);
        tv_btn_invite = (TextView) view.findViewById(R.id.tv_btn_invite);
        zhengzai = (ProgressBar) view.findViewById(R.id.zhengzai);
        rL_bg = (RelativeLayout) view.findViewById(R.id.rL_bg);

        // Only the country row, the main button background and the close icon listen for clicks;
        // the main button acts through rL_bg.
        ll_select_country.setOnClickListener(this);
        rL_bg.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    @Override
    public void setWidandHeight() {
        // Overrides the parent's sizing so the window fills the screen in both directions.
        WindowManager.LayoutParams lay = this.getWindow().getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lay);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        switch (v.getId()) {
            case R.id.iv_cancle:
                dismiss();
                break;
            case R.id.ll_select_country:
                Intent intent = new Intent(activity, CatDriveChooseCountryActivity.class);
                intent.putExtra("flag", "login");
                // Request code 1; the chosen country comes back to the host activity's
                // onActivityResult, not to this dialog.
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.rL_bg:
                switch (mode) {
                    case 1:
                        // Shows progress and makes the button unclickable so the request is sent
                        // once; changeMode restores clickability when a response arrives.
                        zhengzai.setVisibility(View.VISIBLE);
                        tv_btn_invite.setText(R.string.inviting);
                        rL_bg.setBackgroundResource(R.drawable.btn_inviting_select);
                        rL_bg.setClickable(false);
                        // Casts the displayed text to String and drops its first character, the
                        // plus added by setCountryBean: "+86" gives "86".
                        String tv_area_phone1 = (String) tv_area_phone.getText();
                        inviteFriend(num, tv_area_phone1.substring(1));
                        break;
                    case 2:
                        CommonUtil.sendSmsWithBody(activity, countryCode, num, activity.getResources().getString(R.string.send_sms));
                        break;
                    case 3:
                        dismiss();
                        break;
                }
                break;
        }
    }

    /**
     * 邀请好友
     */
    private void inviteFriend(String phone, String areaCode) {
        // The posted JSON is {session, method: "invite", params: {username, area_code}}, with the
        // session taken from FileManager.
        Map<String, String> params = new HashMap<>();
        params.put("username", phone);
        params.put("area_code", areaCode);
        Map<String, Object> body = new HashMap<>();
        body.put("session", FileManager.session);
        body.put("method", "invite");
        body.put("params", params);
        NetUtil.getInstance().post(FileManager.userUrl, activity.getLocalClassName(), new Gson().toJson(body), new CallBack() {

            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String result, Call call, Response response) throws JSONException {

                LogUtils.LogE("onSuccess: " + result.toString());
                // Switches to the success state before notifying the listener, which gets isInput
                // and position exactly as setNum stored them.
                changeMode(2, "");
                if (inviteSuccessListener != null) {
                    inviteSuccessListener.InviteSuccess(isInput, position);
                }

            }

            @Override
            public void onNetRequestError(String msg, ErrorBean error) {
                super.onNetRequestError(msg, error);
                String message;
                // This error code gets the app's own invite_failed text; any other code shows the
                // message the server sent.
                if ("-43002".equals(error.getCode())) {
                    message = activity.getResources().getString(R.string.invite_failed);
                } else {
                    message = error.getMsg();
                }
                changeMode(3, message);
            }


        });
    }


    /**
     * 切换模式
     */
    public void changeMode(int mode, String string) {
        // Storing mode first decides what the next click on the main button does.
        this.mode = mode;
        switch (mode) {//1:默认;2:邀请成功;3:失败
            case 1:
                zhengzai.setVisibility(View.GONE);
                rL_bg.setClickable(true);
                rL_bg.setBackgroundResource(R.drawable.btn_invite_select);
                tv_title.setText(R.string.sure_invite);
                iv_invite_success.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                tv_btn_invite.setText(R.string.invite_btn);
                // The default state reloads the country saved under "admin_country" and applies it
                // through setCountryBean, which ignores a missing or not-useful bean.
                CountryBean bean = (CountryBean) SPUtils.getObject("admin_country");
                setCountryBean(bean);
                break;
            case 2:
                zhengzai.setVisibility(View.GONE);
                rL_bg.setClickable(true);
                rL_bg.setBackgroundResource(R.drawable.btn_invite_select);
                tv_title.setText(R.string.invite_success);
                ll_content.setVisibility(View.GONE);
                iv_invite_success.setVisibility(View.VISIBLE);
                tv_btn_invite.setText(R.string.sms_noti);
                break;
            case 3:
                rL_bg.setClickable(true);
                rL_bg.setBackgroundResource(R.drawable.btn_invite_select);
                zhengzai.setVisibility(View.GONE);
                // The failure state shows the given message as the title, with the error image and
                // a got-it button that closes the dialog on the next tap.
                tv_title.setText(string);
                ll_content.setVisibility(View.GONE);
                iv_invite_success.setVisibility(View.VISIBLE);
                iv_invite_success.setImageResource(R.mipmap.invite_error);
                tv_btn_invite.setText(R.string.got_it);
                break;
        }
    }

    public void setInviteSuccess(InviteSuccessListener inviteSuccessListener) {
        this.inviteSuccessListener = inviteSuccessListener;
    }

    public interface InviteSuccessListener {
        void InviteSuccess(boolean isInput, int position);
    }
}
