/*
 * Shows one device card, either as a prompt to scan a code or as a normal card with its position,
 * serial number and details fetched from the server. setData only stores fields, so it must run
 * before onCreateView, which reads them to pick the layout and to send the "cat_detail" request.
 * setScanData writes to views directly, so it is only valid once the view is bound. A successful
 * reply fills the card, notifies the optional CatDetailInterface and sets isExploit, which decides
 * which activity the bind button opens. The shared statics FileManager.catSize and
 * FileManager.BIND_CATMODEL are written along the way.
 */
package com.jalterel.catdrive.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.base.BaseFragment;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.model.entity.CatIsBindInfo;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;
import com.jalterel.catdrive.utils.net.CallBack;
import com.jalterel.catdrive.utils.net.NetUtil;
import com.jalterel.catdrive.view.activity.CatDriveBinding;
import com.jalterel.catdrive.view.activity.CatDriveSetLoactionActivity;
import com.jalterel.catdrive.view.widget.MarqueeTextView;
import com.jalterel.catdrive.view.widget.dialog.ShowSnLocationDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CardFragment extends BaseFragment {


    @BindView(R.id.catNameTv)
    TextView catNameTv;
    @BindView(R.id.catLogoIamgeView)
    ImageView catLogoImageView;
    @BindView(R.id.sizeTv)
    TextView catSizeTv;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.iv_lanwenhao)
    ImageView ivLanwenhao;
    @BindView(R.id.tv_bind_cat)
    TextView tvBindCat;
    @BindView(R.id.tv_front_number)
    MarqueeTextView tvFrontNumber;
    @BindView(R.id.needBindLinear)
    LinearLayout needBindLl;
    @BindView(R.id.tv_cat_position)
    TextView tvCatPosition;
    @BindView(R.id.catposition_container)
    LinearLayout tvCatPositionContainer;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.cationfoLinear)
    LinearLayout catInfoLl;
    @BindView(R.id.catHasExceptionTv)
    TextView catExceptionTv;
    @BindView(R.id.isBindLinear)
    LinearLayout catisBundLl;
    Unbinder unbinder;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.cardnormal)
    RelativeLayout cardnormalRl;
    @BindView(R.id.cardscancode)
    LinearLayout cardscancodeLL;
    /**
     * Holds a 1-based value because setData adds one, and onCreateView pads values below 10 with a
     * leading zero.
     */
    private int pos;//主机位置：第一台...
    private String sn;
    private String ip;
    private int from;
    private boolean isScanCode;
    private boolean isScan2Bind;//是否是扫描二维码进入添加界面，若为true中心位置不显示
    private int catModel;
    /**
     * Boxed flag that starts false and becomes true only when a reply has system_type 1; no path
     * in this class sets it back to false.
     */
    private Boolean isExploit = false;//是否是探索版主机

    public CardFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapter, container, false);
        unbinder = ButterKnife.bind(this, view);
        // isScanCode comes from setData, so the layout choice depends on setData having run before
        // the view is created.
        if (isScanCode) {
            cardnormalRl.setVisibility(View.GONE);
            cardscancodeLL.setVisibility(View.VISIBLE);
        } else {
            cardnormalRl.setVisibility(View.VISIBLE);
            cardscancodeLL.setVisibility(View.GONE);
            // Example: pos 3 shows "03", pos 10 shows "10" and pos 12 shows "12".
            if (pos > 9) {
                tvCatPosition.setText(pos + "");
            } else
                tvCatPosition.setText("0" + pos);
            tvSn.setText(sn);
            // With an empty or null serial no request is sent, and the card keeps the layout's
            // default name, logo and size views.
            if (!TextUtils.isEmpty(sn)) {
                CatDetails(sn);
            }
        }
        return view;
    }

    @Override
    protected void HandlerDispatch(Message msg, BaseFragment context) {

    }


    /**
     * 主机详情接口
     */
    private void CatDetails(String sn) {

        // Body shape: {"method":"cat_detail","params":{"sn":sn}}, serialized by Gson and posted to
        // FileManager.centercontroller under this fragment's TAG.
        Map<String, String> catDetails = new HashMap<>();
        catDetails.put("sn", sn);
        Map<String, Object> bodyCatDetail = new HashMap<>();
        bodyCatDetail.put("method", "cat_detail");
        bodyCatDetail.put("params", catDetails);
        String json = new Gson().toJson(bodyCatDetail);

        NetUtil.getInstance().post(FileManager.centercontroller, TAG, json, new CallBack() {
            // Overrides the CallBack default with false; the one error case handled here is dealt
            // with in onNetRequestError below.
            @Override
            protected boolean enableShowToastOnError() {
                return false;
            }

            @Override
            public void onNetRequestSuccess(String tag, Call call, Response response) throws JSONException {
                Gson gson = new Gson();
                // The reply body arrives in the tag argument; when isResult() is false nothing on
                // the card changes.
                CatIsBindInfo catIsBindinfo = gson.fromJson(tag, CatIsBindInfo.class);

                if (catIsBindinfo.isResult()) {
                    final CatIsBindInfo.DataBean data = catIsBindinfo.getData();
                    // The listener gets the raw data bean before any view is updated, and a null
                    // listener is skipped.
                    if (mCatDetailInterface != null)
                        mCatDetailInterface.onCatdetail(data);
                    int system_type = data.getSystem_type();
                    if (system_type == 1)
                        isExploit = true;
                    catNameTv.setText(data.getCat_name());
                    GlideUtils.getInstance().loadSimple(getActivity(), data.getCat_photo(), catLogoImageView);
                    catSizeTv.setVisibility(View.VISIBLE);
                    catModel = data.getCat_model();
                    // Model 2 shows the red plusbindtip text instead of a size and leaves
                    // FileManager.catSize unchanged.
                    if (catModel == 2) {
                        catSizeTv.setTextColor(Color.parseColor("#FC2929"));
                        catSizeTv.setText(R.string.plusbindtip);
                    } else {
                        catSizeTv.setTextColor(Color.parseColor("#333333"));
                        long catSize = data.getCat_size();
                        // The size is stored in the shared FileManager.catSize before the check
                        // below, so a size of 0 is stored as well.
                        FileManager.catSize = catSize;
                        // A positive size is formatted by FileUtil.forMatSize into the capability
                        // string; zero or a negative size hides the size view.
                        if (catSize > 0) {
                            String sizeformat = FileUtil.forMatSize(catSize);
                            catSizeTv.setText(getString(R.string.capability, sizeformat));
                        } else
                            catSizeTv.setVisibility(View.GONE);
                    }
                    boolean isBind = data.isBind();
                    if (isBind) {
                        needBindLl.setVisibility(View.GONE);
                        catisBundLl.setVisibility(View.VISIBLE);
                        String username = data.getUsername();
                        // An all-digit name longer than 7 keeps its first three characters and
                        // everything from index 7 on. For example, "13812345678" becomes
                        // "138****5678". Any other name is shown unchanged.
                        if (TextUtils.isDigitsOnly(username) && username.length() > 7) {
                            username = username.substring(0, 3) + "****" + username.substring(7);
                            tvFrontNumber.setText(getString(R.string.please_contact, username));
                        } else tvFrontNumber.setText(getString(R.string.please_contact, username));
                    } else {
                        needBindLl.setVisibility(View.VISIBLE);
                        catisBundLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNetRequestError(String tag, ErrorBean error) {
                super.onNetRequestError(tag, error);
                // Only code "-10005" changes the card: the info block becomes INVISIBLE, so it
                // keeps its space, and the exception text replaces it. Every other code is handled
                // only by super.
                String code = error.getCode();
                if ("-10005".equals(code)) {
                    catInfoLl.setVisibility(View.INVISIBLE);
                    catExceptionTv.setVisibility(View.VISIBLE);
                    catExceptionTv.setText(MyApplication.getInstance().getResources().getString(R.string.cat_exceptions));
                    if (progress != null)
                        progress.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Views are null before onCreateView and after unbind, hence the guard.
     */
    public void focus() {
        if (tvFrontNumber != null)
            tvFrontNumber.Focus();
    }

    public CardView getCardView() {
        return cardView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and click listener; unbinder is assigned in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_lanwenhao, R.id.tv_bind_cat, R.id.tv_scan_bind_cat})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_lanwenhao:
                new ShowSnLocationDialog(getActivity()).show();
                break;
            case R.id.tv_bind_cat:
                // A card whose reply had system_type 1 opens CatDriveBinding with empty link and
                // api URLs and area code "86", then finishes the host activity. Any other card
                // opens CatDriveSetLoactionActivity, first copying catModel into
                // FileManager.BIND_CATMODEL, and the host activity stays open.
                if (isExploit) {
                    Intent catBinding = new Intent(getActivity(), CatDriveBinding.class);
                    catBinding.putExtra("ip", ip);
                    catBinding.putExtra("sn", sn);
                    catBinding.putExtra("linkurl", "");
                    catBinding.putExtra("apiurl", "");
                    catBinding.putExtra("areacode", "86");
                    catBinding.putExtra("from", from);
                    catBinding.putExtra("isscan", isScan2Bind);
                    catBinding.putExtra("isExploit", isExploit);
                    getActivity().startActivity(catBinding);
                    getActivity().finish();
                } else {
                    Intent catDriveSet = new Intent(getActivity(), CatDriveSetLoactionActivity.class);
                    catDriveSet.putExtra("ip", ip);
                    catDriveSet.putExtra("sn", sn);
                    catDriveSet.putExtra("from", from);
                    catDriveSet.putExtra("isscan", isScan2Bind);
                    FileManager.BIND_CATMODEL = catModel;
                    getActivity().startActivity(catDriveSet);
                }
                break;
            case R.id.tv_scan_bind_cat:
                requestCameraPermission();
                break;
        }
    }

    /**
     * 动态权限
     */
    private void requestCameraPermission() {
        // Passes this fragment and three empty strings to CommonUtil.ToScanQrCode_Fragment;
        // onActivityResult below handles request code 1 with RESULT_OK.
        CommonUtil.ToScanQrCode_Fragment(CardFragment.this, "", "", "");
    }

    /**
     * Stores values without touching views. Example: pos 0 is stored as 1 and displayed as "01".
     */
    public void setData(String sn, String ip, int pos, int from, boolean isScanCode) {
        this.pos = pos + 1;
        this.sn = sn;
        this.ip = ip;
        this.from = from;
        this.isScanCode = isScanCode;
    }

    /**
     * Writes to views directly, so it needs a bound view. It forces the normal layout, hides the
     * position and sets isScan2Bind, which is later sent as the "isscan" extra.
     */
    public void setScanData(String snCode, String mCatLoactionIP, int from) {
        this.sn = snCode;
        this.ip = mCatLoactionIP;
        this.from = from;
        isScan2Bind = true;
        cardnormalRl.setVisibility(View.VISIBLE);
        cardscancodeLL.setVisibility(View.GONE);
        tvSn.setText(snCode);
        tvCatPositionContainer.setVisibility(View.GONE);
        CatDetails(snCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads "qr_scan_result" from the extras and hands it, with from, to
        // CommonUtil.DecyptScanResult; other request codes and results are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String catBindSN = bundle.getString("qr_scan_result");
            CommonUtil.DecyptScanResult(getActivity(), catBindSN, from);
        }
    }

    private CatDetailInterface mCatDetailInterface;


    public void setCatDetailInterface(CatDetailInterface catDetailInterface) {
        mCatDetailInterface = catDetailInterface;
    }

    /**
     * Called once for each successful detail reply, with the data bean, before the card's views
     * are filled.
     */
    public interface CatDetailInterface {
        void onCatdetail(CatIsBindInfo.DataBean data);
    }
}
