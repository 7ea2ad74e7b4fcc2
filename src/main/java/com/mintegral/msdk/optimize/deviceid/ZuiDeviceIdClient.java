/*
 * Reads a device id from an external Android service by binding with an explicit intent and
 * calling it through an AIDL proxy, then passes the id to a listener. The connection callback
 * stores the proxy in a field that requestDeviceId reads, so an id is reported only once an
 * earlier bind has connected. Failures are printed rather than thrown.
 */
package com.mintegral.msdk.optimize.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mintegral.msdk.optimize.deviceid.DevIdStatListener;
import com.mintegral.msdk.optimize.deviceid.aidl.DeviceIdInterface;

public final class ZuiDeviceIdClient {
    DeviceIdInterface service;
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Wraps the binder so later requestDeviceId calls can call the service.
            service = new DeviceIdInterface.Stub.Proxy(iBinder);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context context;

    public ZuiDeviceIdClient(Context context) {
        this.context = context;
    }

    public final void requestDeviceId(DevIdStatListener devIDStatListener) {
        try {
            context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // Binding is asynchronous; the id is only delivered if the service is already connected.
            if (context.bindService(intent, serviceConnection, 1) && service != null) {
                String devID = service.getDeviceId();
                if (devIDStatListener != null) {
                    devIDStatListener.onResult(devID, false);
                }
            }
        } catch (Throwable th) {
            // On any failure, remote errors included, the listener is not called.
            th.printStackTrace();
        }
    }
}
