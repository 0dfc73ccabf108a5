// Stand-in for the ad SDK (com.mob.adsdk): the settings AdSdk.init is given.
package com.mob.adsdk;

/**
 * Built with {@link Builder}. The values would identify the app and user to the ad service, which
 * the stand-in does not reach, so they are accepted and not kept.
 */
public class AdConfig {

    private AdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder userId(String userId) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
