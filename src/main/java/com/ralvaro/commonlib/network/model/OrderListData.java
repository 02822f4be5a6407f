/*
 * Holds one page of order history: paging counters and the list of orders on that page. Each order
 * is an orderBean with text fields for names, times and prices and an int status. Prices are
 * returned exactly as stored, with no trimming.
 */
package com.ralvaro.commonlib.network.model;

import java.util.List;

public class OrderListData {

    /**
     * count and total are separate fields; nothing here keeps them consistent with items.size().
     */
    private int count;
    private int current_page;
    private int last_page;
    /**
     * per_page is a String while the other paging fields are ints, so callers must parse it before
     * doing arithmetic.
     */
    private String per_page;
    private int total;
    /**
     * Null until setItems is called.
     */
    private List<orderBean> items;

    public int getCount() {
        return count;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<orderBean> getItems() {
        return items;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setItems(List<orderBean> items) {
        this.items = items;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing OrderListData and is
     * created in Java as outer.new orderBean().
     */
    public class orderBean {

        private String activity_name;
        /**
         * The creation time is text, not a parsed date.
         */
        private String created_time;
        private String description;
        private String now_price;
        private String order_number;
        private String origin_price;
        private String place_name;
        /**
         * The status code is kept as a raw int; no meaning is assigned to its values here.
         */
        private int status;
        private String vip_name;

        public String getActivity_name() {
            return activity_name;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getDescription() {
            return description;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getPlace_name() {
            return place_name;
        }

        public int getStatus() {
            return status;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setPlace_name(String place_name) {
            this.place_name = place_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }
    }
}
