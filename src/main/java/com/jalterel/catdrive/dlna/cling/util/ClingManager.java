/*
 * Acts as a DLNA control point on top of the Cling UPnP stack. bindService binds
 * AndroidUpnpService, and once connected the registry listener reports MediaRenderer devices to
 * the ScanCallBack. setSelectDevice then caches the chosen renderer's AVTransport and
 * RenderingControl services. Each playback or volume method wraps one of those services in a Cling
 * action callback and executes it through the control point, and results arrive later in the
 * overridden success, received or failure methods. Calls therefore go in the order bindService,
 * connection, setSelectDevice, actions, and then onDestroy to detach the listener and unbind.
 */
package com.jalterel.catdrive.dlna.cling.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.jalterel.catdrive.core.util.LogUtils;
import com.jalterel.catdrive.dlna.cling.vo.DlnaDevice;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.avtransport.callback.GetMediaInfo;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.igd.callback.GetStatusInfo;
import org.fourthline.cling.support.model.Connection;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.item.VideoItem;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;
import org.seamless.util.MimeType;

public class ClingManager {
    private static final String TAG = "ClingManager";
    /**
     * These service and device types are matched in the UDA namespace; DMR_DEVICE_TYPE decides
     * which discovered devices reach the ScanCallBack.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL_SERVICE = new UDAServiceType("RenderingControl");
    public static final DeviceType DMR_DEVICE_TYPE = new UDADeviceType("MediaRenderer");
    /**
     * Opening of the DIDL-Lite document that createItemMetadata wraps around each item; it
     * declares the namespaces for the dc and upnp elements written later.
     */
    private static final String DIDL_LITE_HEADER =
            "<?xml version=\"1.0\"?><DIDL-Lite "
                    + "xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                    + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
                    + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" "
                    + "xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">";
    private static final String DIDL_LITE_FOOTER = "</DIDL-Lite>";
    /**
     * Set in onServiceConnected and cleared on disconnect. While it is null, each action method
     * throws a NullPointerException inside its try, and that exception is only printed or passed
     * to the listener.
     */
    private AndroidUpnpService upnpService;
    /**
     * playService (AVTransport) and controlService (RenderingControl) are resolved once in
     * setSelectDevice; transport actions use the first, and volume and status actions use the
     * second.
     */
    private Service playService;
    private Service controlService;
    /**
     * Created with the manager, so the same instance that is added on connect is the one removed
     * in onDestroy.
     */
    private BrowseRegistryListener registryListener = new BrowseRegistryListener();
    private Device selectDevice;
    /**
     * Must be set before devices are reported, because deviceAdded and deviceRemoved call it
     * without a null check.
     */
    private ScanCallBack scanCallBack;

    /**
     * Binds through the application context so the binding does not depend on the caller's
     * lifetime; onDestroy unbinds the same serviceConnection through the same context.
     */
    public void bindService(Context context) {
        context.getApplicationContext().bindService(new Intent(context, AndroidUpnpServiceImpl.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void setScanCallBack(ScanCallBack scanCallBack) {
        this.scanCallBack = scanCallBack;
    }

    private void unBindService(Context context) {
        context.getApplicationContext().unbindService(serviceConnection);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            upnpService = (AndroidUpnpService) service;
            // The listener is attached before the existing devices are replayed and before the
            // search, so renderers that answer the search also reach it.
            upnpService.getRegistry().addListener(registryListener);
            // Devices already in the registry produce no new registry events, so they go through
            // deviceAdded here, which keeps only MediaRenderers.
            for (Device device : upnpService.getRegistry().getDevices()) {
                registryListener.deviceAdded(new DlnaDevice(device));
            }
            // Sends a UPnP search so renderers on the network announce themselves; each arrival
            // comes back through remoteDeviceAdded.
            upnpService.getControlPoint().search();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only drops the reference. The listener stays on the registry, and the selected
            // device and its services are kept.
            upnpService = null;
        }
    };

    /**
     * Replaces any earlier selection; later actions go to this device's services until this method
     * is called again.
     */
    public void setSelectDevice(DlnaDevice device) {
        selectDevice = device.getDevice();
        playService = selectDevice.findService(AV_TRANSPORT_SERVICE);
        controlService = selectDevice.findService(RENDERING_CONTROL_SERVICE);
    }

    public Device getSelectDevice() {
        return selectDevice;
    }

    /**
     * Only loads the URL into the renderer with SetAVTransportURI; starting playback is the
     * separate Play action in play().
     */
    public void playVideo(String videoUrl) {
        try {
            // The metadata names the item "id" with title "name"; the renderer receives it next to
            // the URL.
            String metaData = pushMediaToRender(videoUrl, "id", "name", "0");
            SetAVTransportURI setAVTransportURI = new SetAVTransportURI(playService, videoUrl, metaData) {
                @Override
                public void success(ActionInvocation invocation) {
                    super.success(invocation);
                    LogUtils.i(TAG, "playVideo success = " + invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                    LogUtils.i(TAG, "playVideo failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + defaultMsg);
                }
            };
            // execute hands the callback to Cling. The catch only sees errors raised while
            // building or submitting the action; renderer errors arrive in failure.
            upnpService.getControlPoint().execute(setAVTransportURI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns Cling registry events into ScanCallBack calls, wrapping each device in a DlnaDevice.
     * Additions are filtered to MediaRenderer devices, removals are passed on unfiltered, and
     * local devices are ignored.
     */
    protected class BrowseRegistryListener extends DefaultRegistryListener {
        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
            // Services are not described yet at this point, so the device is reported only once
            // remoteDeviceAdded runs.
            LogUtils.i(TAG, "Discovery started: " + device.getDisplayString());
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, final RemoteDevice device, final Exception ex) {
            LogUtils.i(TAG, "Discovery failed of '" + device.getDisplayString() + "': "
                            + (ex != null ? ex.toString() : "Couldn't retrieve device/playService descriptors")
            );
            // A failed discovery is reported as a removal.
            deviceRemoved(new DlnaDevice(device));
        }

        @Override
        public void remoteDeviceAdded(Registry registry, final RemoteDevice device) {
            // deviceAdded checks the type again because the replay in onServiceConnected calls it
            // directly, bypassing this check.
            if (device.getType().equals(DMR_DEVICE_TYPE)) {
                deviceAdded(new DlnaDevice(device));
            }
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, final RemoteDevice device) {
            // Removals are not type-checked, so the callback can get removals of devices it was
            // never given.
            deviceRemoved(new DlnaDevice(device));
        }

        @Override
        public void localDeviceAdded(Registry registry, final LocalDevice device) {
        }

        @Override
        public void localDeviceRemoved(Registry registry, final LocalDevice device) {
        }

        /**
         * Used by both registry events and the replay on connect. A media server that is already
         * registered at connect time, for example, is dropped here.
         */
        public void deviceAdded(final DlnaDevice device) {
            if (device.getDevice().getType().equals(DMR_DEVICE_TYPE)) {
                scanCallBack.deviceAdded(device);
            }
        }

        public void deviceRemoved(final DlnaDevice device) {
            scanCallBack.deviceRemoved(device);
        }
    }

    /**
     * Wraps the URL in a Res with wildcard MIME type and size 0, inside a VideoItem with parent
     * "0" and creator "unknow", then serializes it with createItemMetadata.
     */
    private String pushMediaToRender(String uri, String id, String name,
                                     String sec) {

        Res res = new Res(new MimeType("*", "*"), 0L, uri);
        VideoItem videoItem = new VideoItem(id, "0", name, "unknow", res);
        String metaData = createItemMetadata(videoItem);
        LogUtils.e(TAG, "metadata: " + metaData);
        return metaData;
    }

    /**
     * Built by hand with String.format, so title, ids and protocol info go into the XML
     * unescaped; the URL is escaped and the creator has its angle brackets replaced.
     */
    private String createItemMetadata(DIDLObject item) {
        StringBuilder metadata = new StringBuilder(256);
        metadata.append(DIDL_LITE_HEADER);

        // restricted becomes 1 or 0. For the item built in pushMediaToRender this writes an item
        // with id "id" and parentID "0".
        metadata.append(String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">",
                item.getId(), item.getParentID(), item.isRestricted() ? "1" : "0"));
        metadata.append(String.format("<dc:title>%s</dc:title>", item.getTitle()));

        // Example: the creator "a<b>" becomes "a_b_". A null creator is kept as null, and
        // String.format then writes the text "null".
        String creator = item.getCreator();
        if (creator != null) {
            creator = creator.replaceAll("<", "_");
            creator = creator.replaceAll(">", "_");
        }
        metadata.append(String.format("<upnp:artist>%s</upnp:artist>", creator));

        metadata.append(String.format("<upnp:class>%s</upnp:class>",
                item.getClazz().getValue()));
        // The current time in the default time zone, written without a zone offset.
        metadata.append(String.format("<dc:date>%s</dc:date>",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));

        Res res = item.getFirstResource();
        // Only the first resource is serialized; an item without one gets no res element.
        if (res != null) {
            // protocolinfo
            String protocolInfo = "";
            ProtocolInfo pInfo = res.getProtocolInfo();
            // The attribute is written only when the resource has ProtocolInfo, in the form
            // protocol:network:mime:additional.
            if (pInfo != null) {
                protocolInfo = String.format("protocolInfo=\"%s:%s:%s:%s\"",
                        res.getProtocolInfo().getProtocol(),
                        res.getProtocolInfo().getNetwork(),
                        res.getProtocolInfo().getContentFormatMimeType(),
                        res.getProtocolInfo().getAdditionalInfo());
            }
            LogUtils.e(TAG, "protocolinfo: " + protocolInfo);
            // resolution
            String resolution = "";
            // A missing or empty resolution or duration becomes an empty string, which leaves
            // extra spaces in the res tag but no empty attribute.
            if ((res.getResolution() != null) && (res.getResolution().length() > 0)) {
                resolution = String.format("resolution=\"%s\"", res.getResolution());
            }

            // duration
            String duration = "";
            if ((res.getDuration() != null) && (res.getDuration().length() > 0)) {
                duration = String.format("duration=\"%s\"", res.getDuration());
            }

            metadata.append(String.format("<res %s %s %s>", protocolInfo,
                    resolution, duration));

            // url
            metadata.append(TextUtils.htmlEncode(res.getValue()));

            metadata.append("</res>");
        }

        metadata.append("</item>");

        metadata.append(DIDL_LITE_FOOTER);

        return metadata.toString();
    }

    /**
     * Starts or resumes playback of the URI set by playVideo; success is left to Cling's default
     * handling, and failures are logged.
     */
    public void play() {
        try {
            Play play = new Play(playService) {

                @Override
                public void failure(ActionInvocation invocation,
                                    UpnpResponse operation, String defaultMsg) {
                    LogUtils.i(TAG, "Play failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + defaultMsg);
                }
            };

            upnpService.getControlPoint().execute(play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs GetStatusInfo on controlService and logs the returned status; failures are dropped
     * without a log line.
     */
    public void getStatusInfo() {
        try {
            GetStatusInfo mGetStatus = new GetStatusInfo(controlService) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                }

                @Override
                protected void success(Connection.StatusInfo statusInfo) {
                    LogUtils.i(TAG, "GetStatusInfo = " + statusInfo);
                }
            };
            upnpService.getControlPoint().execute(mGetStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the renderer for its current position and passes the PositionInfo to the listener,
     * which may be null. failure receives Cling's message for renderer errors, or the exception
     * text when building or submitting throws.
     */
    public void getVideoStatus(final DlnaListener<PositionInfo,String> dlnaListener) {
        try {
            // Instance ID 0 is the renderer's default AVTransport instance.
            GetPositionInfo getPositionInfo = new GetPositionInfo(new UnsignedIntegerFourBytes(0), playService) {
                @Override
                public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                    LogUtils.i(TAG, "GetPositionInfo = " + invocation + ",positionInfo = " + positionInfo);
                    if(dlnaListener != null){
                        dlnaListener.success(positionInfo);
                    }
                }

                @Override
                public void failure(ActionInvocation invocation,
                                    UpnpResponse operation, String defaultMsg) {
                    LogUtils.i(TAG, "GetPositionInfo failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + defaultMsg);
                    if(dlnaListener != null){
                        dlnaListener.failure(defaultMsg);
                    }
                }
            };
            upnpService.getControlPoint().execute(getPositionInfo);
        } catch (Exception e) {
            e.printStackTrace();
            if(dlnaListener != null){
                dlnaListener.failure(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Only logs the outcome; a paused renderer resumes through play().
     */
    public void pauseVideo() {
        try {
            Pause pause = new Pause(playService) {

                @Override
                public void failure(ActionInvocation invocation,
                                    UpnpResponse operation, String defaultMsg) {
                    LogUtils.i(TAG, "pauseVideo failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + defaultMsg);
                }

                @Override
                public void success(ActionInvocation invocation) {
                    LogUtils.i(TAG, "pauseVideo success = " + invocation);
                }
            };
            upnpService.getControlPoint().execute(pause);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only logs the outcome. After Stop, play() restarts the URI that is still set, and playVideo
     * loads a new one.
     */
    public void stopVideo() {
        try {
            Stop stop = new Stop(playService) {

                @Override
                public void success(ActionInvocation invocation) {
                    LogUtils.i(TAG, "stopVideo success = " + invocation);
                }

                @Override
                public void failure(ActionInvocation invocation,
                                    UpnpResponse operation, String defaultMsg) {
                    LogUtils.e(TAG, "stopVideo failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + defaultMsg);
                }
            };
            upnpService.getControlPoint().execute(stop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current volume through RenderingControl; the value is only logged and never
     * returned to the caller.
     */
    public void getVolumeInfo() {
        try {
            GetVolume getVolume = new GetVolume(controlService) {
                @Override
                public void received(ActionInvocation invocation, int i) {
                    LogUtils.i(TAG, "GetVolume = " + invocation + ",currentVolume = " + i);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String s) {
                    LogUtils.e(TAG, "failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + s);
                }
            };
            upnpService.getControlPoint().execute(getVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Media info is only logged, in both the success and failure paths.
     */
    public void getMediaInfo() {
        try {
            GetMediaInfo getMediaInfo = new GetMediaInfo(playService) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String s) {
                    LogUtils.e(TAG, "failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + s);
                }

                @Override
                public void received(ActionInvocation invocation, MediaInfo mediaInfo) {
                    LogUtils.e(TAG, "received = " + invocation + ",mediaInfo = " + mediaInfo);
                }
            };
            upnpService.getControlPoint().execute(getMediaInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same routing as getVideoStatus, but it delivers the TransportInfo, which holds the
     * renderer's transport state.
     */
    public void getTransportInfo(final DlnaListener<TransportInfo,String> dlnaListener) {
        try {
            GetTransportInfo getTransportInfo = new GetTransportInfo(playService) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String s) {
                    LogUtils.e(TAG, "failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + s);
                    if(dlnaListener != null){
                        dlnaListener.failure(s);
                    }
                }

                @Override
                public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                    LogUtils.e(TAG, "received = " + invocation + ",transportInfo = " + transportInfo);
                    if(dlnaListener != null){
                        dlnaListener.success(transportInfo);
                    }
                }
            };
            upnpService.getControlPoint().execute(getTransportInfo);
        } catch (Exception e) {
            e.printStackTrace();
            if(dlnaListener != null){
                dlnaListener.failure(e.getLocalizedMessage());
            }
        }
    }

    /**
     * pos is taken in milliseconds, because getStringTime divides by 1000: seek(90500) sends the
     * target 00:01:30 and drops the 500 ms remainder.
     */
    public void seek(int pos) {
        try {
            String target = Utils.getStringTime(pos);
            Seek seek = new Seek(playService, target) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String s) {
                    LogUtils.e(TAG, "failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + s);
                }
            };
            upnpService.getControlPoint().execute(seek);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Negative values are raised to 0, so setVolume(-5) sends 0; larger values are sent as given.
     */
    public void setVolume(long vol) {
        try {
            if(vol < 0L){
                vol = 0L;
            }
            SetVolume setVolume = new SetVolume(controlService, vol) {
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation, String s) {
                    LogUtils.i(TAG, "SetVolume failure = " + invocation + ",operation = " + operation + ",defaultMsg = " + s);
                }
            };
            upnpService.getControlPoint().execute(setVolume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is removed only when connected, because the registry is reached through
     * upnpService. Unbinding always runs, so bindService must have been called on this manager;
     * otherwise Android's unbindService throws IllegalArgumentException.
     */
    public void onDestroy(Context context) {
        if (null != upnpService) {
            upnpService.getRegistry().removeListener(registryListener);
        }
        unBindService(context);
    }

    /**
     * Gets MediaRenderers as they appear, and any device as it disappears or fails discovery.
     */
    public interface ScanCallBack {
        void deviceAdded(DlnaDevice device);

        void deviceRemoved(DlnaDevice device);
    }

    /**
     * Result channel for getVideoStatus and getTransportInfo: T is the result and D is the failure
     * message.
     */
    public interface DlnaListener<T,D> {
        void success(T t);
        void failure(D d);
    }
}
