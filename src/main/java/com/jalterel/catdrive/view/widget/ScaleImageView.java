/*
 * An ImageView that, once given the source image size, takes its height from its width in the
 * image's aspect ratio; otherwise it measures like a plain ImageView.
 */
package com.jalterel.catdrive.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 可根据图片大小设置自身宽高的imageview
 * 传入原图大小后， 设置的宽自定义(不可设为wrap_content), 高设为wrap_content 即可根据宽度来自动计算高度.
 * 未传入原图大小时按普通ImageView测量
 */
@SuppressLint("AppCompatCustomView")
public class ScaleImageView extends ImageView{
    private int initWidth;//初始化默认宽度，原图宽
    private int initHeight;//初始化默认高度，原图高

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitSize(int w, int h) {// 通过该方法传入默认图的宽高
        this.initWidth = w;
        this.initHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must be positive. While either is zero the default measurement is used, which
        // also avoids dividing by zero.
        if (initWidth > 0 && initHeight > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);//获得宽度(自定义的)
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            float proportion = (float) initHeight / (float) initWidth;//图片高宽比例
            if (width > 0) {
                // Example: a 400x300 source gives a proportion of 0.75, so a width of 800 yields a
                // height of 600. A zero width keeps the height size from the spec.
                height = (int) (width * proportion);//高度就按照原图比例来算
            }
            // The spec modes are ignored here, so an exact height from the layout is overridden by
            // the ratio.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
