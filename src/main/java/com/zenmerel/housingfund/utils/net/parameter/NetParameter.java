/*
 * Carries one request's address and body string from NetExcutor, which fills it on the caller's
 * thread, to the engine, which reads it on a background thread.
 */
package com.zenmerel.housingfund.utils.net.parameter;

/**
 * 一次请求的地址与（已加密的）请求体
 */
public class NetParameter {

    private String url;
    /**
     * Holds the body after the pipeline has run; it stays null for GET or when no parameters were
     * given, and a POST then goes out with an empty body.
     */
    private String params;
    /**
     * submitNetParams() 返回 null 时为 false，不发请求
     */
    private boolean readExecute;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public boolean isReadExecute() {
        return readExecute;
    }

    public void setReadExecute(boolean readExecute) {
        this.readExecute = readExecute;
    }
}
