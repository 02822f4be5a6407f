/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdManager, not the vendor's
 * code: hands out the TTAdNative that fills no ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /** Asks for nothing: the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
