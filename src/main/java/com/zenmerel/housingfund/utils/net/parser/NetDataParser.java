/*
 * Converts raw network data into an object of the requested reflective Type.
 */
package com.zenmerel.housingfund.utils.net.parser;

import java.lang.reflect.Type;

/**
 * <p>
 * 解析网络传来的数据
 */

public interface NetDataParser {

    public Object parse(Object netData, Type type);

}
