/* Stand-in for the mintegral device-id types, which no registry serves: called members only. */
package com.mintegral.msdk.optimize.deviceid;

public interface DevIdStatListener {
    void onResult(String deviceId, boolean isErrorOrLimited);
}
