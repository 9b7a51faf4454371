/*
 * Turns a raw reply string into the listener's type through GsonUtil, so malformed JSON gives null
 * rather than an exception.
 */
package com.zenmerel.housingfund.utils.net.parser;

import com.zenmerel.housingfund.utils.net.tools.GsonUtil;

import java.lang.reflect.Type;

/**
 * 用 Gson 解析返回的 json，无法解析时返回 null
 */
public class GsonDataParser implements NetDataParser {

    @Override
    public Object parse(Object netData, Type type) {
        // A non-string input, including null when the engine got no reply, is answered with null
        // without calling Gson.
        if (!(netData instanceof String)) {
            return null;
        }
        return GsonUtil.fromJsonStringToObejct((String) netData, type);
    }
}
