/*
 * Plain bean describing one purchasable plan: its id, name, duration in days, prices, description,
 * amount, unit, first-charge flag, a numeric reckon value and an optional ActivityBean. Every
 * field has a getter and setter, but the two price getters pass the stored strings through
 * moveZero, so callers see trimmed text while the stored value stays as set.
 */
package com.jalvelor.formatfactory.model;

public class GoodsData {

    private int vip_id;
    private String vip_name;
    private int day;
    /**
     * Kept as the raw string; only getOrigin_price trims it.
     */
    private String origin_price;
    private String now_price;
    private String description;
    private int vip_amount;
    private String reckon_unit;
    private boolean fist_charge;
    /**
     * A numeric value stored separately from reckon_unit; no code here combines the two.
     */
    private double reckon;
    /**
     * Null unless setActivity is called.
     */
    private ActivityBean activity;

    public int getVip_id() {
        return vip_id;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Returns a trimmed copy; for example, a stored "30.00" comes back as "30".
     */
    public String getOrigin_price() {
        return moveZero(origin_price);
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    /**
     * Same trimming as the original price, so both prices display in one style.
     */
    public String getNow_price() {
        return moveZero(now_price);
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVip_amount() {
        return vip_amount;
    }

    public void setVip_amount(int vip_amount) {
        this.vip_amount = vip_amount;
    }

    public String getReckon_unit() {
        return reckon_unit;
    }

    public void setReckon_unit(String reckon_unit) {
        this.reckon_unit = reckon_unit;
    }

    public boolean isFist_charge() {
        return fist_charge;
    }

    public void setFist_charge(boolean fist_charge) {
        this.fist_charge = fist_charge;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public double getReckon() {
        return reckon;
    }

    public void setReckon(double reckon) {
        this.reckon = reckon;
    }

    // Strips ".00", otherwise one trailing zero, from a price string
    private String moveZero(String originPrice) {
        // contains is used rather than endsWith, so replace removes every ".00" in the string, and
        // the else branch is skipped once any is found.
        if (originPrice.contains(".00")) {
            originPrice = originPrice.replace(".00", "");
        } else if (originPrice.endsWith("0")) {
            originPrice = originPrice.substring(0, originPrice.length() - 1);
        }
        return originPrice;
    }

    /**
     * Nested static bean for the optional promotion attached to a plan: name, description and a
     * favorable price kept as a string, with no trimming applied.
     */
    public static class ActivityBean {

        private String activity_name;
        private String description;
        private String favorable_price;

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFavorable_price() {
            return favorable_price;
        }

        public void setFavorable_price(String favorable_price) {
            this.favorable_price = favorable_price;
        }
    }
}
