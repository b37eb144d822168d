/*
 * Manages pager pages as fragments keyed by position. Live fragments are kept in one map and the
 * saved state of destroyed ones in another. instantiateItem and destroyItem queue adds and
 * removals on one shared transaction, which finishUpdate commits and runs at once, so these calls
 * belong between startUpdate and finishUpdate. setPrimaryItem moves the menu and visible hint to
 * the current page, while saveState and restoreState copy both maps into a Bundle and back so
 * pages keep their state across recreation.
 */
package com.jalterel.catdrive.view.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class CustomFragmentStatePagerAdapter extends PagerAdapter {
    private static final String TAG = "FragmentStatePagerAdapter";
    private static final boolean DEBUG = false;
    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction = null;
    /**
     * Maps each position to the Fragment.SavedState captured when that page was destroyed.
     */
    private Map mSavedState = new HashMap();
    /**
     * Maps each position to its live fragment; a destroyed page keeps its key with a null value.
     */
    private Map mFragments = new HashMap();
    private Fragment mCurrentPrimaryItem = null;

    public CustomFragmentStatePagerAdapter(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public void startUpdate(ViewGroup container) {
    }

    /**
     * Returns null for a position that was never instantiated or is currently destroyed.
     */
    public Fragment getFragment(int position) {
        return( Fragment )this.mFragments.get(position);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        // A cached live fragment is returned as is; a key with a null value falls through and a
        // new fragment is made.
        if(this.mFragments.containsKey(position)) {
            fragment = (Fragment)this.mFragments.get(position);
            if(fragment != null) {
                return fragment;
            }
        }
        if(this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }

        fragment = this.getItem(position);

        // State saved at destroy time is applied before the fragment is added, so the new instance
        // starts where the old one stopped.
        if(this.mSavedState.containsKey(position)) {
            Fragment.SavedState savedState = (Fragment.SavedState)this.mSavedState.get(position);
            if(savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }

        // New pages start hidden; setPrimaryItem turns the menu and hint on for the page in view.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        this.mFragments.put(position, fragment);
        this.mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if(this.mCurTransaction == null) {
            this.mCurTransaction = this.mFragmentManager.beginTransaction();
        }

        // State is saved before the removal, while the fragment is still attached to the manager.
        this.mSavedState.put(position, this.mFragmentManager.saveFragmentInstanceState(fragment));
        // The key stays with a null value, so saveState writes no f entry for it and
        // instantiateItem rebuilds it.
        this.mFragments.put(position, null);
        this.mCurTransaction.remove(fragment);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        // Nothing changes when the same page is set as primary again.
        if(fragment != this.mCurrentPrimaryItem) {
            if(this.mCurrentPrimaryItem != null) {
                this.mCurrentPrimaryItem.setMenuVisibility(false);
                this.mCurrentPrimaryItem.setUserVisibleHint(false);
            }

            if(fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.mCurrentPrimaryItem = fragment;
        }

    }

    public void finishUpdate(ViewGroup container) {
        if(this.mCurTransaction != null) {
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state. executePendingTransactions then applies the adds and removals right away,
            // before the pager looks for the fragment views.
            this.mCurTransaction.commitAllowingStateLoss();
            this.mCurTransaction = null;
            this.mFragmentManager.executePendingTransactions();
        }

    }

    public boolean isViewFromObject(View view, Object object) {
        // A page view belongs to a fragment when it is that fragment's root view.
        return((Fragment)object).getView() == view;
    }

    public Parcelable saveState() {
        Bundle state = null;
        // Saved states go under "s" plus the position, and live fragments under "f" plus the
        // position, so position 3 yields "s3" and "f3". Null is returned when neither map has
        // anything to store.
        if(this.mSavedState.size() > 0) {
            state = new Bundle();
            for(Integer i : (Set<Integer>)this.mSavedState.keySet()) {
                state.putParcelable("s" + i, (Parcelable)this.mSavedState.get(i));
            }
        }

        for(Integer i : (Set<Integer>)this.mFragments.keySet()) {
            Fragment f = (Fragment)this.mFragments.get(i);
            if(f != null) {
                if(state == null) {
                    state = new Bundle();
                }

                String key = "f" + i;
                this.mFragmentManager.putFragment(state, key, f);
            }
        }

        return state;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
        if(state != null) {
            Bundle bundle = (Bundle)state;
            bundle.setClassLoader(loader);
            this.mSavedState.clear();
            this.mFragments.clear();

            int i;
            for(String key : bundle.keySet()) {
                if(key.startsWith("s")) {
                    // The position is parsed from the text after the prefix, so "s3" restores the
                    // state for position 3.
                    i = Integer.parseInt(key.substring(1));
                    this.mSavedState.put(i, (Fragment.SavedState)bundle.getParcelable(key));
                }
            }

            for(String key : bundle.keySet()) {
                if(key.startsWith("f")) {
                    i = Integer.parseInt(key.substring(1));
                    Fragment f = this.mFragmentManager.getFragment(bundle, key);
                    if(f != null) {
                        // Restored fragments start with the menu hidden until setPrimaryItem picks
                        // the current one.
                        f.setMenuVisibility(false);
                        this.mFragments.put(i, f);
                    }
                }
            }
        }

    }
}
