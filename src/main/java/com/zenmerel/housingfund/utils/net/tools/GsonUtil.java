/*
 * Wraps a single shared Gson instance for converting objects to JSON and back, turning every parse
 * failure into a null result.
 */
package com.zenmerel.housingfund.utils.net.tools;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 转换工具，解析失败返回 null
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String fromObjectToJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJsonStringToObejct(String json, Class<T> clazz) {
        // The Class overload only forwards to the Type overload, so both share the same failure
        // handling.
        return fromJsonStringToObejct(json, (Type) clazz);
    }

    public static <T> T fromJsonStringToObejct(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            // Malformed JSON or a type mismatch lands here as null; Gson itself also returns null
            // for null or empty input.
            return null;
        }
    }

    private GsonUtil() {}
}
