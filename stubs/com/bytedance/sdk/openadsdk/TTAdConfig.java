/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig, not the vendor's
 * code: the builder calls the app makes. The stand-in shows no ads, so no setting changes
 * anything.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder needClearTaskReset() {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
