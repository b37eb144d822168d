/*
 * Screen for changing the bound phone number in two steps: enter the new number, then enter an SMS
 * code in a panel laid over the first step. Asking for a code opens VerifyDialog, whose ticket
 * goes to HttpUtils.JudageImg. On success a background ProgressRunable counts currentTime down
 * from 120, one step per second, and posts the button label through updateView. isStop ends that
 * countdown early when the user backs out of the code panel. Finishing sends the number and code
 * to SaveUserPhone and closes the screen on success.
 */
package com.jalterel.catdrive.hongbao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.hongbao.utils.UserUtils;
import com.jalterel.catdrive.view.widget.dialog.VerifyDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GFRChangePhoneNumActivity extends JacenBaseActivity {

    /**
     * Seconds left before another code can be asked for; written by both the UI thread and the
     * countdown thread.
     */
    long currentTime=120;
    /**
     * When true, the countdown thread sets currentTime to 0 and stops on its next pass; it is also
     * set true once the count reaches zero.
     */
    Boolean isStop=true;
    Button btnCode;
    TextView mTitle;
    TextView mMsg;
    EditText editPhone;
    EditText editCode;
    /**
     * Code-entry panel; whether it is visible decides if back closes the panel or the whole
     * screen.
     */
    RelativeLayout relativeFinsh;
    @Override
    protected void initData() {

    }

    /**
     * Called from the countdown thread, so the view change is posted to the UI thread. At zero it
     * re-enables the button with its first label; otherwise it shows the seconds left, for example
     * "119s".
     */
    public void updateView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(currentTime==0){
                    btnCode.setEnabled(true);
                    btnCode.setText("获取验证码");
                }else{
                    btnCode.setText(currentTime+"s");
                }
            }
        });
    }

    private void initView(){
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        mTitle=(TextView)findViewById(R.id.lh_txtTitle);
        mTitle.setText("更改手机号");
        relativeFinsh=(RelativeLayout) findViewById(R.id.gfracpn_relavtiFinsh);
        editPhone=(EditText)findViewById(R.id.ed_num);
        editCode=(EditText)findViewById(R.id.am_editCode);
        ImageButton imageButton=(ImageButton)findViewById(R.id.lh_btn_back);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Backing out of the code panel clears the code and sets isStop so a running
                // countdown stops. The button is re-enabled here at once instead of waiting for
                // the thread's next pass.
                if (relativeFinsh.getVisibility()==View.VISIBLE) {
                    relativeFinsh.setVisibility(View.GONE);
                    mTitle.setText("更改手机号");
                    editCode.setText("");
                    isStop = true;
                    btnCode.setText("获取验证码");
                    btnCode.setEnabled(true);
                } else {
                    finish();
                }
            }
        });
        mMsg = (TextView) findViewById(R.id.gfracpn_txtmsgcode);
        // Unlike the code button, Next does not check the number's length before showing the panel
        // and opening the verification dialog.
        findViewById(R.id.gfracpn_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                mTitle.setText("填写验证码");
                relativeFinsh.setVisibility(View.VISIBLE);

                mMsg.setText("已发送至+86 " + editPhone.getText() + "，10分钟之内有效");
                editCode.setText("");
                // The inner callbacks capture verifyDialog, so it must stay effectively final.
                VerifyDialog verifyDialog = new VerifyDialog(mActivity);
                verifyDialog.setPhone_area(editPhone.getText().toString(), "86");
                verifyDialog.show();
                verifyDialog.setOnDialogClick(new VerifyDialog.VerifyCallBack() {
                    @Override
                    public void onClickEnd(String ticket) {
                        HttpUtils.getInstance().JudageImg(new HttpCallBack() {
                            @Override
                            public void backState(Object obj, EnumUtils.EnumHttp type) {
                                // On success the dialog text is refreshed and the 120-second
                                // lockout starts; on failure the dialog is given the server
                                // message.
                                if(type== EnumUtils.EnumHttp.ReqSuccess){
                                    verifyDialog.refreshTv();
                                    verifyDialog.setType(4,"");
                                    btnCode.setText("120S");
                                    // currentTime is reset before isStop is cleared and the thread
                                    // starts, so the new thread begins its count at 120.
                                    currentTime=120;
                                    isStop=false;
                                    new Thread(new GFRChangePhoneNumActivity.ProgressRunable()).start();
                                    btnCode.setEnabled(false);
                                }else{
                                    verifyDialog.refreshTv();
                                    verifyDialog.setType(3,obj.toString());
                                }
                            }
                        },editPhone.getText().toString(),ticket);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }

        });
        findViewById(R.id.gfracpn_btnFinsh).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Only an empty code is rejected here; any other text goes to SaveUserPhone along
                // with the number.
                if(editCode.getText().length()==0){
                    Toast.makeText(GFRChangePhoneNumActivity.this,"请输入正确的验证码",Toast.LENGTH_SHORT).show();
                }else{
                    HttpUtils.getInstance().SaveUserPhone(new HttpCallBack() {
                        @Override
                        public void backState(Object obj, EnumUtils.EnumHttp type) {
                            if(type== EnumUtils.EnumHttp.ReqSuccess){
                                Toast.makeText(GFRChangePhoneNumActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                Toast.makeText(GFRChangePhoneNumActivity.this,obj.toString(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    },editPhone.getText().toString(),editCode.getText().toString());
                }
            }
        });
        TextView textView=(TextView)findViewById(R.id.top_tip);
        // Shows the saved current number, or nothing after the label if none is saved.
        textView.setText("当前手机号："+UserUtils.getString("GoldUserPhone",""));
        // btnCode is assigned after listeners that use it are set up; they read it only when
        // clicked, and by then it is set.
        btnCode=(Button)findViewById(R.id.am_imgBtnCode);
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                // Only the length is checked here: exactly 11 characters are needed, and the
                // characters are not checked to be digits.
                if(editPhone.getText().length()!=11){
                    Toast.makeText(GFRChangePhoneNumActivity.this, "请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }else{
                    editCode.setText("");
                    VerifyDialog verifyDialog=new VerifyDialog(mActivity);
                    verifyDialog.setPhone_area(editPhone.getText().toString(),"86");
                    verifyDialog.show();
                    verifyDialog.setOnDialogClick(new VerifyDialog.VerifyCallBack() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onClickEnd(String ticket) {
                            HttpUtils.getInstance().JudageImg(new HttpCallBack() {
                                @Override
                                public void backState(Object obj, EnumUtils.EnumHttp type) {
                                    if(type== EnumUtils.EnumHttp.ReqSuccess){
                                        verifyDialog.refreshTv();
                                        verifyDialog.setType(4,"");
                                        btnCode.setText("120S");
                                        currentTime=120;
                                        isStop=false;
                                        new Thread(new GFRChangePhoneNumActivity.ProgressRunable()).start();
                                        btnCode.setEnabled(false);
                                    }else{
                                        verifyDialog.refreshTv();
                                        verifyDialog.setType(3,obj.toString());
                                    }
                                }
                            },editPhone.getText().toString(),ticket);
                        }
                    });
                }
            }
        });
    }

    /**
     * Countdown loop run off the UI thread. Each pass checks isStop, then decrements, updates the
     * label and sleeps one second. Example: starting at 120, the label shows 119s at once. It
     * reaches 0 after 119 sleeps, about 119 seconds; at that point updateView re-enables the
     * button, isStop is set true and the loop exits. If isStop is seen true, currentTime is forced
     * to 0 so updateView restores the button.
     */
    class ProgressRunable implements Runnable{

        @Override
        public void run() {
            while (currentTime>0){
                if(isStop){
                    currentTime=0;
                    updateView();
                    break;
                }
                currentTime--;
                updateView();
                if(currentTime==0){
                    isStop=true;
                    break;
                }
                try {
                    Thread.sleep(1000);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {

        // initView runs after the layout is set, since every view it looks up comes from that
        // layout.
        setContentView(R.layout.gfr_activity_change_phone_num);
        initView();
    }

    /**
     * The activity-level handler only records the click for analytics; each button has its own
     * listener.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
