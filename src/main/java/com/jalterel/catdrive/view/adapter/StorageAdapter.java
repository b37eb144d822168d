/*
 * Fills one storage purchase row in the item_storage layout with the record's title, order number,
 * validity dates, fee, payment time, opener and payment method. getLayoutId supplies the row
 * layout, and Convert fills the row from the record at its position through chained holder handle
 * calls.
 */
package com.jalterel.catdrive.view.adapter;

import android.app.Activity;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseAdapter;
import com.jalterel.catdrive.base.HolderHandle;
import com.jalterel.catdrive.base.MyViewHolder;
import com.jalterel.catdrive.bean.StorageBean;

import java.util.List;

public class StorageAdapter extends BaseAdapter<StorageBean.DataBean.ResultBean> {
    public StorageAdapter(Activity activity, List<StorageBean.DataBean.ResultBean> list) {
        super(activity, list);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The same layout is returned whatever viewType is, so every row looks alike.
        return R.layout.item_storage;
    }

    @Override
    protected void Convert(MyViewHolder myHolder, HolderHandle holderHandle, int position) {
        // Position must be a valid index into mList, or get throws IndexOutOfBoundsException.
        StorageBean.DataBean.ResultBean model = mList.get(position);
        // Each fixed label is joined to its value by string concatenation, so a null field shows
        // as "null", for example "¥null" when the fee is missing; the title is shown without a
        // label.
        holderHandle.setTextViewText(R.id.is_txtTitle,model.getSubject())
                .setTextViewText(R.id.is_txtDDBH, "订单编号:" + model.getOrder_id())
                .setTextViewText(R.id.is_txtDQSJ, "到期时间:" + model.getValid_end_date())
                .setTextViewText(R.id.is_txtMoney, "¥" + model.getFee())
                .setTextViewText(R.id.is_txtFKSJ, "付款时间:" + model.getPay_finish_time())
                .setTextViewText(R.id.is_txtKTZ, "开通者:" + model.getUsername())
                .setTextViewText(R.id.is_txtZFFS, "支付方式:" + model.getPay_type())
                .setTextViewText(R.id.is_txtSXSJ, "生效时间:" + model.getValid_start_date());


    }


}
