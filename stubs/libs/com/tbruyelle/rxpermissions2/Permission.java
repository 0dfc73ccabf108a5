// Stand-in for com.tbruyelle.rxpermissions2.Permission of RxPermissions, written from how this app uses
// it: the answer for one runtime permission, as emitted by RxPermissions.requestEach.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the user denied it without choosing "don't ask again". */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
