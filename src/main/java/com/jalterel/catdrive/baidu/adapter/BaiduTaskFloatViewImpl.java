/*
 * Binds the section header rows of the task list, each showing a count and a tip for either the
 * running section or the finished section. The counts come from setTaskingAndSuccessCount, not
 * from the bound bean. They must be set before the headers are bound or bound again.
 */
package com.jalterel.catdrive.baidu.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.baidu.R;
import com.jalterel.catdrive.baidu.bean.BaiduTaskBean;
import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;

public class BaiduTaskFloatViewImpl extends AbsBaseViewItem<BaiduTaskBean, BaseViewHolder> {
    private Activity mActivity;
    /**
     * These counts are only read during binding, so changing them alone does not redraw a header.
     */
    private int taskingCount;
    private int successCount;

    public void setTaskingAndSuccessCount(int tasking, int success) {
        taskingCount = tasking;
        successCount = success;
    }

    public BaiduTaskFloatViewImpl(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.baidutasking_float_decoration_layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, BaiduTaskBean item) {
        TextView showTv = (TextView) holder.getView(R.id.showTv);
        TextView operateTv = (TextView) holder.getView(R.id.operateTv);
        // Only the name "tasking" selects the running header. Any other name, including "success",
        // gets the finished text with successCount placed into the string resource.
        if (TextUtils.equals(item.getName(), "tasking")) {
            showTv.setText(mActivity.getString(R.string.baidu_tasking, taskingCount));
            operateTv.setText(R.string.tasking_tip);
        } else {
            showTv.setText(mActivity.getString(R.string.baidu_tasksuccess, successCount));
            operateTv.setText(R.string.success_tip);
        }
    }
}
