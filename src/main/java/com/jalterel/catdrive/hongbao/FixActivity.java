/*
 * Screen for editing the user's nickname. setContentView loads the layout, wires the views in
 * initView and then sets full-screen, light status-bar flags; the other base-class hooks are left
 * empty. The field is prefilled from saved user values. Saving sends the text through
 * HttpUtils.SaveUserName, then closes the screen on success or shows the returned message on
 * failure.
 */
package com.jalterel.catdrive.hongbao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.JacenBaseActivity;
import com.jalterel.catdrive.hongbao.utils.EnumUtils;
import com.jalterel.catdrive.hongbao.utils.HttpCallBack;
import com.jalterel.catdrive.hongbao.utils.HttpUtils;
import com.jalterel.catdrive.hongbao.utils.UserUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FixActivity extends JacenBaseActivity {

    EditText editText;
    @Override
    protected void initData() {

    }

    private void initView() {
        editText=findViewById(R.id.af_editCox);
        editText.setText(UserUtils.getString("GoldUserName",""));
        // An empty saved name falls back to the saved phone, so the field is prefilled whenever
        // either value exists.
        if(editText.getText().length()==0){
            editText.setText(UserUtils.getString("GoldUserPhone",""));
        }
        TextView textView=findViewById(R.id.lh_txtTitle);
        textView.setText("昵称");
        Button button=(Button)findViewById(R.id.lh_btnRight);
        button.setText("保存");
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Only empty text is stopped before the request; text made only of spaces still
                // goes to the server.
                if(editText.getText().length()==0){
                    Toast.makeText(FixActivity.this,"请输入昵称",Toast.LENGTH_SHORT).show();
                }else{
                    HttpUtils.getInstance().SaveUserName(new HttpCallBack() {
                        @Override
                        public void backState(Object obj, EnumUtils.EnumHttp type) {
                            if(type== EnumUtils.EnumHttp.ReqSuccess){
                                Toast.makeText(FixActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                // On failure obj is shown through toString, so the callback must
                                // hand back a non-null message.
                                Toast.makeText(FixActivity.this,obj.toString(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    },editText.getText().toString());
                }
            }
        });
        ImageButton imageButton=(ImageButton)findViewById(R.id.lh_btn_back);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fix);
        // initView must come after the layout call, because its findViewById lookups need the
        // inflated views.
        initView();
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }
}
