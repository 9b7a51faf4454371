/*
 * Mutable settings object that NetExcutor fills for one request and hands to a single NetTask. It
 * holds the HTTP method, the engine that sends the request, the URL and body, the parser for the
 * reply and the listener that receives the result.
 */
package com.zenmerel.housingfund.utils.net.request;

import com.zenmerel.housingfund.utils.net.core.NetEngine;
import com.zenmerel.housingfund.utils.net.listener.NetUIListener;
import com.zenmerel.housingfund.utils.net.parameter.NetParameter;
import com.zenmerel.housingfund.utils.net.parser.NetDataParser;

/**
 * 一次请求的配置：方式、引擎、参数、解析器和回调
 */
public class NetRequestConfig {

    public enum Method {
        GET, POST
    }

    /**
     * POST applies if setMethod is never called; NetExcutor always sets it from the listener.
     */
    private Method method = Method.POST;
    private NetEngine netEngine;
    private NetParameter parameter;
    /**
     * Converts the reply text into the type the listener's getType names.
     */
    private NetDataParser dataParser;
    /**
     * Raw type, so a parsed Object can be handed to onComplete without a generic check.
     */
    private NetUIListener netUiListener;

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public NetEngine getNetEngine() {
        return netEngine;
    }

    public void setNetEngine(NetEngine netEngine) {
        this.netEngine = netEngine;
    }

    public NetParameter getParameter() {
        return parameter;
    }

    public void setParameter(NetParameter parameter) {
        this.parameter = parameter;
    }

    public NetDataParser getDataParser() {
        return dataParser;
    }

    public void setDataParser(NetDataParser dataParser) {
        this.dataParser = dataParser;
    }

    public NetUIListener getNetUiListener() {
        return netUiListener;
    }

    public void setNetUiListener(NetUIListener netUiListener) {
        this.netUiListener = netUiListener;
    }
}
