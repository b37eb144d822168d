/*
 * Lists contacts with letter headers, a phone number and an invite button whose state comes from
 * matching numbers against a list of UserInfoBean. initData builds invitedList, indexed like
 * mList, with 0 for not matched, 1 for invited and 2 for joined. It must run again whenever either
 * list changes, as updateListView does. Convert reads that state by position, highlights the
 * current filter text inside numbers, and reports invite taps through the onInviteClick callback.
 */
package com.jalterel.catdrive.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.projo.contact.ContactsInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TelephoneAdapter extends BaseAdapter<ContactsInfo> {
    /**
     * Text last passed to updateListView; while non-null, matching parts of each number are
     * coloured.
     */
    private String filterStr;
    /**
     * Users checked against each contact's number when invite states are built.
     */
    private List<UserInfoBean> datas;
    /**
     * One state per contact, indexed the same as mList.
     */
    private ArrayList<Integer> invitedList = new ArrayList<>();

    public TelephoneAdapter(Activity mActivity, List<ContactsInfo> list, List<UserInfoBean> datas) {
        super(mActivity, list);
        this.datas = datas;
        initData();
    }

    /**
     * Clears and rebuilds the states in mList order, so invitedList.get(i) always belongs to
     * mList.get(i) right after this runs.
     */
    public void initData() {
        invitedList.clear();
        for (ContactsInfo contactsInfo : mList) {
            int res = contain(datas, contactsInfo);
            invitedList.add(res);
        }
    }

    /**
     * Replaces both lists in place before rebuilding states, so the state list matches the new
     * contacts when the rows are redrawn.
     */
    public void updateListView(List<ContactsInfo> mlist, String filter, ArrayList<UserInfoBean> infoBeans) {
        filterStr = filter;
        mList.clear();
        mList.addAll(mlist);

        datas.clear();
        datas.addAll(infoBeans);

        initData();
        notifyDataSetChanged();

    }


    /**
     * Returns the state for the first user whose phone equals the contact's number: 1 when that
     * user's login_time is 0 and admin is not 1, otherwise 2. It returns 0 when nothing matches or
     * the list is null or empty. Example: a match with login_time 0 and admin 0 gives 1.
     */
    private int contain(List<UserInfoBean> infoBeans, ContactsInfo contactsInfo) {
        int i = 0;
        if (null != infoBeans && infoBeans.size() != 0) {
            for (UserInfoBean userInfoBean : infoBeans) {
                String mobileArray = contactsInfo.getMobileArray();
                if (userInfoBean != null && userInfoBean.getPhone() != null) {
                    if (userInfoBean.getPhone().equals(mobileArray)) {
                        //用该猫邀请该用户
                        if (userInfoBean.getLogin_time() == 0) {
                            //该用户已邀请过该猫，但未注册猫眼
                            if (userInfoBean.getAdmin() != 1) {
                                i = 1;
                            } else {
                                i = 2;
                            }
                        } else {
                            i = 2;
                        }
                        break;
                    }
                }
            }
        } else {
            i = 0;
        }
        return i;
    }


    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_contact_list;
    }

    @Override
    protected void Convert(MyViewHolder myViewHolder, HolderHandle holderHandle, final int position) {

        TextView tvWord = (TextView) holderHandle.getViewById(R.id.tv_word);
        TextView tvName = (TextView) holderHandle.getViewById(R.id.tv_name);
        TextView invite = (TextView) holderHandle.getViewById(R.id.item_invite);
        TextView tvNum = (TextView) holderHandle.getViewById(R.id.item_num);

        View lineView = holderHandle.getViewById(R.id.lineView);

        ContactsInfo contacts = mList.get(position);
        String name = contacts.getName();
        String mobileArray = contacts.getMobileArray();
        String word = contacts.getWord();

        // An empty number leaves tvNum's existing text unchanged.
        if (!TextUtils.isEmpty(mobileArray)) {
            tvNum.setText(mobileArray);
        }

        // word is used without a null check, so every contact needs a non-null word.
        tvWord.setText(word.toUpperCase());
        tvName.setText(name);

        // The first row always shows its letter header; later rows show it only when their word
        // differs, ignoring case, from the previous row's. Example: words "a", "A", "b" show
        // headers at rows 0 and 2.
        if (position == 0) {
            tvWord.setVisibility(View.VISIBLE);
        } else {

            if (word.equalsIgnoreCase(mList.get(position - 1).getWord())) {
                tvWord.setVisibility(View.GONE);

            } else {
                tvWord.setVisibility(View.VISIBLE);

            }
            // The divider is shown only when the next contact shares this word; the last row and
            // row 0 leave it as it was.
            if (position < getItemCount() - 1) {
                ContactsInfo nextContact = mList.get(position+1);
                String nextWord = nextContact.getWord();
                if (word.equalsIgnoreCase(nextWord)) {
                    lineView.setVisibility(View.VISIBLE);
                }else {
                    lineView.setVisibility(View.GONE);
                }
            }

        }

        // The position is captured at bind time and passed to the callback; taps do nothing until
        // setOnInviteClick has been called.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (onInviteClick != null) {
                    onInviteClick.onInviteClick(position);
                }
            }
        });

        if (filterStr != null) {
            int start;
            int end;
            String mobileArrayNew = contacts.getMobileArray();
            //该号码中包含输入的字符串
            if (mobileArrayNew.contains(filterStr)) {
                // 高亮显示
                SpannableString spanString = new SpannableString(mobileArrayNew);
                // Quoting makes the filter match literally, and the loop colours every occurrence.
                // Example: number "1381381" with filter "38" gets spans 1 to 3 and 4 to 6.
                Pattern p = Pattern.compile(Pattern.quote(filterStr));
                Matcher m = p.matcher(spanString);
                while (m.find()) {
                    start = m.start();
                    end = m.end();
                    spanString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.blue_light)), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvNum.setText(spanString);
            }
        }

        // State 1 shows "invited" and state 2 "joined", both disabled; any other value re-enables
        // the button with the invite label and background.
        if (invitedList.size() != 0) {
            int state = invitedList.get(position);
            if (1 == state) {
                invite.setText(R.string.invited);
                invite.setEnabled(false);
                invite.setTextColor(Color.WHITE);
                invite.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tv_invited));
            } else if (2 == state) {
                invite.setText(R.string.joined);
                invite.setEnabled(false);
                invite.setTextColor(Color.WHITE);
                invite.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tv_invited));
            } else {
                invite.setEnabled(true);
                invite.setText(R.string.invite);
                invite.setTextColor(Color.WHITE);
                invite.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.tv_invite));
            }
        }
    }

    /**
     * Receiver of invite taps; null until setOnInviteClick is called.
     */
    private onInviteClick onInviteClick;

    public void setOnInviteClick(onInviteClick onClick) {
        onInviteClick = onClick;
    }


    public interface onInviteClick {
        void onInviteClick(int position);
    }

    /**
     * Marks one contact as invited and redraws; the position must be inside invitedList, and the
     * next initData rebuilds the value from the user list.
     */
    public void refreshInviteState(int position) {
        invitedList.set(position, 1);
        notifyDataSetChanged();
    }
}
