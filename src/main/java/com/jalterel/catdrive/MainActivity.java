/*
 * Hosts five tab fragments in one container and switches between them with hide and show, so each
 * tab keeps its state once created. Each fragment is added with the tag "tab" plus its index,
 * which lets onCreate find the fragments the system restores after recreation and hide them before
 * a tab is chosen. mCurrentFragment tracks the visible tab; it drives Back handling and the
 * skipping of repeat taps. User details and drive state arrive later through callbacks and
 * main-thread EventBus handlers. They reach the tabs through giveUserInfo and through the enabled
 * flags on the radio buttons.
 */
package com.jalterel.catdrive;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalterel.catdrive.base.APPBaseActivity;
import com.jalterel.catdrive.bean.UserInfoBean;
import com.jalterel.catdrive.bean.net.RespCatHDState;
import com.jalterel.catdrive.core.http.vo.BaseResp;
import com.jalterel.catdrive.core.http.vo.ErrorBean;
import com.jalterel.catdrive.projo.eventbus.CatHDStateMessage;
import com.jalterel.catdrive.projo.eventbus.CatHdResetMessage;
import com.jalterel.catdrive.projo.eventbus.ChangeUseInfoMsg;
import com.jalterel.catdrive.projo.eventbus.MusicServiceMessgae;
import com.jalterel.catdrive.ui.fragment.MeFragment;
import com.jalterel.catdrive.util.AlertList;
import com.jalterel.catdrive.util.CatOperatInterface;
import com.jalterel.catdrive.util.CatOperateUtils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.UiUtlis;
import com.jalterel.catdrive.view.fragment.MainAllFileFragment;
import com.jalterel.catdrive.view.fragment.NewPhotowallFragment;
import com.jalterel.catdrive.view.fragment.NewShareFragment3;
import com.jalterel.catdrive.view.fragment.RecentlyFragment;
import com.jalterel.catdrive.view.playmusic.PlayService;
import com.jalterel.catdrive.view.service.SynchronizeService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a bottom tab bar over the drive's home, recent files, photo wall, family share
 * circle and "me". The "setfragment" extra picks the first tab (1 home, 2 me). On start it checks
 * the drive's disk, fetches the user's details for the tabs that show them, starts the service's
 * connection-state poll and runs the start-up popups (app update, firmware update, server
 * popups) one after another.
 */
public class MainActivity extends APPBaseActivity {

    /**
     * Tab indexes; they also form the fragment tags ("tab" + index), so changing them changes
     * which restored fragments are found.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_RECENTLY = 1;
    private static final int TAB_PHOTO = 2;
    private static final int TAB_SHARE = 3;
    private static final int TAB_ME = 4;

    private View mBottomLayout;
    private RadioGroup mRadioGroup;
    private RadioButton mPhotoRb, mShareRb;

    private MainAllFileFragment mMainAllFileFragment;
    private RecentlyFragment mRecentlyFragment;
    private NewPhotowallFragment mPhotowallFragment;
    private NewShareFragment3 mShareFragment;
    private MeFragment mMeFragment;
    /**
     * The fragment now shown; null until the first showTab call.
     */
    private Fragment mCurrentFragment;

    /**
     * Latest known user details; null until getUserInfo or a ChangeUseInfoMsg supplies them.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBottomLayout = findViewById(R.id.main_bottom);
        mRadioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);
        mPhotoRb = (RadioButton) findViewById(R.id.rb_photo);
        mShareRb = (RadioButton) findViewById(R.id.rb_share);
        // Registered before check() below, because the initial tab is shown through this listener.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        showTab(TAB_HOME);
                        break;
                    case R.id.rb_recently:
                        showTab(TAB_RECENTLY);
                        break;
                    case R.id.rb_photo:
                        showTab(TAB_PHOTO);
                        break;
                    case R.id.rb_share:
                        showTab(TAB_SHARE);
                        break;
                    case R.id.rb_me:
                        showTab(TAB_ME);
                        break;
                    default:
                        break;
                }
            }
        });
        // After recreation the fragment manager already holds the old tab fragments. They are
        // picked up by tag so showTab reuses them instead of adding duplicates. All of them are
        // hidden, because mCurrentFragment starts null and showTab would not hide the one shown
        // before.
        if (savedInstanceState != null) {
            mMainAllFileFragment = (MainAllFileFragment) findTab(TAB_HOME);
            mRecentlyFragment = (RecentlyFragment) findTab(TAB_RECENTLY);
            mPhotowallFragment = (NewPhotowallFragment) findTab(TAB_PHOTO);
            mShareFragment = (NewShareFragment3) findTab(TAB_SHARE);
            mMeFragment = (MeFragment) findTab(TAB_ME);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int tab = TAB_HOME; tab <= TAB_ME; tab++) {
                Fragment restored = findTab(tab);
                if (restored != null) {
                    transaction.hide(restored);
                }
            }
            // Committed at once so the hides are applied before check() shows the chosen tab.
            transaction.commitNowAllowingStateLoss();
        }
        // 1: home, 2: me
        int setfragment = getIntent().getIntExtra("setfragment", 1);
        // Any value other than 2, including the default 1, selects home; the tab itself is shown
        // by the listener set above.
        mRadioGroup.check(setfragment == 2 ? R.id.rb_me : R.id.rb_home);

        // These calls only start the work; their results arrive later through callbacks and
        // events.
        checkCatHDState();
        getUserInfo();
        UiUtlis.intentService(this, SynchronizeService.class, SynchronizeService.ACTION_CONNECTSTATE, null);
        startService(new Intent(this, PlayService.class));
        showNextAlert();
    }

    /**
     * Shows the tab's fragment, creating it on first use, and hides the one shown before.
     */
    private void showTab(int tab) {
        Fragment fragment;
        switch (tab) {
            case TAB_RECENTLY:
                if (mRecentlyFragment == null) mRecentlyFragment = new RecentlyFragment();
                fragment = mRecentlyFragment;
                break;
            case TAB_PHOTO:
                if (mPhotowallFragment == null) mPhotowallFragment = new NewPhotowallFragment();
                fragment = mPhotowallFragment;
                break;
            case TAB_SHARE:
                if (mShareFragment == null) mShareFragment = new NewShareFragment3();
                fragment = mShareFragment;
                break;
            case TAB_ME:
                if (mMeFragment == null) mMeFragment = new MeFragment();
                fragment = mMeFragment;
                break;
            case TAB_HOME:
            default:
                if (mMainAllFileFragment == null) mMainAllFileFragment = new MainAllFileFragment();
                fragment = mMainAllFileFragment;
                break;
        }
        // Tapping the tab already shown does nothing: no transaction is made and giveUserInfo is
        // not called.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment made earlier stays added while hidden, so it is only shown again; a new one
        // is added with its tag so a later recreation can find it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, "tab" + tab);
        }
        // Runs synchronously, so isAdded reflects this change on the next tap; allowing state loss
        // avoids an exception when the commit comes after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        mCurrentFragment = fragment;
        // A share or me tab that now has a view receives the details already fetched.
        giveUserInfo();
    }

    /**
     * Uses the same tags as showTab; returns null for a tab never added.
     */
    private Fragment findTab(int tab) {
        return getSupportFragmentManager().findFragmentByTag("tab" + tab);
    }

    /**
     * Null until the photo tab has been opened once or restored.
     */
    public NewPhotowallFragment getImageFragment() {
        return mPhotowallFragment;
    }

    /**
     * Shows the tab bar again, with the bottom area it sits in; a drive folder's root calls it.
     */
    public void setRadioGroupVisiable() {
        mBottomLayout.setVisibility(View.VISIBLE);
        mRadioGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tab bar while a sub-folder is open.
     */
    public void setRadioGroupGone() {
        // Unlike setRadioGroupVisiable, this leaves the bottom area visible.
        mRadioGroup.setVisibility(View.GONE);
    }

    /**
     * Hides the whole bottom area the tab bar sits in.
     */
    public void setBottomGone() {
        // Leaves the tab bar's own visibility as it is; setRadioGroupVisiable shows both again.
        mBottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Each tab decides what Back does: leave its edit mode, or go home on a second press.
        if (mCurrentFragment == mMainAllFileFragment && mMainAllFileFragment != null) {
            mMainAllFileFragment.back();
        } else if (mCurrentFragment == mRecentlyFragment && mRecentlyFragment != null) {
            mRecentlyFragment.back();
        } else if (mCurrentFragment == mPhotowallFragment && mPhotowallFragment != null) {
            mPhotowallFragment.back();
        } else if (mCurrentFragment == mShareFragment && mShareFragment != null) {
            mShareFragment.back();
        } else if (mCurrentFragment == mMeFragment && mMeFragment != null) {
            mMeFragment.back();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Asks the drive for its disk state and tells the tabs: an error code such as -50004 shows
     * their warning bar, an empty code the normal state.
     */
    private void checkCatHDState() {
        CatOperateUtils.GetCatHDState(this, TAG, FileManager.userUrl, FileManager.getCatSn(), new CatOperatInterface.GetCatHDCallBack() {
            @Override
            public void onError(ErrorBean errorBean) {
                // Only the error's code is carried; onSuccess posts a message with no code set.
                CatHDStateMessage message = new CatHDStateMessage();
                message.code = errorBean.getCode();
                EventBus.getDefault().post(message);
            }

            @Override
            public void onSuccess(BaseResp<RespCatHDState> respCatHDStateBean) {
                EventBus.getDefault().post(new CatHDStateMessage());
            }
        });
    }

    private void getUserInfo() {
        // A failed fetch is ignored; the tabs keep what they have until a ChangeUseInfoMsg
        // arrives.
        CatOperateUtils.getUserInfo(TAG, new CatOperatInterface.getUserInfoCallback() {
            @Override
            public void onReturnSuccess(UserInfoBean userInfo) {
                // Stored so that tabs created later get the details through showTab's giveUserInfo
                // call.
                mUserInfoBean = userInfo;
                giveUserInfo();
            }

            @Override
            public void onError(ErrorBean errorBean) {
            }
        });
    }

    /**
     * The share circle and "me" tabs take the user's details once they are known and their view
     * exists.
     */
    private void giveUserInfo() {
        if (mUserInfoBean == null) {
            return;
        }
        // A fragment without a view is skipped; it receives the details when showTab next calls
        // this method.
        if (mShareFragment != null && mShareFragment.getView() != null) {
            mShareFragment.setUserInfoBean(mUserInfoBean);
        }
        if (mMeFragment != null && mMeFragment.getView() != null) {
            mMeFragment.setUserInfoBean(mUserInfoBean);
        }
    }

    /**
     * Runs the start-up popups in AlertList's order. A stage with nothing to show, a dismissed
     * popup or a failed check moves on to the next stage; 99 asks for the next server popup; 1
     * means an update popup is showing and its buttons go on.
     */
    private void showNextAlert() {
        // AlertList.alertIndex is static and picks the current stage; only the callbacks below
        // advance it.
        AlertList.showNextAlert(this, new CatOperatInterface.DialogCallback() {
            @Override
            public void onCancel(int state) {
                // A callback may arrive while the screen is closing; no further popup is started
                // then.
                if (isFinishing()) {
                    return;
                }
                switch (state) {
                    case 0:
                    case 2:
                        // Stages run 0, 1 and 2, and the index is raised only while it is below 2,
                        // so the chain stops after the last stage. Example: dismissing at index 1
                        // gives 2 and one more call; at 2, nothing follows.
                        if (AlertList.alertIndex < 2) {
                            AlertList.alertIndex++;
                            showNextAlert();
                        }
                        break;
                    // The index stays the same, so the same stage shows its next popup.
                    case 99:
                        showNextAlert();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError() {
                // A failed check moves on under the same limit of index 2 as a dismissal.
                if (!isFinishing() && AlertList.alertIndex < 2) {
                    AlertList.alertIndex++;
                    showNextAlert();
                }
            }
        });
    }

    /**
     * While the disk is not in order the photo wall and share circle, which read from it, cannot
     * be opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatHdResetMessage message) {
        // Both buttons follow the same flag; home, recent and me stay usable whatever the disk
        // state.
        mPhotoRb.setEnabled(message.isNormal);
        mShareRb.setEnabled(message.isNormal);
    }

    /**
     * The user's details changed elsewhere (for example the phone number); the tabs showing them
     * get the new ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeUseInfoMsg message) {
        // Replacing the stored details means tabs created later also get the new ones.
        mUserInfoBean = message.getInfoBean();
        giveUserInfo();
    }

    /**
     * The music player found no PlayService (it was stopped): it is started again for the next
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicServiceMessgae message) {
        startService(new Intent(this, PlayService.class));
    }
}
