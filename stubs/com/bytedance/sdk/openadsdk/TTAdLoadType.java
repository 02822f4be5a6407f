/*
 * Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdLoadType, not the vendor's
 * code: the one load type the app names.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
