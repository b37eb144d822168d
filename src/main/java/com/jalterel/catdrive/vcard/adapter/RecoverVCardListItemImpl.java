/*
 * Binds one parsed vCard contact to a list row. The row shows a display name, all phone numbers,
 * and an optional index letter header. onCreateViewHolder inflates the row and caches three text
 * views, which onBindViewHolder fills from the item's entry and its simpleName and showSimpleName
 * fields.
 */
package com.jalterel.catdrive.vcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalterel.catdrive.core.adapter.AbsBaseViewItem;
import com.jalterel.catdrive.core.adapter.BaseViewHolder;
import com.jalterel.catdrive.vcard.R;
import com.jalterel.catdrive.vcard.vo.VCardItemVo;

public class RecoverVCardListItemImpl extends AbsBaseViewItem<VCardItemVo, RecoverVCardListItemImpl.MyViewHolder> {


    @Override
    public BaseViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_vcard, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, VCardItemVo bean) {
        String firstName = bean.entry.getNameData().getFamily();
        String lastName = bean.entry.getNameData().getGiven();
        // Null names become empty strings so the concatenation below never produces "null".
        firstName = TextUtils.isEmpty(firstName) ? "" : firstName;
        lastName = TextUtils.isEmpty(lastName) ? "" : lastName;
        String contactName = "";
        // Family and given names are joined with no space; for example, "Li" and "Lei" give
        // "LiLei". If both are empty, the first phone number is shown instead, and if there are no
        // phones the name stays empty.
        if (!TextUtils.isEmpty(firstName + lastName)) {
            contactName = firstName + lastName;
        } else {
            if (bean.entry.getPhoneList() != null && !bean.entry.getPhoneList().isEmpty()) {
                contactName = bean.entry.getPhoneList().get(0).getNumber();
            }
        }
        holder.mContactNameTV.setText(contactName);
        StringBuilder phoneBuffer = new StringBuilder();
        if (bean.entry.getPhoneList() != null) {
            for (int i = 0; i < bean.entry.getPhoneList().size(); i++) {
                phoneBuffer.append(bean.entry.getPhoneList().get(i).getNumber()).append(",");
            }
            // Every number is followed by a comma, so removing the last comma drops only the
            // trailing one. For example, "1" and "2" become "1,2".
            if (phoneBuffer.length() > 0) {
                phoneBuffer.deleteCharAt(phoneBuffer.lastIndexOf(","));
            }
        }
        // Hyphens are stripped from the whole joined string, so "138-0000" is shown as "1380000".
        holder.mContactPhoneTV.setText(phoneBuffer.toString().replace("-", ""));
        holder.mContactSimpleNameTV.setText(bean.simpleName.toUpperCase());
        // When showSimpleName is false the header is GONE, not INVISIBLE, so it takes no space in
        // the row.
        holder.mContactSimpleNameTV.setVisibility(bean.showSimpleName ? View.VISIBLE : View.GONE);
    }

    class MyViewHolder extends BaseViewHolder {
        TextView mContactSimpleNameTV;
        TextView mContactNameTV;
        TextView mContactPhoneTV;

        protected MyViewHolder(View itemView) {
            super(itemView);

            mContactSimpleNameTV = itemView.findViewById(R.id.mContactSimpleNameTV);
            mContactNameTV = itemView.findViewById(R.id.mContactNameTV);
            mContactPhoneTV = itemView.findViewById(R.id.mContactPhoneTV);
        }
    }
}
