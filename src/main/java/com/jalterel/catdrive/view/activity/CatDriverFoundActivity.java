/*
 * Shows the devices found during a search as a swipeable row of cards and offers a QR-code scan as
 * another way in. The serial list ("sn"), the address list ("ips") and the from mode all come from
 * the launching intent, and the adapter builds one CardFragment per card. Selecting a page focuses
 * that card's fragment. A successful scan result is handed to CommonUtil.DecyptScanResult together
 * with from, and back either just finishes or returns to StartActivity, depending on from.
 */
package com.jalterel.catdrive.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.ui.activity.StartActivity;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.read.DensityUtil;
import com.jalterel.catdrive.view.adapter.CardFragmentPagerAdapter;
import com.jalterel.catdrive.view.fragment.CardFragment;
import com.jalterel.catdrive.view.widget.viewpager.ShadowTransformer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CatDriverFoundActivity extends APPBaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Serial numbers and addresses are passed to the adapter as parallel lists.
     */
    List<String> sns = new ArrayList<>();
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.test_scan_qrcode)
    TextView test_scan_qrcode;
    @BindView(R.id.activity_cat_driver_found)
    LinearLayout activityCatDriverFound;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_cat_num)
    TextView tvCatNum;

    private ArrayList<String> ipList = new ArrayList<>();
    /**
     * Default 2. A value of 1 makes back simply finish; the value is also passed to the card
     * adapter and to scan-result handling.
     */
    private int from = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        barColor = R.color.transparent;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_driver_found);
        ButterKnife.bind(this);
        sns = getIntent().getStringArrayListExtra("sn");
        ipList = getIntent().getStringArrayListExtra("ips");
        from = getIntent().getIntExtra("from", 2);

        initView();
    }

    private void initView() {

        // The scan entry is hidden when scanning is turned off through CommonUtil.CanScanCode.
        if (!CommonUtil.CanScanCode) {
            test_scan_qrcode.setVisibility(View.GONE);
        }

        // The launching intent must carry the "sn" list, because its size is read here for the
        // "found" count text.
        tvCatNum.setText(getResources().getString(R.string.found_cat, Integer.valueOf(sns.size())));
        mFragmentCardAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager(),
                DensityUtil.dip2px(this, 2), sns, ipList, from);
        mFragmentCardShadowTransformer = new ShadowTransformer(viewPager, mFragmentCardAdapter);
        viewPager.setAdapter(mFragmentCardAdapter);
        viewPager.setPageTransformer(false, mFragmentCardShadowTransformer);
        // Keeps one card on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Assumes the adapter's fragment list lines up with page positions, so the
                // fragment at the selected index is the visible card.
                super.onPageSelected(position);
                ((CardFragment) mFragmentCardAdapter.getmFragments().get(position)).focus();
            }
        });
        test_scan_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Starts the scanner with empty arguments; results with request code 1 are handled
                // in onActivityResult.
                CommonUtil.ToScanQrCode(mActivity, "", "", "");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unless the mode is 1, StartActivity is started with CLEAR_TOP, which removes any
        // activities above an existing StartActivity instance; this screen always finishes.
        if (from != 1) {
            Intent i = new Intent(this, StartActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        // Turns the card scaling effect in the shadow transformer on or off.
        mFragmentCardShadowTransformer.enableScaling(isChecked);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        switch (requestCode) {
            // Request code 1 with RESULT_OK reads the "qr_scan_result" extra and decodes it for
            // the current from mode; other results are ignored.
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = imageReturnIntent.getExtras();
                    String resultString = bundle.getString("qr_scan_result");
                    CommonUtil.DecyptScanResult(this, resultString, from);
                }
                break;
        }
    }
}
