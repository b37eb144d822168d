/*
 * Full-screen camera scanner that reads a QR code and returns its text to the calling activity.
 * onCreate reads optional intent extras for the tip and title text, calls CameraManager.init, and
 * wires up the back button and the torch toggle. 300 ms later it moves the torch button and the
 * tip to line up with the framing rectangle. The camera opens only once a surface exists: onResume
 * either calls initCamera at once or waits for surfaceCreated, and initCamera then creates the
 * CaptureActivityHandler. onPause stops that handler and closes the camera. handleDecode vibrates,
 * sets the result and finishes. scanningImage decodes a QR code from an image file instead of the
 * camera.
 */
package com.jalterel.catdrive.qrcode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalterel.catdrive.core.base.BaseActivity;
import com.jalterel.catdrive.core.titlebar.CommTitleBar;
import com.jalterel.catdrive.core.titlebar.SimpleTitleBarClick;
import com.jalterel.catdrive.qrcode.R;
import com.jalterel.catdrive.qrcode.camera.CameraManager;
import com.jalterel.catdrive.qrcode.decoding.CaptureActivityHandler;
import com.jalterel.catdrive.qrcode.decoding.InactivityTimer;
import com.jalterel.catdrive.qrcode.decoding.RGBLuminanceSource;
import com.jalterel.catdrive.qrcode.view.ViewfinderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Key under which handleDecode puts the scanned text in the result Intent's extras.
     */
    public final static String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    /**
     * Created in initCamera and set back to null in onPause, so getHandler can return null before
     * the camera opens or after a pause.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to decide whether
     * the camera can be opened straight away.
     */
    private boolean hasSurface;
    /**
     * Reset to null with characterSet on each onResume; these are the values initCamera hands to a
     * new handler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Holds the bitmap from the last scanningImage call.
     */
    private Bitmap scanBitmap;
    private CommTitleBar mTitleBar;

    private ImageView mLightImg;

    private LinearLayout tipLayout;
    private TextView tipTitleTv;
    private TextView tipLabelTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_content);
        mTitleBar = (CommTitleBar) findViewById(R.id.titleBar);

        mLightImg = (ImageView) findViewById(R.id.light);

        tipLayout = (LinearLayout) findViewById(R.id.tipLayout);
        tipTitleTv = (TextView) findViewById(R.id.tipTitleTv);
        tipLabelTv = (TextView) findViewById(R.id.tipLabelTv);
        // The "scantiplabel" extra goes into tipLabelTv, and the scancodetip string is used when
        // it is missing or empty. The "scantiptitle" extra fills tipTitleTv, which is hidden when
        // that extra is empty.
        String tipTitle = getIntent().getStringExtra("scantiplabel");
        tipTitle = TextUtils.isEmpty(tipTitle)?getString(R.string.scancodetip):tipTitle;
        tipLabelTv.setText(tipTitle);

        String titleLabel = getIntent().getStringExtra("scantiptitle");
        if (TextUtils.isEmpty(titleLabel)) {
            tipTitleTv.setVisibility(View.GONE);
        } else {
            tipTitleTv.setText(titleLabel);
        }


        String titleStr = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(titleStr)) {
            mTitleBar.setCommTitleText(titleStr);
        } else {
            mTitleBar.setCommTitleText(R.string.scancode2bindcatdrive);
        }


        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        mTitleBar.setOnClick(new SimpleTitleBarClick() {
            @Override
            public void onLeftClick() {
                super.onLeftClick();
                finish();
            }
        });

        // Must come before the CameraManager.get() calls in the torch listener, the delayed layout
        // runnable and initCamera.
        CameraManager.init(getApplication());

        mLightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                CameraManager cameraManager = CameraManager.get();
                // Does nothing when get() returns null. Otherwise it flips the torch and sets the
                // icon of the other state, so closing the light shows light_open.
                if (cameraManager != null) {
                    if (cameraManager.isLightOpen()) {
                        cameraManager.CloseLight();
                        mLightImg.setImageResource(R.mipmap.light_open);
                    } else {
                        cameraManager.OpenLight();
                        mLightImg.setImageResource(R.mipmap.light_close);
                    }
                }
            }
        });

        // If the framing rect is null when this runs, both views keep their current layout params.
        mLightImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
                Rect rect = CameraManager.get().getFramingRect();
                if (rect!=null) {
                    // For example, a rect bottom of 800, a rect height of 400 and an image height
                    // of 60 give 800-60-20 = 720, so the button ends 20 px above the frame's
                    // bottom edge.
                    layoutParams.topMargin = rect.bottom - mLightImg.getHeight()-rect.height()/20;
                    mLightImg.setLayoutParams(layoutParams);

                    FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // The tip block starts at the frame's bottom edge and spans the full width.
                    layoutParams1.topMargin=rect.bottom;
                    tipLayout.setLayoutParams(layoutParams1);
                }
            }
        },300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // surface已经创建，直接开启camera
            initCamera(surfaceHolder);
        } else {
            // surfaceCreated will then open the camera once the surface exists.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        vibrate = true;
    }

    public Result scanningImage(String path) {
        if (TextUtils.isEmpty(path))
            return null;
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); // 设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight and returns null, so scanBitmap is
        // null until the second decode.
        options.inJustDecodeBounds = true; // 先获取原大小
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // Aims for a height of about 200 px: an image 1000 px tall gives 5, and the decoder may
        // round this down to a power of two.
        int sampleSize = (int) (options.outHeight / (float) 200);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1; // 如果200 > outHeight, sampleSize = 0
        scanBitmap = BitmapFactory.decodeFile(path, options);
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // No code found, a bad checksum and a bad format are each printed and end in a null
            // return, the same as an empty path.
            Result result = reader.decode(bitmap1, hints);
            return result;
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Setting the handler to null afterwards lets initCamera build a fresh one on the next
            // resume, since it only creates a handler when the field is null.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager != null) {
            // Releases the camera; onResume opens it again through initCamera, either directly or
            // by way of surfaceCreated.
            cameraManager.closeDriver();
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Handles the scan result and returns it to the caller.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        // Empty text shows a toast and sets no result, so the caller gets the default
        // RESULT_CANCELED, but the activity still finishes.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_EXTRA_KEY_QR_SCAN, resultString);
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If opening fails with an IOException or RuntimeException, the method returns before
            // any handler is made, so no scanning happens until the next resume.
            CameraManager.get().openDriver(surfaceHolder);

            if (CameraManager.get().isSupportLight()) {
                mLightImg.setVisibility(View.VISIBLE);
                if (CameraManager.get().isLightOpen()) {
                    mLightImg.setImageResource(R.mipmap.light_close);
                } else {
                    mLightImg.setImageResource(R.mipmap.light_open);
                }
            } else {
                mLightImg.setVisibility(View.GONE);
            }
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Creates a handler only when there is none, so calls from both onResume and
        // surfaceCreated cannot make a second one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated after a loss of the surface opens the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera at once.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    private void playBeepSoundAndVibrate() {
        // Vibrates for 200 ms only while the vibrate flag is true; onResume sets it to true.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        // Rewinds the player to the start so that the next start() plays the sound from the
        // beginning.
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

}
