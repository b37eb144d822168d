/*
 * Lists countries for a picker. Each row shows the flag, the dial code with a plus sign, the name
 * in Chinese or English, and an index letter that appears only where the letter changes from the
 * row above. The language is chosen once, when the adapter is created.
 */
package com.jalterel.catdrive.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterel.catdrive.R;
import com.jalterel.catdrive.ui.activity.login.MResource;
import com.jalterel.catdrive.ui.activity.login.bean.CountryBean;
import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.utils.PinyinUtils;

import java.util.List;

public class ChooseCountryAdapter extends BaseAdapter {
    private List<CountryBean> countryBeen;
    private final Context mContext;
    private boolean isChinese;

    public ChooseCountryAdapter(Context context, List<CountryBean> list) {
        this.mContext=context;
        this.countryBeen=list;
        // Read once, so a later language change does not affect an adapter that already exists.
        isChinese = CommonUtil.IsLanguageChinese();
    }

    @Override
    public int getCount() {
        return countryBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return countryBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder stored in the view's tag instead of looking up the views
        // again.
        if(convertView==null){
            convertView=View.inflate(mContext, R.layout.choosetcountry_layout,null);
            holder =new ViewHolder();
            holder.mTvName=(TextView)convertView.findViewById(R.id.tv_name);
            holder.mTvWord=(TextView)convertView.findViewById(R.id.tv_word);
            holder.mTVCode=(TextView)convertView.findViewById(R.id.tv_area_code);
            holder.mIvFlag=(ImageView) convertView.findViewById(R.id.iv_flag);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        CountryBean countryBean = countryBeen.get(position);
        String key=isChinese?countryBean.getCn():countryBean.getEn();
        // A stored number of 44 is shown as "+44".
        holder.mTVCode.setText("+"+countryBean.getNo());
        // The flag image is looked up by name in the mipmap resources, using the lower-cased
        // country code.
        String flag_key=countryBean.getCc().toLowerCase();
        holder.mIvFlag.setImageResource(MResource.getIdByName(mContext, "mipmap", flag_key));
        String currentLetter;
        // English names use their first character; other names use the first letter that
        // PinyinUtils gives for the name.
        if (PinyinUtils.isEnglish(key)) {
            currentLetter = key.substring(0, 1);
        } else {
            currentLetter = PinyinUtils.getSurnameFirstLetter(key);
        }
        holder.mTvWord.setText(currentLetter.toUpperCase());
        holder.mTvName.setText(isChinese?countryBean.getCn():countryBean.getEn());
        if (position == 0) {
            //如果是第一个item，就显示悬浮条
            holder.mTvWord.setVisibility(View.VISIBLE);
        } else{
            //不是第一个就判断和上一个的字母是否相同，相同则隐藏悬浮条
            CountryBean preBean = countryBeen.get(position - 1);
            String preKey=isChinese?preBean.getCn():preBean.getEn();
            String previousLetter = PinyinUtils.isEnglish(preKey) ? preKey.substring(0, 1) : PinyinUtils.getSurnameFirstLetter(preKey);
            // The letters are compared without case. After Albania, Algeria also gives A and its
            // letter is hidden, while a following Bahrain shows B. Letters group correctly only
            // when the list is ordered by this letter.
            if (currentLetter.equalsIgnoreCase(previousLetter)) {
                holder.mTvWord.setVisibility(View.GONE);
            } else {
                holder.mTvWord.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }



    class ViewHolder {
        TextView mTvName,mTvWord,mTVCode;
        ImageView mIvFlag;
    }
}
