/*
 * Shows SnBeanDetail entries as rows with serial, name and a check icon, and keeps a select list
 * in step with each bean's own select flag. A row tap flips one bean, then updates an external
 * select-all button. The button's tag is null while it offers "select all" and "1" while it offers
 * "select none"; tapping it selects or clears every bean. setBtnSelect must be called before any
 * row or button tap, since both paths use btnSelect.
 */
package com.jalterel.catdrive.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.SnListBean.SnBeanDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends BaseAdapter<SnBeanDetail> {

    /**
     * Beans currently chosen; setSelect and setAllSeled replace it with a new list, so a reference
     * taken earlier from getmSelectList stops tracking later changes.
     */
    private List<SnBeanDetail> mSelectList = new ArrayList<>();
    /**
     * Holds the list passed to the constructor; setSelect and setAllSeled walk it to reset flags.
     */
    private List<SnBeanDetail> mCurList;
    /**
     * Select-all button; its tag doubles as the state flag read by setBtnState.
     */
    private TextView btnSelect;
    private boolean isSelect;
    Context context;

    /**
     * Besides storing the button, installs its click handler, so calling this again replaces that
     * handler on the new view.
     */
    public void setBtnSelect(TextView btnSelect) {
        this.btnSelect = btnSelect;
        this.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                setBtnState();
            }
        });
    }

    /**
     * 设置状态
     */
    public void setBtnState() {
        // A null tag means not everything is selected, so the tap selects all and switches the
        // button to its "select none" state.
        if (btnSelect.getTag() == null) {
            setAllSeled(true);
            btnSelect.setTag("1");
            btnSelect.setText("全不选");
        } else {
            setAllSeled(false);
            btnSelect.setTag(null);
            btnSelect.setText("全选");
        }
    }

    /**
     * 变为单选状态  修改btn显示状态
     */
    public void upBtnState(Boolean i) {
        // false means every item is selected, giving the button tag "1" and the "select none"
        // text; true gives a null tag and "select all". The argument is unboxed, so it must not be
        // null.
        if (i == false) {
            btnSelect.setTag("1");
            btnSelect.setText("全不选");
        } else {
            btnSelect.setTag(null);
            btnSelect.setText("全选");
        }
    }

    /**
     * Only true resets: the list is replaced and all flags cleared. false just stores the mode and
     * rebinds.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        if (isSelect) {
            mSelectList = new ArrayList<>();
            for (SnBeanDetail bean : mCurList) {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置是否全选
     *
     * @param selected 选择状态
     */
    public void setAllSeled(boolean selected) {
        // Starts from a fresh empty list, so with selected false the list stays empty and the loop
        // only clears each flag; with true every bean is added once.
        mSelectList = new ArrayList<>();
        for (SnBeanDetail bean : mCurList) {
            if (!selected) {
                if (mSelectList.contains(bean)) {
                    mSelectList.remove(bean);
                }
            } else {
                mSelectList.add(bean);
            }
            bean.setSelect(selected);
        }
        notifyDataSetChanged();
    }


    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     */
    public SelectTypeAdapter(Context mContext, List<SnBeanDetail> mList) {
        super((Activity) mContext, mList);
        this.context = mContext;
        this.mCurList = mList;
    }

    public List<SnBeanDetail> getmSelectList() {
        return mSelectList;
    }

    /**
     * Rows are inflated here from item_select_type into a ViewHolde, which onBindViewHolder relies
     * on to reach its views.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false);
        return new ViewHolde(view);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Inflation is done in onCreateViewHolder, which does not use this value.
     */
    @Override
    protected int getLayoutId(int position) {
        return 0;
    }

    /**
     * Binding happens in onBindViewHolder; nothing is done here.
     */
    @Override
    protected void Convert(MyViewHolder myViewHolder, HolderHandle holderHandle, int position) {

    }

    @Override
    public void setOnclickListener(OnclickListener mOnclickListener) {
        super.setOnclickListener(mOnclickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Only ViewHolde rows are filled in; any other holder goes straight to the inherited
        // binding.
        if (holder instanceof ViewHolde) {
            final SnBeanDetail mBean = mList.get(position);
            ((ViewHolde) holder).txtMsg.setText("SN:" + mBean.getCatDetail().getSn());
            ((ViewHolde) holder).txtTitle.setText(mBean.getCatDetail().getCat_name());
            if (mBean.isSelect()) {
                ((ViewHolde) holder).imgCheck.setImageResource(R.mipmap.xuanzhong);
            } else {
                ((ViewHolde) holder).imgCheck.setImageResource(R.mipmap.weixuan_a);
            }
            //选中效果
            ((ViewHolde) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    // The list is toggled and then the flag flipped; the check below re-syncs the
                    // list to the flag, leaving the bean in the list exactly when its flag is
                    // true, with no duplicate.
                    if (mSelectList.contains(mBean)) {
                        mSelectList.remove(mBean);
                    } else {
                        mSelectList.add(mBean);
                    }
                    // Flips the flag: true becomes false and false becomes true.
                    mBean.setSelect(mBean.isSelect() ? false : true);
                    //存到集合中
                    if (mBean.isSelect()) {
                        if (!mSelectList.contains(mBean)) {
                            mSelectList.add(mBean);
                        }
                    } else {
                        if (mSelectList.contains(mBean)) {
                            mSelectList.remove(mBean);
                        }
                    }
                    if (mBean.isSelect()) {
                        ((ViewHolde) holder).imgCheck.setImageResource(R.mipmap.xuanzhong);
                    } else {
                        ((ViewHolde) holder).imgCheck.setImageResource(R.mipmap.weixuan_a);
                    }
                    //如果选中个数等于准兼容猫列表个数
                    if (mSelectList.size() == mList.size()) {
                        upBtnState(false);
                    } else {
                        upBtnState(true);
                    }
                }
            });
        }
        // The inherited binding still runs after this row is filled in.
        super.onBindViewHolder(holder, position);
    }


    /**
     * Holds the row views found by id at creation so each bind reuses them without another lookup.
     */
    static class ViewHolde extends MyViewHolder {

        LinearLayout linearBg;
        TextView txtMsg;
        TextView txtTitle;
        ImageView imgCheck;
        ImageView imgIcon;

        public ViewHolde(View itemView) {
            super(itemView);

            linearBg = (LinearLayout) itemView.findViewById(R.id.ist_linearBg);
            txtMsg = (TextView) itemView.findViewById(R.id.ist_txtMsg);
            txtTitle = (TextView) itemView.findViewById(R.id.ist_txtTitle);
            imgCheck = (ImageView) itemView.findViewById(R.id.ist_imgCheck);
            imgIcon = (ImageView) itemView.findViewById(R.id.ist_imgIcon);
        }
    }
}
