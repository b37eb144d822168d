/*
 * Header for a country picker that shows a block of hot countries. The constructor inflates the
 * header layout and adds it; addHotCountry then appends one row per CountryBean to that layout,
 * each showing name, dial code and flag. A tapped row is tracked for analytics and handed to the
 * OnItemClick listener along with its bean.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.activity.login.MResource;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.utils.CommonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ChooseCountryHead extends LinearLayout {
    private TextView choosecountrytv;
    private LinearLayout container;
    OnItemClick mOnItemClick;

    public interface OnItemClick {
        void onClick(CountryBean c);
    }

    public ChooseCountryHead(Context context) {
        this(context, null);
    }

    public ChooseCountryHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseCountryHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attach false and then added, so the rows added later can be placed inside
        // this layout.
        container = (LinearLayout) LayoutInflater.from(context)
            .inflate(R.layout.choosecountry_head_layout, this, false);

        choosecountrytv = (TextView) container.findViewById(R.id.choosecountrytv);

        addView(container);
    }

    public void addHotCountry(List<CountryBean> beans) {
        LayoutInflater from = LayoutInflater.from(getContext());
        // Checked once per call, so every row from one call uses the same language.
        boolean format = CommonUtil.IsLanguageChinese();
        // Rows are appended and never cleared, so calling this twice shows each country twice; a
        // null list throws NullPointerException.
        for (CountryBean b : beans) {
            View inflate = from.inflate(R.layout.choosecoutry_layout_layout, this, false);

            TextView tvname = (TextView) inflate.findViewById(R.id.tv_name);
            TextView tvcode = (TextView) inflate.findViewById(R.id.tv_area_code);
            ImageView ivflag = (ImageView) inflate.findViewById(R.id.iv_flag);

            tvname.setText(format ? b.getCn() : b.getEn());
            tvcode.setText("+" + b.getNo());
            // The flag is looked up as a mipmap named after the lowercased country code.
            int idByName = MResource.getIdByName(getContext(), "mipmap", b.getCc().toLowerCase());
            ivflag.setImageResource(idByName);

            inflate.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    // The listener is read at click time, so it may be set before or after the
                    // rows are added.
                    if (mOnItemClick != null) {
                        mOnItemClick.onClick(b);
                    }
                }
            });

            container.addView(inflate);
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }
}
