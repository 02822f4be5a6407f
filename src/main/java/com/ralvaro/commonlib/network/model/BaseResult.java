/*
 * Generic response envelope: a numeric code, status text and a typed data payload.
 */
package com.ralvaro.commonlib.network.model;

/**
 * 网络请求返回数据的基本结构。
 */
public class BaseResult<T> {
    public int code;
    public String status;
    public T data;
}
