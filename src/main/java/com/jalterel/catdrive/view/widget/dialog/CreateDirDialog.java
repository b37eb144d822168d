/*
 * Asks for a new folder name, checks it, and then either hands the name to a listener or creates
 * the folder through CatOperateUtils, depending on the type given at construction. The keyboard
 * opens as soon as the dialog is built. Confirm replaces an empty entry with a default folder
 * name. A name matching the invalid-character pattern gets a toast and the dialog stays open;
 * otherwise the keyboard is hidden, the dialog dismissed and makeDir run. In create mode the
 * folder is made under the path set with setDir, with a loading dialog covering the request.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.widget.LoadingDialog;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.ContainsEmojiEditText;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件夹创建提示框
 */
public class CreateDirDialog extends CustomeDialog implements TextWatcher {

    private ContainsEmojiEditText et_create;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private Activity mActivity;
    private OnDialogClick mOnDialogClick;
    private int type;//1为回调模式，把名称交给mOnDialogClick 其他为直接创建文件夹
    /**
     * Parent path for create mode; when makeDir runs, null or empty falls back to the root "/".
     */
    private String dir;

    public void setDir(String dir) {
        this.dir = dir;
    }

    public CreateDirDialog(Activity activity, int type) {
        this(activity, type, com.jalterel.catdrive.R.style.dialog);
    }

    public CreateDirDialog(Activity activity, int type, int styleId) {
        super(activity, styleId);
        mActivity = activity;
        this.type = type;
        View view = LayoutInflater.from(activity).inflate(com.jalterel.catdrive.R.layout.dialog_create_directory, null);
        et_create = (ContainsEmojiEditText) view.findViewById(com.jalterel.catdrive.R.id.et_create_directory);
        // Caps the name at 30 characters through the custom EditText.
        et_create.setMaxLenghth(30);
        et_create.addTextChangedListener(this);

        tv_cancle = (TextView) view.findViewById(com.jalterel.catdrive.R.id.tv_cancle);
        tv_confirm = (TextView) view.findViewById(com.jalterel.catdrive.R.id.tv_confirm);
        // Clearing these two flags lets the dialog window take focus and show the soft keyboard
        // for the EditText; the soft input mode then asks for the keyboard to be visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        KeyBoardUtil.showKeyboard(et_create);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The keyboard is hidden and the dialog closed before the optional listener's
                // oncancel runs.
                KeyBoardUtil.showOrhideKeyBoard();
                dismiss();
                if (mOnDialogClick != null) {
                    mOnDialogClick.oncancel();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Leading and trailing spaces are trimmed, so an entry of only spaces counts as
                // empty and gets the default name.
                String input = et_create.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    input = activity.getResources().getString(R.string.new_folder_defaut);
                }
                // Rejects any of / : * ? < > | \ or a double quote anywhere, and any run of dots
                // at the start or end. For example, "trip" and "a.b" pass, while ".trip", "trip."
                // and "a/b" fail.
                Pattern compile = Pattern.compile("([/:*?<>|\\\\\"]{1,255})|([.]{1,255}$)|(^[.]{1,255})");
                Matcher matcher = compile.matcher(input);
                // On a match the dialog stays open with the entered text, so the user can correct
                // it.
                if (matcher.find()) {
                    CustomToast.makeText(activity, R.string.file_name_can_not_empty).show();
                } else {
                    KeyBoardUtil.showOrhideKeyBoard();
                    dismiss();
                    makeDir(input);
                }
            }
        });

        setContentView(view);
        setWidandHeight();
    }

    public void setOnDialogClick(OnDialogClick mOnDialogClick) {
        this.mOnDialogClick = mOnDialogClick;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void makeDir(String name) {
        // Type 1 only passes the name to the listener and creates nothing; without a listener the
        // name is dropped.
        if (type == 1) {
            if (mOnDialogClick != null) {
                mOnDialogClick.onSure(name);
            }
        } else {
            final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.showTitle(R.string.processting);
            loadingDialog.show();
            // The full path is dir plus name with a trailing slash; with no dir set, "trip"
            // becomes "/" + "trip/" = "/trip/".
            if (!name.endsWith("/")) {
                name = name + "/";
            }
            if (TextUtils.isEmpty(dir)) {
                dir = "/";
            }
            // The loading dialog is closed in both outcomes, after the toast that reports success
            // or failure.
            CatOperateUtils.createDir(true, 0, dir + name, new CatOperatInterface.createDirCallBack() {
                @Override
                public void onSucess(BeanFile beanFile) {
                    CustomToast.makeText(mActivity, R.string.file_creat_succsee).show();
                    loadingDialog.dismiss();
                }

                @Override
                public void onError() {
                    CustomToast.makeText(mActivity, R.string.file_creat_faile, R.color.toast_color, R.color.toast_text, Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }
            });

        }

    }
}
