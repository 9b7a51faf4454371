/*
 * Pairs the raw reply body with a flag that HttpNetEngine sets true only for HTTP 200, so error
 * bodies also arrive here, with success false.
 */
package com.zenmerel.housingfund.utils.net;

/**
 * 网络请求的原始返回：是否得到服务器应答及应答内容
 */
public class NetResponseInfo {

    private boolean success;
    private String result;

    public NetResponseInfo(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
