/*
 * Plain bean for a place's account state: vip type, status, vip expiry flag and time, device
 * count, busy device count, place id and a list of tipBean entries. Each field has a getter and
 * setter. The expiry flag and the expiry time are stored independently, and no code here derives
 * one from the other.
 */
package com.jalvelor.formatfactory.model;

import java.util.ArrayList;

public class PlaceInfoData {

    private int vip_type;
    private int status;
    private boolean is_vip_expire;
    private int device_num;
    /**
     * Stored next to device_num with no check that it stays within that count.
     */
    private int busy_device;
    private String vip_expire_time;
    private int place_id;
    /**
     * Null until setTips is called.
     */
    private ArrayList<tipBean> tips;

    public int getPlace_id() {
        return place_id;
    }

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public String getVip_expire_time() {
        return vip_expire_time;
    }

    public void setVip_expire_time(String vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIs_vip_expire() {
        return is_vip_expire;
    }

    public void setIs_vip_expire(boolean is_vip_expire) {
        this.is_vip_expire = is_vip_expire;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public int getDevice_num() {
        return device_num;
    }

    public void setDevice_num(int device_num) {
        this.device_num = device_num;
    }

    public int getBusy_device() {
        return busy_device;
    }

    public void setBusy_device(int busy_device) {
        this.busy_device = busy_device;
    }

    /**
     * A non-static inner class, so in Java each tipBean instance is tied to an enclosing
     * PlaceInfoData and cannot be created on its own.
     */
    public class tipBean {

        private String message;
        private String tip;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    public ArrayList<tipBean> getTips() {
        return tips;
    }

    public void setTips(ArrayList<tipBean> tips) {
        this.tips = tips;
    }
}
