/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.AdSlot, not the vendor's code: the
 * ad request the app builds. The stand-in fills no ad, so the request's settings change nothing.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private AdSlot() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
