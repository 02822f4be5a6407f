/*
 * Plain bean for temporary storage credentials and target details: security token, access key id
 * and secret, expiration, endpoint, bucket and domain. Each field is a string with a matching
 * getter and setter, and the capitalized field names are kept exactly as declared.
 */
package com.jalvelor.formatfactory.model;

public class OssTokenData {

    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as the raw string; nothing here parses or checks it.
     */
    private String Expiration;
    private String Endpoint;
    private String Bucket;
    /**
     * Stored separately from the endpoint and bucket, and not combined with them by any code here.
     */
    private String Domain;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public void setEndpoint(String Endpoint) {
        this.Endpoint = Endpoint;
    }

    public String getBucket() {
        return Bucket;
    }

    public void setBucket(String Bucket) {
        this.Bucket = Bucket;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }
}
