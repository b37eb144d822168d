/*
 * Invites a person to the drive by phone number, either typed in or picked from the phone's
 * contacts. Each invite opens a fresh InvitePhoneDialog, whose success callback sets RESULT_OK
 * and, for a contact row, refreshes that row's state in TelephoneAdapter. Contacts are read once
 * READ_CONTACTS is granted, grouped under an initial letter or "#", sorted, and copied into
 * contacts, which the adapter shares along with datas. The dialog's country picker answers through
 * onActivityResult, which hands the chosen CountryBean back to the open dialog.
 */
package com.jalterel.catdrive.ui.activity.me.familymemeber;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.PullableRecyclerView;
import com.jalterel.catdrive.projo.contact.ContactsInfo;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.ui.adapter.TelephoneAdapter;
import com.jalterel.catdrive.utils.PinyinUtils;
import com.jalterel.catdrive.view.activity.SambGuideActivity;
import com.jalterel.catdrive.view.widget.dialog.InvitePhoneDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 邀请成员：输入手机号，或从通讯录里选人，经 InvitePhoneDialog 发出 invite。
 * Extras: "datas" the current members (marks who is invited or joined), "flag" "login" when
 * reached from the bind flow, where the title's right button goes on to the next step.
 * RESULT_OK is set once someone is invited.
 */
public class InviteFromTelephoneActivity extends APPBaseActivity implements View.OnClickListener {
    /**
     * InvitePhoneDialog opens the country picker with this request code.
     */
    private static final int REQUEST_COUNTRY = 1;

    private CommTitleBar mCommTitleBar;
    private EditText phoneEt;
    private PullableRecyclerView mRcv;
    private TelephoneAdapter mAdapter;
    private InvitePhoneDialog inviteDialog;
    /**
     * Both lists are given to the adapter by reference and must only be changed in place.
     */
    private List<ContactsInfo> contacts = new ArrayList<>();
    private List<UserInfoBean> datas = new ArrayList<>();
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_from_telephone);
        // getExtras is null when the screen starts without extras, leaving flag null and datas
        // empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            // This is an unchecked cast, so the caller must put a List of UserInfoBean under
            // "datas".
            List<UserInfoBean> list = (List<UserInfoBean>) bundle.getSerializable("datas");
            if (list != null) {
                datas.addAll(list);
            }
        }
        initView();
        loadContacts();
    }

    private void initView() {
        mCommTitleBar = (CommTitleBar) findview(R.id.common_title);
        mCommTitleBar.setCommTitleText(R.string.invite_member);
        if ("login".equals(flag)) {
            mCommTitleBar.showRightTextView(R.string.next_step);
        }
        mCommTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
                // In the bind flow, the next step opens SambGuideActivity and closes this screen;
                // otherwise the button is hidden and this does nothing.
                if ("login".equals(flag)) {
                    startActivity(new Intent(mActivity, SambGuideActivity.class));
                    finish();
                }
            }
        });
        phoneEt = (EditText) findview(R.id.et_phone);
        findview(R.id.tv_invite).setOnClickListener(this);
        mRcv = (PullableRecyclerView) findview(R.id.rcv);
        mRcv.setVerticalLinearlayoutmanager();
        mAdapter = new TelephoneAdapter(mActivity, contacts, datas);
        mAdapter.setOnInviteClick(new TelephoneAdapter.onInviteClick() {
            @Override
            public void onInviteClick(int position) {
                // A contact row passes its number array, isInput false and its position, so a
                // success can refresh that row.
                showInviteDialog(contacts.get(position).getMobileArray(), false, position);
            }
        });
        mRcv.setAdapter(mAdapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.tv_invite) {
            String phone = phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.input_phone);
                return;
            }
            // A typed number has no row, and position -1 keeps the success callback from
            // refreshing any row.
            showInviteDialog(phone, true, -1);
        }
    }

    private void showInviteDialog(String phone, boolean isInput, int position) {
        // Kept in a field so the country picker's result reaches the dialog that is open; each
        // invite replaces it.
        inviteDialog = new InvitePhoneDialog(mActivity);
        inviteDialog.changeMode(1, "");
        inviteDialog.setNum(phone, isInput, position);
        inviteDialog.setInviteSuccess(new InvitePhoneDialog.InviteSuccessListener() {
            @Override
            public void InviteSuccess(boolean isInput, int position) {
                setResult(RESULT_OK);
                // RESULT_OK is set for every success, typed or picked, but only contact rows, with
                // a position of 0 or more, get their state refreshed.
                if (!isInput && position >= 0) {
                    mAdapter.refreshInviteState(position);
                }
            }
        });
        inviteDialog.show();
    }

    /**
     * Reads the phone's contacts once the user allows it, sorted by the initial of the name.
     */
    private void loadContacts() {
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                // If the user refuses, contacts stay empty and only typed numbers can be invited.
                if (!granted) {
                    return;
                }
                List<ContactsInfo> list = new ArrayList<>();
                Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Columns 0 and 1 follow the projection's order: display name, then
                        // number.
                        String name = cursor.getString(0);
                        String number = cursor.getString(1);
                        // Entries with no number are skipped, since there is nothing to invite.
                        if (TextUtils.isEmpty(number)) {
                            continue;
                        }
                        // Spaces and dashes are stripped, so "12 34-56" becomes "123456".
                        number = number.replace(" ", "").replace("-", "");
                        if (TextUtils.isEmpty(name)) {
                            // A nameless contact is listed under its number.
                            name = number;
                        }
                        // English names group under their upper-cased first letter, such as
                        // "alice" under "A"; other names group under the letter PinyinUtils gives
                        // for the surname.
                        String word = PinyinUtils.isEnglish(name) ? name.substring(0, 1).toUpperCase() : PinyinUtils.getSurnameFirstLetter(name);
                        // Any group that comes out empty or not English falls under "#".
                        if (TextUtils.isEmpty(word) || !PinyinUtils.isEnglish(word)) {
                            word = "#";
                        }
                        list.add(new ContactsInfo(name, number, word));
                    }
                    cursor.close();
                }
                // "#" sorts after the letters.
                Collections.sort(list, new Comparator<ContactsInfo>() {
                    @Override
                    public int compare(ContactsInfo o1, ContactsInfo o2) {
                        // Equal groups compare as 0, and Collections.sort is stable, so contacts
                        // within a group keep the order the query returned.
                        if (o1.getWord().equals(o2.getWord())) return 0;
                        if ("#".equals(o1.getWord())) return 1;
                        // Example: "#" against "B" gives 1 and the reverse gives -1, while two
                        // letters such as "C" and "A" fall through to compareTo, which puts "A"
                        // first.
                        if ("#".equals(o2.getWord())) return -1;
                        return o1.getWord().compareTo(o2.getWord());
                    }
                });
                contacts.clear();
                contacts.addAll(list);
                // The adapter's initData is called only after contacts has been refilled, and then
                // the list is redrawn.
                mAdapter.initData();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is dropped unless it is OK, carries data and a dialog exists; the chosen
        // country comes back as the "country" extra.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null && inviteDialog != null) {
            inviteDialog.setCountryBean((CountryBean) data.getSerializableExtra("country"));
        }
    }
}
