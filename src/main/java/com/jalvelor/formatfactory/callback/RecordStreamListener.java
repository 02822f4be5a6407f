/*
 * Callback that receives recorded bytes along with begin and end bounds.
 */
package com.jalvelor.formatfactory.callback;

public interface RecordStreamListener {
    void recordOfByte(byte[] data, int begin, int end);
}
