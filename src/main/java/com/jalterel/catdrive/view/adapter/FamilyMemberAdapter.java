/*
 * Shows family members in rows with an admin badge, a marker for the current user, a gender icon,
 * an avatar, a display name, a detail line about joining or contributed storage, and an invite
 * button. The current session is read once in the constructor and compared with each member's
 * session and invite id. Tapping invite opens an SMS to the member, and row taps and long presses
 * pass the index to the inherited listener.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.view.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FamilyMemberAdapter extends BaseAdapter<UserInfoBean> {

    private String session;
    public FamilyMemberAdapter(Activity mActivity, List<UserInfoBean> mList) {
        super(mActivity, mList);
        // Read once, so every row is compared against the session as it was when the adapter was
        // created.
        session = FileManager.getSession();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_slide_listview;
    }

    @Override
    protected void Convert(MyViewHolder holder, HolderHandle helper,int indexs) {

        final RelativeLayout mRLContent = (RelativeLayout) helper.getViewById(R.id.ll_content);
        final UserInfoBean userinfoBean = mList.get(indexs);
        TextView mTVIdentity = (TextView)helper.getViewById(R.id.item_member_tv_identity);
        if(userinfoBean.getAdmin()==1) {
            mTVIdentity.setVisibility(View.VISIBLE);
        }else{
            mTVIdentity.setVisibility(View.GONE);
        }

        TextView mTVMe = (TextView)helper.getViewById(R.id.item__member_me);
        // The me marker shows only for the member whose session equals the current one.
        if(session.equals(userinfoBean.getSession())){
            mTVMe.setVisibility(View.VISIBLE);
        }else{
            mTVMe.setVisibility(View.GONE);
        }

        ImageView mIvSex = (ImageView)helper.getViewById(R.id.item_member_identity);
        // Gender 2 shows the woman icon and 1 the man icon; any other value hides the icon.
        if(userinfoBean.getGender()==2){
            mIvSex.setVisibility(View.VISIBLE);
            mIvSex.setImageResource(R.mipmap.sex_woman);
        }else if(userinfoBean.getGender()==1){
            mIvSex.setVisibility(View.VISIBLE);
            mIvSex.setImageResource(R.mipmap.sex_man);
        }else {
            mIvSex.setVisibility(View.GONE);
        }
        CircleImageView mIvSign = (CircleImageView)helper.getViewById(R.id.listview_iv);
        GlideUtils.getInstance().loadMoreAvatar(mActivity,userinfoBean.getAvatar(),mIvSign);
        TextView mTVName = (TextView)helper.getViewById(R.id.item_member_name);
        // The nickname wins; an empty or null nickname falls back to the username.
        if(TextUtils.isEmpty(userinfoBean.getNickname())) {
            mTVName.setText(userinfoBean.getUsername());
        }else{
            mTVName.setText(userinfoBean.getNickname());
        }

        long used = userinfoBean.getUsed();
        long login_time = userinfoBean.getLogin_time();
        final TextView mTVInvite = (TextView)helper.getViewById(R.id.item__member_invite);
        TextView mTVDestail = (TextView)helper.getViewById(R.id.item_member_detail);
        // A login_time of 0 marks a member who has not joined yet. The detail says so, the gender
        // icon is hidden and the invite button may show.
        if(login_time==0){
            mTVDestail.setText(mActivity.getResources().getString(R.string.not_join));
            mIvSex.setVisibility(View.GONE);
            mTVInvite.setVisibility(View.VISIBLE);
            // only the member who sent the invitation may resend it
            if(!session.equals(userinfoBean.getInviteId())) {
                mTVInvite.setVisibility(View.GONE);
            }
        }else{//说明参与成员
            mTVInvite.setVisibility(View.GONE);
            // A joined member with used equal to 0 gets the no-contribution text. Otherwise the
            // contributed text is followed by the size that FileUtil.forMatSize formats.
            if(used==0){
                mTVDestail.setText(mActivity.getResources().getString(R.string.contribute_data_no));
            }else{
                String allFileSize = FileUtil.forMatSize(used);
                mTVDestail.setText(mActivity.getResources().getString(R.string.contribute_data)+allFileSize);
            }


        }

        // For admins this overrides the result above, whatever their login time. The detail always
        // shows contribution, with the no-contribution text when used is 0 or less, and the invite
        // is hidden. For example, an admin with login_time 0 and used 0 ends with the
        // no-contribution text, no invite and no gender icon.
        if(userinfoBean.getAdmin()==1){
            if(used<=0) {
                mTVDestail.setText(mActivity.getResources().getString(R.string.contribute_data_no));
            }else{
                String allFileSize = FileUtil.forMatSize(used);
                mTVDestail.setText(mActivity.getResources().getString(R.string.contribute_data)+allFileSize);
            }
            mTVInvite.setVisibility(View.GONE);
        }

        // Set on every bind, so the listener uses the member of the row as currently bound.
        mTVInvite.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                String areaCode = userinfoBean.getArea_code();
                String phone = userinfoBean.getPhone();
                // The SMS goes to the member's area code and phone, with the send_sms string as
                // the body.
                CommonUtil.sendSmsWithBody(mActivity,areaCode,phone,mActivity.getResources().getString(R.string.send_sms));
            }
        });

        mRLContent.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mOnclickListener != null) {
                    mOnclickListener.onClick(v, indexs);
                }

            }
        });

        // Returning true consumes the long press, so the plain click listener does not also fire
        // for it.
        mRLContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnclickListener != null) {
                    mOnclickListener.onLongClick(view, indexs);
                }
                return true;
            }
        });
    }

}
