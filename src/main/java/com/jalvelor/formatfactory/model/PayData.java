/*
 * Plain bean for one payment mode: a key string paired with a display name, each with a getter and
 * setter.
 */
package com.jalvelor.formatfactory.model;

public class PayData {
    private String mode_key;
    private String mode_name;
    public String getMode_key() {
        return mode_key;
    }
    public void setMode_key(String mode_key) {
        this.mode_key = mode_key;
    }
    public String getMode_name() {
        return mode_name;
    }
    public void setMode_name(String mode_name) {
        this.mode_name = mode_name;
    }
}
