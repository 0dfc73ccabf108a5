// Stand-in for the ML Kit scanner library (com.maning.mlkitscanner): the scan result callback.
package com.maning.mlkitscanner.scan.callback.act;

import android.content.Intent;

/**
 * resultCode 0: success, data's string-list extra "INTENT_KEY_RESULT_SUCCESS" holds the texts
 * read; 1: failure, string extra "INTENT_KEY_RESULT_ERROR"; 2: cancelled.
 */
public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
