/*
 * Callbacks reporting failure, success with a file length, finishing, a download flag and
 * permission requests.
 */
package com.health.manage;

public interface UICallBackDao {
    void onFailure(String msg);
    void onSuccess(long fileLength);
    void onFininsh();
    void download(boolean isDownload);
    void onPermission();
}
