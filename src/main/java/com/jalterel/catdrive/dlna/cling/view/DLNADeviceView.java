/*
 * Presents a DLNA casting panel built from the dialog_dlna layout: a device list backed by a
 * JacenRecylerViewAdapter of DlnaDevice items, plus a playback block with play/pause, next, volume
 * and a seek bar. Hosts push state in through addDevice/removeDevice, setPlayStatus, setTotalTime,
 * setPlaySeekMax, setPlaySeek and setCurrentPlayTime. User actions go back out through the single
 * DeviceListener set by setDeviceSelectListener. Each forwarding handler checks that listener for
 * null, so taps made before one is attached are dropped. The toSeek flag is shared between the
 * seek bar callbacks and setCurrentPlayTime, so incoming time updates do not overwrite the label
 * during a drag.
 */
package com.jalterel.catdrive.dlna.cling.view;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalterel.catdrive.core.adapter.JacenRecylerViewAdapter;
import com.jalterel.catdrive.core.adapter.OnItemClickListener;
import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.dlna.cling.DeviceItem;
import com.jalterel.catdrive.dlna.cling.R;
import com.jalterel.catdrive.dlna.cling.app.DlnaApplication;
import com.jalterel.catdrive.dlna.cling.util.Utils;
import com.jalterel.catdrive.dlna.cling.vo.DlnaDevice;

import org.fourthline.cling.support.model.TransportState;

/**
 * Implements OnItemClickListener itself so the adapter can report row taps straight to
 * onItemClick.
 */
public class DLNADeviceView extends RelativeLayout implements OnItemClickListener {

    private static final String TAG = "DLNADeviceView";
    private RecyclerView mRecyclerView;
    /**
     * Holds the device rows; its data starts empty and changes only through addDevice and
     * removeDevice.
     */
    private JacenRecylerViewAdapter<DlnaDevice> mAdapter;
    private TextView mDlnaCloseTV;
    public LinearLayout contentLL;
    public LinearLayout dlnaPlayControlLL;
    public LinearLayout dlnaAudioLL;
    /**
     * Receiver for user actions in the panel; it may stay null, in which case clicks and seek
     * releases only update local UI.
     */
    private DeviceListener deviceSelectListener;
    private ImageView mDlnaTVIV;
    private ImageView mDlnaTVLightIV;
    private ImageView mDlnaAudioAddIV;
    private ImageView mDlnaAudioSubtractIV;
    private TextView changeDeviceTV;
    private TextView unConnectTV;
    private TextView mDlnaHelpTV;

    public LinearLayout dlnaOperaLL;
    private ImageButton dlnaPlayIB;
    private ImageButton dlnaNextIB;
    private TextView dlnaPlayCurrentTimeTV;
    private SeekBar dlnaPlaySeekBarSB;
    private TextView dlnaPlayTotalTimeTV;

    private TextView mDlnaDeviceNameTV;
    private TextView mDlnaStatusTV;

    private DlnaDevice dlnaDevice;


    public DLNADeviceView(Context context) {
        super(context);
        initView(context);
    }

    public DLNADeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DLNADeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setDeviceSelectListener(DeviceListener deviceSelectListener) {
        this.deviceSelectListener = deviceSelectListener;
    }


    private void initView(Context context) {
        // Inflating with attachToRoot true adds the layout's views under this RelativeLayout and
        // returns this view, so lookups on mDialogView and the plain findViewById calls below
        // search the same tree.
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_dlna, this, true);
        mRecyclerView = mDialogView.findViewById(R.id.mDeviceRecyclerView);
        mDlnaCloseTV = mDialogView.findViewById(R.id.mDlnaCloseTV);
        contentLL = mDialogView.findViewById(R.id.contentLL);
        dlnaPlayControlLL = mDialogView.findViewById(R.id.dlnaPlayControlLL);
        dlnaAudioLL = mDialogView.findViewById(R.id.dlnaAudioLL);
        mDlnaTVIV = mDialogView.findViewById(R.id.mDlnaTVIV);
        mDlnaTVLightIV = mDialogView.findViewById(R.id.mDlnaTVLightIV);
        mDlnaAudioAddIV = mDialogView.findViewById(R.id.mDlnaAudioAddIV);
        mDlnaAudioSubtractIV = mDialogView.findViewById(R.id.mDlnaAudioSubtractIV);
        mDlnaHelpTV = mDialogView.findViewById(R.id.mDlnaHelpTV);
        changeDeviceTV = findViewById(R.id.changeDeviceTV);
        unConnectTV = findViewById(R.id.unConnectTV);

        dlnaOperaLL = mDialogView.findViewById(R.id.dlnaOperaLL);
        dlnaPlayIB = mDialogView.findViewById(R.id.dlnaPlayIB);
        dlnaNextIB = mDialogView.findViewById(R.id.dlnaNextIB);
        dlnaPlayCurrentTimeTV = mDialogView.findViewById(R.id.dlnaPlayCurrentTimeTV);
        dlnaPlaySeekBarSB = mDialogView.findViewById(R.id.dlnaPlaySeekBarSB);
        dlnaPlayTotalTimeTV = mDialogView.findViewById(R.id.dlnaPlayTotalTimeTV);

        mDlnaDeviceNameTV = mDialogView.findViewById(R.id.mDlnaDeviceNameTV);
        mDlnaStatusTV = mDialogView.findViewById(R.id.mDlnaStatusTV);

        // Starts with the device list shown and the playback block hidden; this class never
        // changes dlnaOperaLL's visibility afterwards, only its padding.
        contentLL.setVisibility(VISIBLE);
        dlnaOperaLL.setVisibility(GONE);

        //设备列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registers DeviceItem under key 0 as the row definition; the adapter is created with null
        // data, so rows appear only after addDevice.
        SparseArray mItemMap = new SparseArray<>();
        mItemMap.put(0, new DeviceItem());
        mAdapter = new JacenRecylerViewAdapter<>(getContext(), null, mItemMap);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(this);


        // 拦截点击，避免穿透到下层
        contentLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mDlnaCloseTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null)
                    deviceSelectListener.closeDeviceList();
            }
        });

        dlnaPlayIB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null)
                    deviceSelectListener.playPause();
            }
        });

        mDlnaHelpTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null)
                    deviceSelectListener.onDlnaHelp();
            }
        });


        dlnaNextIB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null)
                    deviceSelectListener.playNext();
            }
        });

        // The listener learns the new position only when a drag ends, not on every progress
        // change.
        dlnaPlaySeekBarSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic setPlaySeek calls as well as for drags, so the
                // current-time label follows both; Utils.getStringTime formats the raw progress
                // value.
                dlnaPlayCurrentTimeTV.setText(Utils.getStringTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Marks a drag in progress so setCurrentPlayTime stops overwriting the label with
                // the device's reported time.
                toSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                toSeek = false;
                if (deviceSelectListener != null) {
                    // Sends the final position once; dragging from 30 to 95 fires
                    // onProgressChanged many times, but onSeek only with 95.
                    deviceSelectListener.onSeek(seekBar.getProgress());
                }
            }
        });

        changeDeviceTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null) {
                    deviceSelectListener.onDeviceChange();
                }
            }
        });

        unConnectTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null) {
                    deviceSelectListener.unConnect();
                }
            }
        });

        mDlnaAudioAddIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null) {
                    deviceSelectListener.onVolumeChange(true);
                }
            }
        });

        mDlnaAudioSubtractIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceSelectListener != null) {
                    deviceSelectListener.onVolumeChange(false);
                }
            }
        });


    }

    /**
     * 根据屏幕方向调整布局
     *
     * @param newConfig
     */
    public void onConfigurationChanged(int newConfig) {
        // Params are rebuilt from scratch on each call, so an alignment rule from the previous
        // orientation is not carried over; the argument is compared with
        // Configuration.ORIENTATION_PORTRAIT.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (newConfig == Configuration.ORIENTATION_PORTRAIT) {
            mDlnaTVIV.setImageResource(R.mipmap.dlna_icon_tv_portrait);
            mDlnaTVLightIV.setImageResource(R.mipmap.dlna_light_portrait);
            // Portrait adds 90 sp of top padding, converted to pixels, to the playback block;
            // landscape removes it.
            dlnaOperaLL.setPadding(0, sp2px(getContext(), 90), 0, 0);
            params.width = LayoutParams.MATCH_PARENT;
            // Portrait docks the panel at the bottom at half the screen height; with heightPixels
            // 1920 the panel is 960 px tall.
            params.height = DlnaApplication.heightPixels / 2;
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            mDlnaTVIV.setImageResource(R.mipmap.dlna_icon_tv_landscape);
            mDlnaTVLightIV.setImageResource(R.mipmap.dlna_light_landscape);
            dlnaOperaLL.setPadding(0, 0, 0, 0);
            // Any non-portrait value docks it on the right and uses half of heightPixels as its
            // width, e.g. 960 px for 1920.
            params.width = DlnaApplication.heightPixels / 2;
            params.height = LayoutParams.MATCH_PARENT;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        contentLL.setLayoutParams(params);

        invalidate();//强制刷新
    }

    public void addDevice(DlnaDevice device) {
        // Removing first keeps a device from appearing twice: if removeData found it (any index
        // other than -1), the new object goes back at that index so the list order stays stable;
        // otherwise it is appended.
        int pos = mAdapter.removeData(device);
        if (pos != -1)
            mAdapter.addData(device, pos);
        else
            mAdapter.addData(device);
        LogUtils.i(TAG, "addDevice = " + mAdapter.getItemCount());
    }

    private int sp2px(Context context, float spValue) {
        // Returns 0 without a context instead of failing.
        if (context == null) {
            return 0;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel; 90 sp at a scaledDensity of
        // 2.0 gives 180.5, which is cast to 180.
        return (int) (spValue * fontScale + 0.5f);
    }


    public void removeDevice(DlnaDevice device) {
        // The returned index is not needed here; the item count is logged only for tracing.
        mAdapter.removeData(device);
        LogUtils.i(TAG, "removeDevice = " + mAdapter.getItemCount());
    }


    public void setDeviceName(DlnaDevice device) {
        // Reads the friendly name through the wrapped Cling device, so the device and its details
        // must be non-null.
        mDlnaDeviceNameTV.setText(device.getDevice().getDetails().getFriendlyName());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Selection happens only when a listener is attached; without one, a tap changes neither
        // the name label nor the selection marks.
        if (deviceSelectListener != null) {
            deviceSelectListener.onDeviceSelected(mAdapter.getData(position));
            setDeviceName(mAdapter.getData(position));
            // Marks exactly the tapped row as selected, clears all others, then redraws the whole
            // list.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                mAdapter.getData(i).setSelect(position == i);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void clearDeviceSelect() {
        // Clears every selection mark without calling the listener.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            mAdapter.getData(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setCurrentPlayTime(String currentPlayTime) {
        // Ignored while the user is dragging, so the label keeps showing the dragged position
        // until the drag ends.
        if (!toSeek) {
            dlnaPlayCurrentTimeTV.setText(currentPlayTime);
        }
    }

    public void setTotalTime(String totalTime) {
        dlnaPlayTotalTimeTV.setText(totalTime);
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private boolean toSeek = false;

    /**
     * Maps the Cling transport state to the status text, the play button icon and the visibility
     * of the control block; a null state would throw from the switch.
     */
    public synchronized void setPlayStatus(TransportState transportState) {
        switch (transportState) {
            // While playing, the button shows the pause icon, so a tap means pause; paused states
            // show the play icon.
            case PLAYING:
                mDlnaStatusTV.setText(R.string.dlna_status_play);
                dlnaPlayIB.setImageResource(R.mipmap.dlna_video_pause);
                dlnaPlayControlLL.setVisibility(VISIBLE);
                break;
            case PAUSED_PLAYBACK:
            case PAUSED_RECORDING:
                mDlnaStatusTV.setText(R.string.dlna_status_pause);
                dlnaPlayIB.setImageResource(R.mipmap.dlna_video_play);
                dlnaPlayControlLL.setVisibility(VISIBLE);
                break;
            // Stopped and no-media states also hide the play control block.
            case STOPPED:
                mDlnaStatusTV.setText(R.string.dlna_status_finish);
                dlnaPlayIB.setImageResource(R.mipmap.dlna_video_play);
                dlnaPlayControlLL.setVisibility(GONE);
                break;
            case NO_MEDIA_PRESENT:
                mDlnaStatusTV.setText(R.string.dlna_status_fault);
                dlnaPlayIB.setImageResource(R.mipmap.dlna_video_play);
                dlnaPlayControlLL.setVisibility(GONE);
                break;
            // Any other state only sets the connected text and leaves the button icon and control
            // visibility as they were.
            default:
                mDlnaStatusTV.setText(R.string.dlna_status_connect);
                break;
        }
    }

    /**
     * Max and progress use whatever unit the host chooses; onSeek and getPlayCurrentTime report
     * values in that same unit.
     */
    public void setPlaySeekMax(int max) {
        dlnaPlaySeekBarSB.setMax(max);
    }

    public void setPlaySeek(int seek) {
        dlnaPlaySeekBarSB.setProgress(seek);
    }

    /**
     * During a drag this is the dragged position, not the last value passed to setPlaySeek.
     */
    public long getPlayCurrentTime() {
        return dlnaPlaySeekBarSB.getProgress();
    }


    /**
     * Callbacks for user actions in the panel, each invoked from a view click or seek-bar handler
     * on the UI thread.
     */
    public interface DeviceListener {


        void closeDeviceList();

        void playPause();

        void onDeviceChange();

        void unConnect();

        void onDlnaHelp();

        void playNext();

        /**
         * Receives the adapter item at the tapped position, before the name label and selection
         * marks are updated.
         */
        void onDeviceSelected(DlnaDevice device);

        /**
         * True for the add button, false for the subtract button.
         */
        void onVolumeChange(boolean isAdd);

        /**
         * Gets the seek bar progress at the end of a drag.
         */
        void onSeek(int seek);
    }

}
