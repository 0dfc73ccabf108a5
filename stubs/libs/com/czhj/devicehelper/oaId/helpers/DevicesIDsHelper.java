// Stand-in for the device-id helper library (com.czhj.devicehelper): the OAID result callback type.
package com.czhj.devicehelper.oaId.helpers;

public class DevicesIDsHelper {

    private DevicesIDsHelper() {
    }

    /** Receives the OAID; an empty string when the device has none. */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaId);
    }
}
