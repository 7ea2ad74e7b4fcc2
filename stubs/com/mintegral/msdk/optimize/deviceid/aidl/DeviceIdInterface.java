/* Stand-in for the mintegral device-id types, which no registry serves: called members only. */
package com.mintegral.msdk.optimize.deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    /**
     * Unlike an AIDL-generated stub, this one has no asInterface and does not override onTransact,
     * so a local subclass never answers TRANSACTION_GET_ID through its binder.
     */
    abstract class Stub extends Binder implements DeviceIdInterface {
        /** Interface token and first transaction (the OAID) of the ZUI device-id service. */
        static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
        static final int TRANSACTION_GET_ID = IBinder.FIRST_CALL_TRANSACTION;

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements DeviceIdInterface {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_ID, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
