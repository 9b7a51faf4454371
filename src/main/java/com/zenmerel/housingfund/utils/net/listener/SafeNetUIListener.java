/*
 * Adds encryption to POST requests by giving each listener its own RsaDesPipeline, which
 * NetExcutor uses to encode the body; GET requests get no pipeline.
 */
package com.zenmerel.housingfund.utils.net.listener;

import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.safe.RsaDesPipeline;
import com.zenmerel.housingfund.utils.net.safe.SafePipeline;

/**
 * 加密请求的回调：请求体用本对象的管道加密，返回内容用同一管道（同一密钥）解密
 */
public abstract class SafeNetUIListener<T> extends NetUIListener<T> {

    /**
     * Created once per listener instance, so a new listener means a new pipeline object.
     */
    private final SafePipeline pipeline = new RsaDesPipeline();

    /**
     * GET 请求没有请求体，无法带出密钥，不加密
     */
    @Override
    public SafePipeline getPileline() {
        if (getMethod() == NetRequestConfig.Method.GET) {
            return null;
        }
        return pipeline;
    }
}
