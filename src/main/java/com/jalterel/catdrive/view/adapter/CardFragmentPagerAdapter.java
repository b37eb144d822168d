/*
 * Supplies the pager with one CardFragment per serial entry, plus one trailing scan card when
 * CommonUtil.CanScanCode is set. The fragment list is built once in the constructor, and getCount,
 * getItem and getCardViewAt all index that same list. Each time the pager instantiates a card, the
 * card receives its serial, the matching entry from the bound list, its position and the from
 * value.
 */
package com.jalterel.catdrive.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import com.jalterel.catdrive.utils.CommonUtil;
import com.jalterel.catdrive.view.fragment.CardFragment;
import com.jalterel.catdrive.view.widget.viewpager.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private List<CardFragment> mFragments;
    private float mBaseElevation;
    private final List<String> sns;
    private final ArrayList<String> ipList;
    private int from;

    /**
     * bindSnList must hold at least as many entries as sns, because instantiateItem reads it at
     * the same index for every non-scan card.
     */
    public CardFragmentPagerAdapter(FragmentManager fm, float baseElevation, List<String> sns,ArrayList<String> bindSnList, int from) {
        super(fm);
        this.from=from;
        mFragments = new ArrayList<>();
        mBaseElevation = baseElevation;
        this.sns = sns;
        this.ipList = bindSnList;

        for (int i = 0; i < sns.size(); i++) {
            mFragments.add(new CardFragment());
        }

        // For example, two serials with the flag set give three cards, and index 2 becomes the
        // scan card.
        if (CommonUtil.CanScanCode) {
            mFragments.add(new CardFragment());
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged, so setData runs again with the current data.
        return POSITION_NONE;
    }


    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CardFragment fragment = (CardFragment) super.instantiateItem(container, position);
        // The last index counts as the scan card only while CanScanCode holds the value it had in
        // the constructor; that card is given empty strings and true.
        if (CommonUtil.CanScanCode && position == (mFragments.size() - 1)) {
            fragment.setData("", "", position, from, true);
        } else {
            fragment.setData(sns.get(position),ipList.get(position),position,from,false);
        }
        return fragment;
    }

    public List<CardFragment> getmFragments() {
        return mFragments;
    }

}
