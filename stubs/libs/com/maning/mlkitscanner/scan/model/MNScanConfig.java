// Stand-in for the ML Kit scanner library (com.maning.mlkitscanner): the scan screen settings.
package com.maning.mlkitscanner.scan.model;

/**
 * Built with {@link Builder}. The settings describe the camera screen, which the stand-in does not
 * have (see MNScanManager), so they are accepted and not kept.
 */
public class MNScanConfig {

    private MNScanConfig() {
    }

    public static class Builder {

        public Builder isShowVibrate(boolean showVibrate) {
            return this;
        }

        public Builder isShowBeep(boolean showBeep) {
            return this;
        }

        public Builder isShowPhotoAlbum(boolean showPhotoAlbum) {
            return this;
        }

        public Builder isShowLightController(boolean showLightController) {
            return this;
        }

        public Builder setScanHintText(String text) {
            return this;
        }

        public Builder setScanHintTextColor(String color) {
            return this;
        }

        public Builder setScanHintTextSize(int sizeSp) {
            return this;
        }

        public Builder setScanColor(String color) {
            return this;
        }

        public Builder setSupportZoom(boolean supportZoom) {
            return this;
        }

        public Builder setBgColor(String color) {
            return this;
        }

        public Builder setGridScanLineColumn(int columns) {
            return this;
        }

        public Builder setGridScanLineHeight(int height) {
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreen) {
            return this;
        }

        public Builder setScanFrameSizeScale(float scale) {
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig();
        }
    }
}
