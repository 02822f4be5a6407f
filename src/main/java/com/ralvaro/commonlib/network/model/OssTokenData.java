/*
 * Holds seven string values (access key id and secret, security token, bucket, domain, endpoint
 * and expiration) with plain getters and setters and no validation.
 */
package com.ralvaro.commonlib.network.model;

public class OssTokenData {

    /**
     * The field names start with capitals, and the getters and setters keep that spelling after
     * the get or set prefix.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Bucket;
    private String Domain;
    private String Endpoint;
    /**
     * The expiration is stored as text; nothing here checks it against the current time.
     */
    private String Expiration;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return Bucket;
    }

    public String getDomain() {
        return Domain;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public void setBucket(String Bucket) {
        this.Bucket = Bucket;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public void setEndpoint(String Endpoint) {
        this.Endpoint = Endpoint;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}
