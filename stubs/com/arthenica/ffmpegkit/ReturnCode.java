/*
 * Stand-in for FFmpegKit's com.arthenica.ffmpegkit.ReturnCode, not the vendor's code: how a run
 * ended, as ffmpeg's exit code (0 success; 255 when it was cancelled; -1 when ffmpeg could not be
 * started; any other value is ffmpeg's own failure code).
 */
package com.arthenica.ffmpegkit;

public class ReturnCode {

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.isValueSuccess();
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == FFmpegKit.CANCEL_VALUE;
    }

    public int getValue() {
        return value;
    }

    public boolean isValueSuccess() {
        return value == 0;
    }

    /** Neither success nor cancel. */
    public boolean isValueError() {
        return value != 0 && value != FFmpegKit.CANCEL_VALUE;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
