/*
 * Groups three nested records returned together: device and membership details, a grant holding a
 * token with its prefix and expiry text, and basic user profile fields. Each is a static nested
 * class with private fields and plain getters and setters, so instances can be created without a
 * LoginData. Unset object fields read as null, numbers as 0 and flags as false.
 */
package com.ralvaro.commonlib.network.model;

public class LoginData {
    /**
     * Each of these three references is null until its setter is called.
     */
    private DeviceInfoBean device_info;
    private GrantBean grant;
    private UserinfoBean userinfo;

    public DeviceInfoBean getDevice_info() {
        return device_info;
    }

    public GrantBean getGrant() {
        return grant;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setDevice_info(DeviceInfoBean device_info) {
        this.device_info = device_info;
    }

    public void setGrant(GrantBean grant) {
        this.grant = grant;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Membership expiry and experience-day values are kept as strings, not as parsed dates or
     * numbers.
     */
    public static class DeviceInfoBean {

        /**
         * busy_device and device_num are independent counts, and this class does not relate them.
         */
        private int busy_device;
        private int device_num;
        private String experience_day;
        /**
         * The field is_vip_expire gets the getter isIs_vip_expire from the is-prefix naming of
         * boolean getters.
         */
        private boolean is_vip_expire;
        private boolean overrun;
        private int place_id;
        private String vip_expire_time;
        private String vip_type;
        private boolean was_recently_created;

        public int getBusy_device() {
            return busy_device;
        }

        public int getDevice_num() {
            return device_num;
        }

        public String getExperience_day() {
            return experience_day;
        }

        public int getPlace_id() {
            return place_id;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public String getVip_type() {
            return vip_type;
        }

        /**
         * Returns the raw flag; nothing here compares vip_expire_time with the clock.
         */
        public boolean isIs_vip_expire() {
            return is_vip_expire;
        }

        public boolean isOverrun() {
            return overrun;
        }

        /**
         * Defaults to false when never set.
         */
        public boolean isWas_recently_created() {
            return was_recently_created;
        }

        public void setBusy_device(int busy_device) {
            this.busy_device = busy_device;
        }

        public void setDevice_num(int device_num) {
            this.device_num = device_num;
        }

        public void setExperience_day(String experience_day) {
            this.experience_day = experience_day;
        }

        public void setIs_vip_expire(boolean is_vip_expire) {
            this.is_vip_expire = is_vip_expire;
        }

        public void setOverrun(boolean overrun) {
            this.overrun = overrun;
        }

        public void setPlace_id(int place_id) {
            this.place_id = place_id;
        }

        public void setVip_expire_time(String vip_expire_time) {
            this.vip_expire_time = vip_expire_time;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }

        public void setWas_recently_created(boolean was_recently_created) {
            this.was_recently_created = was_recently_created;
        }
    }

    /**
     * All three values are strings; no parsing or expiry check happens here.
     */
    public static class GrantBean {

        private String expires_at;
        private String prefix;
        private String token;

        public String getExpires_at() {
            return expires_at;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getToken() {
            return token;
        }

        public void setExpires_at(String expires_at) {
            this.expires_at = expires_at;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        /**
         * The token is stored as given and kept separate from its prefix; nothing here joins them.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * sex and uid are plain ints, and the profile image field holds a string as given.
     */
    public static class UserinfoBean {

        private String headimgurl;
        private String nickname;
        private int sex;
        private int uid;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public int getUid() {
            return uid;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
