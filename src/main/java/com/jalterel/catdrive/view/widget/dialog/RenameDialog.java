/*
 * Collects a new file or folder name and checks it before handing it to the caller through
 * OnDialogClick.onSure. setEditText fills the field with the current name and selects the part
 * before the extension. A TextWatcher greys out the sure button while the text is empty or
 * unchanged. Pressing sure checks the trimmed text again: it must differ from the old name, be
 * non-empty, be at most 30 characters and contain no reserved characters. setOnDialogClick must be
 * called before either button is pressed, since both handlers call the listener without a null
 * check.
 */
package com.jalterel.catdrive.view.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.customdialog.OnDialogClick;
import com.jalterel.catdrive.projo.BeanFile;
import com.jalterel.catdrive.util.CustomeDialog;
import com.jalterel.catdrive.utils.ContainsEmojiEditText;
import com.jalterel.catdrive.utils.CustomToast;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.KeyBoardUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

public class RenameDialog extends CustomeDialog implements TextWatcher {
    private ContainsEmojiEditText mEditText;
    private TextView mSureTv;
    private TextView mCancelTv;
    private OnDialogClick mOnDialogClick;
    /**
     * Holds the name set by setEditText, and stays empty if that method is never called; both the
     * watcher and the sure check compare against it.
     */
    private String oldName = "";

    public RenameDialog(@NonNull Context context) {
        this(context, R.style.dialog);
    }

    public RenameDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View inflate = LayoutInflater.from(context).inflate(R.layout.rename_dialog, null);
        mEditText = (ContainsEmojiEditText) inflate.findViewById(R.id.et);
        mCancelTv = (TextView) inflate.findViewById(R.id.bt_cannel);
        mSureTv = (TextView) inflate.findViewById(R.id.bt_sure);
        setContentView(inflate);
        setWidandHeight();
        // The keyboard is requested when the dialog is built, before the user taps the field.
        KeyBoardUtil.showKeyboard(mEditText);
        mEditText.addTextChangedListener(this);
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                KeyBoardUtil.showOrhideKeyBoard();
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                RenameDialog.this.dismiss();
                mOnDialogClick.oncancel();
            }
        });
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The text is trimmed here, so "  a  " and "a" count as the same name; the
                // TextWatcher compares the untrimmed text instead.
                String s = mEditText.getText().toString().trim();
                if (TextUtils.equals(oldName, s)) {
                    CustomToast.makeText(getContext(), R.string.samename).show();
                } else if (TextUtils.isEmpty(s)) {
                    CustomToast.makeText(getContext(), R.string.input_file_name
                            , R.color.toast_color,R.color.toast_text,Toast.LENGTH_SHORT).show();
                } else if (s.length() > 30){
                    CustomToast.makeText(getContext(), R.string.maxfilename
                            , R.color.toast_color,R.color.toast_text,Toast.LENGTH_SHORT).show();
                } else if (Pattern.compile("([/:*?<>|\\\\\"]{1,255})|([.]{1,255}$)|(^[.]{1,255})").matcher(s).find()) {
                    CustomToast.makeText(getContext(), R.string.file_name_can_not_empty
                            , R.color.toast_color,R.color.toast_text,Toast.LENGTH_SHORT).show();
                } else {
                    KeyBoardUtil.showOrhideKeyBoard();
                    RenameDialog.this.dismiss();
                    mOnDialogClick.onSure(s);
                }
            }
        });
    }

    public void setEditText(BeanFile mBeanFile) {
        // The displayed and compared name is whatever getFileNameNoEx returns for the file's name.
        String name = FileUtil.getFileNameNoEx(mBeanFile.getName());
        oldName = name;
        mEditText.setText(name);
        int len;
        // Folders, and names with no dot, are selected in full; otherwise only the text before the
        // last dot is selected. For "report.v2", len is 6 and "report" is selected.
        if (mBeanFile.getType().equals("dir") || !name.contains(".")) {
            len = name.length();
        } else {
            len = name.lastIndexOf(".");
        }
        // The input limit is never below 30 but grows to fit a longer prefix, so a 40-character
        // name stays editable even though sure rejects anything over 30.
        if (len > 30) {
            mEditText.setMaxLenghth(len);
        } else {
            mEditText.setMaxLenghth(30);
        }
        // If len falls outside the text set in the field, setting the selection throws; the catch
        // puts the cursor at the start instead.
        try {
            mEditText.setSelection(len);
            Selection.setSelection(mEditText.getText(), 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            mEditText.setSelection(0);
        }
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        mOnDialogClick = onDialogClick;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String s1 = s.toString();
        // The button's enabled state and color change together: grey while disabled, light blue
        // while enabled.
        if (TextUtils.isEmpty(s1) || TextUtils.equals(s1, oldName)) {
            mSureTv.setEnabled(false);
            mSureTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        } else {
            mSureTv.setEnabled(true);
            mSureTv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
