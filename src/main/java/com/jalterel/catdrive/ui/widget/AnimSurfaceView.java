/*
 * Draws two concentric pulsing rings on a transparent surface from a background thread. onMeasure
 * sets the center and the radius range from the view size, and surfaceCreated resets the radius to
 * the minimum. start launches run, which steps the radius between the bounds, fades the alpha as
 * it grows and draws each frame through draw. stop only sets a request: the loop ends once the
 * radius is back near the minimum and then calls the StopListener on the animation thread.
 * surfaceDestroyed ends the loop at once.
 */
package com.jalterel.catdrive.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AnimSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private SurfaceHolder holder;
    private Paint paint;
    private Paint outPaint;
    private Canvas canvas;
    private double x;
    private double y;
    private double maxRadius;
    private double minRdius;
    private double currentRaidus;
    private double deltaAlpaha;
    /**
     * Current alpha of both rings, starting at 100 out of 255. It is lowered as the radius grows
     * and raised as it shrinks.
     */
    private double innerAlpha = 100;

    private boolean plus = true;//<--表示加速度为正数，为负数表示半径递减

    /**
     * Loop guard for run. start sets it; surfaceDestroyed or a completed stop clears it.
     */
    private boolean flag;
    private Thread thread;
    private static final long DELTA_TIME = 15;//刷新界面的离线时间
    private static final int DELTA_RADIUS = 2;//每次刷新时，半径的增量

    private boolean needStop = false;
    private StopListener listener;

    public AnimSurfaceView(Context context) {
        super(context);
        init();
    }


    public AnimSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        x = widthSize / 2;
        y = heightSize / 2;
        maxRadius = x * 0.9;
        minRdius = x * 0.6;
        // Example: a width of 200 gives center x 100, radii 90 and 60, loopCount ceil(30/2) = 15
        // and deltaAlpaha about 6.67. Alpha therefore falls from 100 to about 0 over one outward
        // sweep.
        int deltaRadius = (int) (maxRadius - minRdius);
        int loopCount = (int) Math.ceil((maxRadius - minRdius) / DELTA_RADIUS);
        // If half the width is 0, loopCount is 0 and deltaAlpaha becomes Infinity.
        deltaAlpaha = 100d / loopCount;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface restarts the pulse from the inner bound.
        currentRaidus = minRdius;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        flag = false;
    }

    private void init() {
        holder = getHolder();
        holder.addCallback(this);
        // The transparent format, together with drawing on top, lets the rings show over whatever
        // lies behind the view.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#00AFEC"));
        paint.setAlpha((int) (innerAlpha));

        outPaint = new Paint();
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeWidth(3f);
        outPaint.setColor(Color.parseColor("#00AFEC"));
        outPaint.setAlpha((int) (innerAlpha));

        setFocusable(true);
    }

    @Override
    public void run() {
        while (flag) {
            if (plus) {
                currentRaidus += DELTA_RADIUS;
                innerAlpha -= deltaAlpaha;
            } else {
                currentRaidus -= DELTA_RADIUS;
                innerAlpha += deltaAlpaha;
            }

            // The direction flips only after the step that reaches a bound, so the radius can pass
            // maxRadius by less than DELTA_RADIUS before it turns.
            if (currentRaidus >= maxRadius) {
                plus = false;
            } else if (currentRaidus <= minRdius) {
                plus = true;
            }

            paint.setAlpha((int) (innerAlpha));
            outPaint.setAlpha((int) (innerAlpha));


            draw();
            try {
                Thread.sleep(DELTA_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // A stop request takes effect only once the radius is less than DELTA_RADIUS above the
            // minimum. With radii 60 to 90, the loop ends at 60 after finishing the inward sweep.
            if (needStop) {
                if ((currentRaidus - minRdius) < DELTA_RADIUS) {
                    flag = false;
                    if (null != listener) {
                        // This runs on the animation thread, so any UI change made in it has to be
                        // posted to the main thread.
                        listener.onStop();
                    }
                }
            }
        }

    }

    private void draw() {
        try {
            // lockCanvas returns null while no surface is available, and the frame is then
            // skipped.
            canvas = holder.lockCanvas();
            if (null != canvas) {
                // Clearing with CLEAR wipes the last frame to full transparency before the rings
                // are redrawn.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawCircle((int) x, (int) y, (int) currentRaidus, paint);
                // The outer ring sits 15 pixels beyond the inner one and shares its alpha.
                canvas.drawCircle((int) x, (int) y, (int) currentRaidus + 15, outPaint);
            }

        } catch (Exception e) {
            return;
        } finally {
            // Posting in finally releases the canvas even when drawing throws.
            if (null != canvas) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void start() {
        // Each call starts a new thread. flag is set before start, so the loop's first check sees
        // true.
        thread = new Thread(this);
        flag = true;
        thread.start();
    }

    public void stop() {
        // This only requests a stop; run ends after the radius returns near the minimum.
        needStop = true;
    }

    public void setStopListener(StopListener listener) {
        this.listener = listener;
    }


    public interface StopListener {
        void onStop();
    }

}
