package com.utils;

import com.health.base.model.WebStepEnum;

/**
 * Progress of the web resource package (download, unzip, check, copy), reported by WebUtil on
 * its handler's thread.
 */
public interface WebUtilCallBack {

    /**
     * totalString and nowString are sizes as text (CMFileUtils.formatFileSize); nowNumber is a
     * percent from 0 to 100.
     */
    void updateStatus(WebStepEnum currentType, String msgString, String totalString, String nowString, int nowNumber);
}
