/*
 * Builds a horizontal strip of five file-type filter buttons and remembers which one is selected.
 * initData must be called once before use: it fills the list with a first entry, whose label
 * depends on isExtrenal, and four fixed types, then attaches a horizontal layout manager and the
 * adapter. The adapter highlights the row whose position equals guideClickPosition. A tap updates
 * that index, rebinds every row and reports the index through CallBack, and getSelectFileBean
 * reads the same index back.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.SelectFileBean;
import com.jalterel.catdrive.core.util.filetype.UtilsEnum;
import com.jalterel.catdrive.core.widget.pullable.recyclerview.MyLinearLayoutManager;
import com.jalterel.catdrive.utils.AppManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件类型导航按钮条
 */

public class GuideLayoutRecyclerView extends RecyclerView {
    /**
     * Index into guidList of the highlighted button, shared by the adapter and getSelectFileBean;
     * starting at 0 means the first entry is selected before any tap.
     */
    private int guideClickPosition = 0;
    private GuideAdapter mGuideAdapter;
    private List<SelectFileBean> guidList = new ArrayList<>(5);
    private CallBack callBack;

    public GuideLayoutRecyclerView(Context context) {
        this(context, null);
    }

    public GuideLayoutRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Appends to guidList without clearing it, so a second call adds five more entries and builds
     * a new adapter. isExtrenal equal to 1 labels the first entry with R.string.nearly and any
     * other value with R.string.all; that first entry has a null file type.
     */
    public void initData(int isExtrenal) {
        if (isExtrenal == 1) {
            guidList.add(new SelectFileBean(getContext().getString(R.string.nearly), null));
        } else {
            guidList.add(new SelectFileBean(getContext().getString(R.string.all), null));
        }
        guidList.add(new SelectFileBean("DOC", UtilsEnum.UEFileType.UEFileTypeWord));
        guidList.add(new SelectFileBean("XLS", UtilsEnum.UEFileType.UEFileTypeExcel));
        guidList.add(new SelectFileBean("PPT", UtilsEnum.UEFileType.UEFileTypePPt));
        guidList.add(new SelectFileBean("PDF", UtilsEnum.UEFileType.UEFileTypePdf));

        // Both the adapter and the layout manager take the activity reported by AppManager rather
        // than this view's own context.
        mGuideAdapter = new GuideAdapter(AppManager.getInstance().currentActivity(), guidList);
        setLayoutManager(new MyLinearLayoutManager(AppManager.getInstance().currentActivity(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(mGuideAdapter);
    }

    /**
     * Needs initData to have run first: before that the list is empty and get(0) throws
     * IndexOutOfBoundsException.
     */
    public SelectFileBean getSelectFileBean() {
        return guidList.get(guideClickPosition);
    }

    private class GuideAdapter extends BaseAdapter<SelectFileBean> {

        public GuideAdapter(Activity mContext, List<SelectFileBean> mList) {
            super(mContext, mList);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.guidelayout;
        }

        @Override
        protected void Convert(MyViewHolder holder, HolderHandle HolderHandle, final int position) {
            SelectFileBean selectFileBean = mList.get(position);

            RelativeLayout relativeLayout = HolderHandle.getViewById(R.id.guide_container);
            TextView textView = HolderHandle.getViewById(R.id.guidelayout_textview);
            textView.setText(selectFileBean.getTypeStr());

            // The selected row gets the highlighted background and blue text, and every other row
            // is reset explicitly, because a recycled row view keeps the style it was last bound
            // with.
            if (guideClickPosition == position) {
                relativeLayout.setBackgroundResource(R.drawable.guidelayout_bg);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_light));
            } else {
                relativeLayout.setBackgroundResource(R.drawable.guidelayout_bg_normal);
                textView.setTextColor(ContextCompat.getColor(mActivity, R.color.text_black));
            }

            HolderHandle.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // position is the final value captured when this row was bound;
                    // notifyDataSetChanged rebinds all rows so the previous highlight is cleared
                    // before the callback fires.
                    guideClickPosition = position;
                    GuideAdapter.this.notifyDataSetChanged();
                    if (callBack != null) {
                        callBack.onItemClick(guideClickPosition);
                    }
                }
            });

        }
    }

    /**
     * Receives the index in guidList of the button just tapped.
     */
    public interface CallBack {
        void onItemClick(int position);
    }
}
