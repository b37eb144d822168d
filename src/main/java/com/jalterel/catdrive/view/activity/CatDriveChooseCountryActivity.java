/*
 * Loads the country list from CommonUtil and sorts it by the first letter of each name in the
 * app's language. It shows the list in a ListView under a header holding the one country from
 * CommonUtil.initCounteryBean. Taps on the header and on a row both end in returnCountry, which
 * puts the bean in the country extra, sets RESULT_OK and finishes.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.PinyinUtils;
import com.jalterel.catdrive.view.adapter.ChooseCountryAdapter;
import com.jalterel.catdrive.view.widget.ChooseCountryHead;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Country and area-code picker for the phone number. The countries are listed by the first letter
 * of the name in the app's language, under a header with the phone's own country; the tapped one
 * is returned as the "country" extra with RESULT_OK.
 */
public class CatDriveChooseCountryActivity extends APPBaseActivity {
    private CommTitleBar mTitleBar;
    private ListView mListView;
    private List<CountryBean> countryBeanList = new ArrayList<>();
    /**
     * Read once in onCreate; it decides whether sorting uses the Chinese or the English name.
     */
    private boolean isChinese;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_drive_choose_country);
        isChinese = CommonUtil.IsLanguageChinese();
        initView();
        initData();
    }

    private void initView() {
        mTitleBar = (CommTitleBar) findview(R.id.titleBar);
        mTitleBar.setCommTitleText(R.string.choose_country);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });
        mListView = (ListView) findview(R.id.listview);
    }

    private void initData() {
        // Replaces the empty list from the field initializer; the sort below reorders this same
        // list in place, so the adapter and the click lookup both use the sorted order.
        countryBeanList = CommonUtil.getLoginCountryBean();
        // The adapter shows a letter header on the first row of each letter, so the list is
        // sorted by the same letter it shows.
        Collections.sort(countryBeanList, new Comparator<CountryBean>() {
            @Override
            public int compare(CountryBean o1, CountryBean o2) {
                // Only first letters are compared, so countries sharing a letter keep their loaded
                // order, because Collections.sort is stable.
                return getLetter(o1).compareToIgnoreCase(getLetter(o2));
            }
        });

        ChooseCountryHead head = new ChooseCountryHead(this);
        List<CountryBean> hotCountry = new ArrayList<>();
        // The header holds a single country, the one CommonUtil builds for the phone.
        hotCountry.add(CommonUtil.initCounteryBean());
        head.addHotCountry(hotCountry);
        head.setOnItemClick(new ChooseCountryHead.OnItemClick() {
            @Override
            public void onClick(CountryBean c) {
                returnCountry(c);
            }
        });
        mListView.addHeaderView(head);
        mListView.setAdapter(new ChooseCountryAdapter(this, countryBeanList));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                // Positions count the header row, which has its own click handling.
                int index = position - mListView.getHeaderViewsCount();
                // With one header, position 0 gives index -1 and is skipped here, because the
                // header handles its own click; position 1 gives index 0, the first sorted
                // country.
                if (index >= 0) {
                    returnCountry(countryBeanList.get(index));
                }
            }
        });
    }

    private String getLetter(CountryBean bean) {
        String key = isChinese ? bean.getCn() : bean.getEn();
        // A name PinyinUtils counts as English gives its first character; any other name goes
        // through PinyinUtils for its first letter.
        return PinyinUtils.isEnglish(key) ? key.substring(0, 1) : PinyinUtils.getSurnameFirstLetter(key);
    }

    private void returnCountry(CountryBean country) {
        Intent intent = new Intent();
        intent.putExtra("country", country);
        // The caller reads the chosen bean from the country extra only on RESULT_OK; Back or the
        // title button finish without a result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
