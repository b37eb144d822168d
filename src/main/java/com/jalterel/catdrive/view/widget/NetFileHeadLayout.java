/*
 * Builds the title bar of the net-disk home screen from netfile_head_layout: a title with a
 * dropdown image, an alternate centred title, a right icon, a task-list button with a red count
 * badge, and a back button. Clicks on the four clickable areas go to this layout's onClick, which
 * turns each view id into one of the position strings and forwards it to the single OnClick
 * listener. A double tap on the layout itself is caught by a GestureDetector and sent to the same
 * listener. The setters take the same position strings to choose which child they change.
 */
package com.jalterel.catdrive.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalterel.catdrive.R;
import com.jalterel.catdrive.util.GlideUtils;
import com.jalterel.catdrive.utils.LogUtils;

/**
 * 网盘首页的head
 */
public class NetFileHeadLayout extends RelativeLayout implements View.OnClickListener {

    private TextView titleTv;
    private TextView centerTv;
    private LinearLayout titleLL;
    private ImageView rightImg;
    private FrameLayout taskFL;
    private BadgeView mBadgeView;
    private FrameLayout imgFL;
    private ImageView taskImg;
    private FrameLayout backFl;
    private ImageView xlImg;

    /**
     * Single listener for both clicks and double taps; stays null until setOnClick, and clicks are
     * then only logged.
     */
    private OnClick mOnClick;
    public static final String TITLE = "title";
    public static final String CENTER = "center";
    public static final String RIGHT = "right";
    public static final String BACK = "back";
    public static final String TASK = "task";

    /**
     * Zero or a negative count hides the badge; 3, for example, shows the text "3".
     */
    public void setTaskCount(int count) {
        if (count <= 0) {
            mBadgeView.hide();
        } else {
            mBadgeView.setText(count + "");
            mBadgeView.show();
        }
    }

    /**
     * For the TITLE position the right icon is also switched: the music icon when the title is the
     * my_musics string, the upload icon for any other title. The text is then resolved and set
     * through the String overload.
     */
    public void setTitleText(int id, String position) {
        if (position.equals(TITLE)) {
            if (id == R.string.my_musics) {
                setRightImgBg(R.mipmap.yinyue);
            } else {
                setRightImgBg(R.mipmap.shangchuan_maopan);
            }
        }
        String text = getContext().getString(id);
        setTitleText(text, position);
    }

    public void setPlayImg(boolean w) {
        if (w) {
            // The cast requires the layout to have been created with an Activity context.
            GlideUtils.getInstance().loadMusicPlayImg((Activity) getContext(), rightImg);
        } else {
            // Clearing Glide first cancels any pending load into rightImg, so it cannot overwrite
            // the static icon set next.
            Glide.clear(rightImg);
            rightImg.setImageResource(R.mipmap.yinyue);
        }
    }

    /**
     * Only TITLE and CENTER change text; other positions are ignored.
     */
    public void setTitleText(String text, String position) {
        if (position.equals(TITLE)) {
            titleTv.setText(text);
        } else if (position.equals(CENTER)) {
            centerTv.setText(text);
        }
    }

    public void setRightImgBg(int id) {
        rightImg.setImageResource(id);
    }

    /**
     * CENTER and BACK treat the value as a switch between two groups: for CENTER, GONE shows the
     * title and dropdown image and hides the centred text, and any other value does the reverse;
     * for BACK, GONE hides the back button and shows the task button, and any other value swaps
     * them. RIGHT applies the value directly. TITLE and TASK have no case and change nothing.
     */
    public void setVisiable(int visiable, String position) {
        switch (position) {
            case CENTER:
                if (visiable == View.GONE) {
                    titleTv.setVisibility(View.VISIBLE);
                    xlImg.setVisibility(View.VISIBLE);
                    centerTv.setVisibility(View.GONE);
                } else {
                    titleTv.setVisibility(View.GONE);
                    xlImg.setVisibility(View.GONE);
                    centerTv.setVisibility(View.VISIBLE);
                }
                break;
            case RIGHT:
                imgFL.setVisibility(visiable);
                break;
            case BACK:
                if (visiable == View.GONE) {
                    backFl.setVisibility(View.GONE);
                    taskFL.setVisibility(VISIBLE);
                } else {
                    backFl.setVisibility(View.VISIBLE);
                    taskFL.setVisibility(GONE);
                }
                break;
        }
    }

    public NetFileHeadLayout(Context context) {
        this(context, null);
    }

    public NetFileHeadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetFileHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.netfile_head_layout, this, true);
        titleTv = (TextView) view.findViewById(R.id.netfilehead_title);
        centerTv = (TextView) view.findViewById(R.id.centertitle);
        rightImg = (ImageView) view.findViewById(R.id.netfilehead_img);
        taskImg = (ImageView) view.findViewById(R.id.taskiv);
        xlImg = (ImageView) view.findViewById(R.id.xialaimg);
        titleLL = (LinearLayout) view.findViewById(R.id.netfilehead_titlelayout);
        taskFL = (FrameLayout) view.findViewById(R.id.netfilehead_tasklist);
        imgFL = (FrameLayout) view.findViewById(R.id.netfilehead_upload);
        backFl = (FrameLayout) view.findViewById(R.id.fl_more_back);
        // Badge is attached to the task frame, so setTaskCount draws its number over that button.
        mBadgeView = new BadgeView(context, taskFL);
        mBadgeView.setBadgeBackgroundColor(Color.RED);
        // 2: top-right badge position
        mBadgeView.setBadgePosition(2);
        mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        titleLL.setOnClickListener(this);
        taskFL.setOnClickListener(this);
        imgFL.setOnClickListener(this);
        backFl.setOnClickListener(this);

        // The listener check happens at tap time, so a listener set after construction still
        // receives double taps.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                if (mOnClick != null)
                    mOnClick.onDoubleClick();

                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (mOnClick == null) {
            LogUtils.LogE("CatDiskSelectLayout无点击事件");
            return;
        }
        // Each clickable id maps to one position constant; ids without a case fall to default and
        // are ignored.
        switch (v.getId()) {
            case R.id.netfilehead_titlelayout://标题栏
                mOnClick.onClick(v, TITLE);
                break;
            case R.id.netfilehead_tasklist://任务列表
                mOnClick.onClick(v, TASK);
                break;
            case R.id.fl_more_back://后退
                mOnClick.onClick(v, BACK);
                break;
            case R.id.netfilehead_upload://右侧图标
                mOnClick.onClick(v, RIGHT);
                break;
            default://无点击事件
        }
    }

    public void setOnClick(OnClick click) {
        mOnClick = click;
    }

    private GestureDetector mGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture, so the detector also receives the later events
        // it needs to recognise a double tap.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    public interface OnClick {

        void onClick(View v, String position);

        void onDoubleClick();
    }
}
