/*
 * Wraps a typed data payload with a numeric code and a status string.
 */
package com.jalvelor.formatfactory.model;

public class BaseResult<T> {
    public int code;
    public String status;
    public T data;
}
