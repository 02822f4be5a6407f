/*
 * Holds the outcome of a payment confirmation: a message, an int order status, a fail flag and,
 * optionally, details of the granted membership. fail and order_status are separate fields, and
 * this class does not derive one from the other.
 */
package com.ralvaro.commonlib.network.model;

public class PayConfirmData {

    private String message;
    private int order_status;
    /**
     * Null unless setSuccess_info was called.
     */
    private SuccessInfoBean success_info;
    /**
     * Defaults to false when never set.
     */
    private boolean fail;

    public String getMessage() {
        return message;
    }

    public int getOrder_status() {
        return order_status;
    }

    public SuccessInfoBean getSuccess_info() {
        return success_info;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setSuccess_info(SuccessInfoBean success_info) {
        this.success_info = success_info;
    }

    /**
     * A static nested class holding a place name, an int amount with its unit string, and expiry
     * text.
     */
    public static class SuccessInfoBean {

        private String place_name;
        private String reckon_unit;
        private int vip_amount;
        private String vip_expire_time;

        public String getPlace_name() {
            return place_name;
        }

        public String getReckon_unit() {
            return reckon_unit;
        }

        public int getVip_amount() {
            return vip_amount;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public void setReckon_unit(String reckon_unit) {
            this.reckon_unit = reckon_unit;
        }

        public void setVip_amount(int vip_amount) {
            this.vip_amount = vip_amount;
        }

        public void setVip_expire_time(String vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }
    }
}
