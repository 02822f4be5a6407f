/*
 * Plain bean for a payment confirmation result: an integer order status, a fail flag, a message
 * and a nested SuccessInfoBean. Each field has a getter and setter. The status and fail flag are
 * stored separately, and no code here derives one from the other.
 */
package com.jalvelor.formatfactory.model;

public class PayConfirmData {

    private int order_status;
    private boolean fail;
    private String message;
    /**
     * Null unless setSuccess_info is called.
     */
    private SuccessInfoBean success_info;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public boolean isFail() {
        return fail;
    }

    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SuccessInfoBean getSuccess_info() {
        return success_info;
    }

    public void setSuccess_info(SuccessInfoBean success_info) {
        this.success_info = success_info;
    }

    /**
     * Nested static bean describing what the payment granted: the amount, its unit, a place name
     * and an expiry time kept as a string with no parsing.
     */
    public static class SuccessInfoBean {

        private int vip_amount;
        private String reckon_unit;
        private String place_name;
        private String vip_expire_time;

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

        public String getPlace_name() {
            return place_name;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public void setVip_expire_time(String vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }
    }
}
