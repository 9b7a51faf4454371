/*
 * Base for response objects, holding the status and message strings that subclasses share. It has
 * plain getters and setters and no checks.
 */
package com.zenmerel.housingfund.utils;

/**
 * 所有接口返回的公共部分：success 为 "0" 表示成功，message 为提示信息
 */
public class BaseBean {

    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
