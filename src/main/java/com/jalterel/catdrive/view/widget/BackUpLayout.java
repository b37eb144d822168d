/*
 * Drives the phone-to-cat backup panel. The constructor inflates backup_layout, keeps its views
 * and forwards taps on three of them to a BackLayoutOnclick given through setClick. Callers move
 * the panel between states with setStatus, which stops or starts the two animations and rewrites
 * the status and action texts. setNotbackCount stores the pending count, which shows in the badge
 * and in the NORMAL text, so call it before setStatus(NORMAL) for the text to show the new number.
 * While backing, setbackingFile puts the current file name in the status text.
 */
package com.jalterel.catdrive.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalterel.catdrive.MyApplication;
import com.jalterel.catdrive.R;
import com.nineoldandroids.animation.ObjectAnimator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  用来完成手机备份到猫的控件
 */

public class BackUpLayout extends RelativeLayout {
    /**
     * The four states are distinct powers of two, but setStatus matches only exact values: a
     * combined value such as 3 reaches no case and only resets the action text.
     */
    public static final int NORMAL = 1; //新设备要备份，但并没有开始==》显示 有几项新要备份
    public static final int GETTING = 2;  //正在获取要备份的文件==》但是不显示备份的数量
    public static final int SUCCESS = 4;//备份数据完成==》  不显示备份的数量  但是显示 备份成功
    public static final int BACKING = 8; //正在备份中==》 显示正在备份的文件

    private ImageView phoneImg;
    private FrameLayout backLl;
    private ImageView catImg;
    private ImageView backIngAniImg;
    private ImageView getingImg;
    private TextView backCountTv;
    private TextView backImeTv;
    private RelativeLayout badgeContainer, badgeContainer2;
    private BadgeView mBadgeView;
    /**
     * Spins getingImg a full turn every 2000 ms and restarts endlessly until
     * startgettIngAni(false) cancels it.
     */
    private ObjectAnimator mAnimator;
    /**
     * The spinner image, kept so it can be put back after SUCCESS replaces the image of getingImg.
     */
    private Drawable getingDrawable;
    private BackLayoutOnclick mClick;
    /**
     * Last count passed to setNotbackCount; setStatus(NORMAL) reads it to fill the pending-items
     * text.
     */
    private int backCount = 0;
    public BackUpLayout(Context context) {
        this(context,null);
    }

    public BackUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.backup_layout, this, true);
        phoneImg = (ImageView) v.findViewById(R.id.backing_phone);
        backLl = (FrameLayout) v.findViewById(R.id.ll_back);
        catImg = (ImageView) v.findViewById(R.id.backing_cat);
        backIngAniImg = (ImageView) v.findViewById(R.id.backing_animationimg);
        getingImg = (ImageView) v.findViewById(R.id.backing_geting);
        backCountTv = (TextView) v.findViewById(R.id.backing_getcounttv);
        backImeTv = (TextView) v.findViewById(R.id.backupimmediate);
        backImeTv.setVisibility(GONE);
        getingImg.setVisibility(GONE);
        // Captured here, before any setStatus call, so it holds the layout's own spinner image and
        // not the success image.
        getingDrawable = getingImg.getDrawable();
      /*创建图片备份Badge*/
        badgeContainer = (RelativeLayout) v.findViewById(R.id.BadgeView_container);
        badgeContainer2 = (RelativeLayout) v.findViewById(R.id.BadgeView_container2);
        // The badge is attached to the second container, while taps on the first container report
        // onNobackClick.
        mBadgeView = new BadgeView(context, badgeContainer2);

        mBadgeView.setBadgeBackgroundColor(Color.RED);
        mBadgeView.setBadgePosition(2);
        mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mAnimator = ObjectAnimator.ofFloat(getingImg, "rotation", 0, 360)
                .setDuration(2000);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);

        // Each of these listeners does nothing until setClick supplies a callback.
        badgeContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onNobackClick();
                }
            }
        });

        backImeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {

                    String str = MyApplication.getInstance().getString(R.string.cancelbackup);
                    String to = backImeTv.getText().toString();
                    if (TextUtils.isEmpty(to)) {
                        to = "";
                    }
                    // isCancel is true only while the text equals the cancel string that
                    // setStatus(BACKING) writes; every other setStatus call resets the text to the
                    // back-up-now string.
                    mClick.onBackImeClick(backImeTv, str.equals(to));
                }
            }
        });

        backLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.onBackClick();
                }
            }
        });
    }


    /**
     * //备份时候正在扫描备份状态判断
     *
     * @param on
     */
    public void startbackIngAni(boolean on) {
        Drawable drawable = backIngAniImg.getDrawable();
        if (on) {
            // The first call swaps in the progress drawable and starts it; a later call with on
            // true starts it again if it is not running.
            if (drawable instanceof AnimationDrawable) {
                if (!((AnimationDrawable) drawable).isRunning()) {
                    ((AnimationDrawable) drawable).start();
                }
            } else {
                backIngAniImg.setImageResource(R.drawable.backing_progress);
                Drawable progress = backIngAniImg.getDrawable();
                if (progress instanceof AnimationDrawable) {
                    ((AnimationDrawable) progress).start();
                }
            }
        } else {
            // The still frame replaces the AnimationDrawable, so the next call with on true takes
            // the else branch and reloads backing_progress from its first frame.
            backIngAniImg.setImageResource(R.mipmap.backinganimation29);
        }
    }

    /**
     * 获取备份信息时，图片旋转
     ***/

    public void startgettIngAni(boolean on) {
        if (on) {
            // The image is set again first because SUCCESS leaves the backupsuccess image in this
            // view.
            getingImg.setImageDrawable(getingDrawable);
            getingImg.setVisibility(VISIBLE);
            mAnimator.start();
        } else {
            // cancel leaves the view at whatever angle it had reached; SUCCESS resets the rotation
            // to 0 itself.
            mAnimator.cancel();
            getingImg.setVisibility(GONE);
        }
    }

    public void setStatus(int status) {
        // Every state starts from an enabled, opaque action text reading the back-up-now string;
        // only BACKING and SUCCESS change it below.
        backImeTv.setEnabled(true);
        backImeTv.setAlpha(1f);
        backImeTv.setText(MyApplication.getInstance().getString(R.string.backimmediate));
        switch (status) {
            case NORMAL:
                startbackIngAni(false);
                startgettIngAni(false);
                backCountTv.setText(MyApplication.getInstance().getString(R.string.notbacklist, backCount));
                break;
            case GETTING:
                startbackIngAni(false);
                startgettIngAni(true);
                backCountTv.setText(MyApplication.getInstance().getString(R.string.getbackinglist));
                break;
            // The status text is left as it is here; setbackingFile fills it with the name of the
            // file being backed up.
            case BACKING:
                startgettIngAni(false);
                startbackIngAni(true);
                backImeTv.setText(MyApplication.getInstance().getString(R.string.cancelbackup));
                break;
            case SUCCESS:
                startbackIngAni(false);
                startgettIngAni(false);
                backCountTv.setText(MyApplication.getInstance().getString(R.string.backSuccess));
                backImeTv.setEnabled(false);
                backImeTv.setAlpha(0.5f);
                // Reuses the spinner view, just hidden by startgettIngAni(false), to show the
                // success image, with the rotation cleared after the cancelled spin.
                getingImg.setVisibility(VISIBLE);
                getingImg.setRotation(0);
                getingImg.setImageResource(R.mipmap.backupsuccess);
                // Also zeroes backCount, so a later setStatus(NORMAL) shows 0 pending items.
                setNotbackCount(0);
                break;
        }
    }

    /**
     * 为要备份的文件，设置数量显示
     *
     * @param backCount count
     */
    public void setNotbackCount(int backCount) {
        this.backCount = backCount;
        // Zero or a negative count hides the badge; a count of 3 shows the text "3".
        if (backCount <= 0) {
            mBadgeView.hide();
        } else {
            mBadgeView.setText(backCount + "");
            mBadgeView.show();
        }
    }
    /**
     * 更改显示正在备份的文件的名字
     *
     * @param currentFileName 正在备份的文件的名字
     */
    public void setbackingFile(String currentFileName) {
        backCountTv.setText(MyApplication.getInstance().getString(R.string.backing, currentFileName));
    }

    /*
    需要传入的状态注解类
    */
    @IntDef({NORMAL, GETTING, BACKING, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {
    }

    /**
     * 点击事件回调方法
     */

    public interface BackLayoutOnclick {
        void onBackClick();

        void onNobackClick();

        void onBackImeClick(TextView backImeText, boolean isCancel);
    }

    /**
     * Later calls replace the callback; passing null makes every tap do nothing.
     */
    public void setClick(BackLayoutOnclick click) {
        mClick = click;
    }
}
