/*
 * Response that holds a list of LoadImgModel entries and an int switch,
 * enabledThirdPartyLoadingImg. The switch reads 0 when omitted, and the list stays null unless it
 * is set.
 */
package com.health.model.resp;

import java.util.List;

public class SplashListResp {
    private List<LoadImgModel> list;

    private int enabledThirdPartyLoadingImg;

    public List<LoadImgModel> getList() {
        return list;
    }

    public void setList(List<LoadImgModel> list) {
        this.list = list;
    }

    public int getEnabledThirdPartyLoadingImg() {
        return enabledThirdPartyLoadingImg;
    }

    public void setEnabledThirdPartyLoadingImg(int enabledThirdPartyLoadingImg) {
        this.enabledThirdPartyLoadingImg = enabledThirdPartyLoadingImg;
    }

}
