// Stand-in for the device-id helper library (com.czhj.devicehelper): OAID lookup.
package com.czhj.devicehelper;

import android.content.Context;

import com.czhj.devicehelper.oaId.helpers.DevicesIDsHelper;

public class DeviceHelper {

    private DeviceHelper() {
    }

    /**
     * There is no vendor id service to ask, so the updater is told at once that there is no OAID
     * (an empty string).
     */
    public static void getOAID_API(Context context, DevicesIDsHelper.AppIdsUpdater updater) {
        if (updater != null) {
            updater.OnIdsAvalid("");
        }
    }
}
