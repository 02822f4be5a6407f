/*
 * Holds one purchasable plan: its term, description, prices and amounts, plus an optional nested
 * activity. The two price getters trim trailing zeros through moveZero before returning, so
 * callers get display text rather than the raw stored string. The setters store values unchanged.
 */
package com.ralvaro.commonlib.network.model;

public class GoodsData {

    /**
     * Null when no activity was set.
     */
    private ActivityBean activity;
    private int day;
    private String description;
    private boolean fist_charge;
    private String now_price;
    private String origin_price;
    /**
     * A double, while the prices are strings; it is returned as stored.
     */
    private double reckon;
    private String reckon_unit;
    private int vip_amount;
    private int vip_id;
    private String vip_name;

    /**
     * Strips a ".00" decimal part, or else drops one trailing zero. For example, "12.00" gives
     * "12", "12.50" gives "12.5", and "12.05" is returned unchanged. replace removes every ".00"
     * occurrence, and a null price throws NullPointerException.
     */
    private String moveZero(String price) {
        if (price.contains(".00")) {
            price = price.replace(".00", "");
        } else if (price.endsWith("0")) {
            price = price.substring(0, price.length() - 1);
        }
        return price;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public int getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    /**
     * now_price must be set before this is called, because moveZero dereferences it.
     */
    public String getNow_price() {
        return moveZero(now_price);
    }

    public String getOrigin_price() {
        return moveZero(origin_price);
    }

    public double getReckon() {
        return reckon;
    }

    public String getReckon_unit() {
        return reckon_unit;
    }

    public int getVip_amount() {
        return vip_amount;
    }

    public int getVip_id() {
        return vip_id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public boolean isFist_charge() {
        return fist_charge;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFist_charge(boolean fist_charge) {
        this.fist_charge = fist_charge;
    }

    /**
     * Stored raw; trimming happens only on read.
     */
    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setReckon(double reckon) {
        this.reckon = reckon;
    }

    public void setReckon_unit(String reckon_unit) {
        this.reckon_unit = reckon_unit;
    }

    public void setVip_amount(int vip_amount) {
        this.vip_amount = vip_amount;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    /**
     * A static nested class, so it can be created without a GoodsData instance. Its
     * favorable_price is returned as stored, without moveZero.
     */
    public static class ActivityBean {

        private String activity_name;
        private String description;
        private String favorable_price;

        public String getActivity_name() {
            return activity_name;
        }

        public String getDescription() {
            return description;
        }

        public String getFavorable_price() {
            return favorable_price;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFavorable_price(String favorable_price) {
            this.favorable_price = favorable_price;
        }
    }
}
