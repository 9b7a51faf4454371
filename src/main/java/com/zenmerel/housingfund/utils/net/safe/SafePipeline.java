/*
 * Converts request JSON to sent text, and response text back.
 */
package com.zenmerel.housingfund.utils.net.safe;

/**
 * 参数加密管道
 */

public interface  SafePipeline {
    String encode(String json);
    String decode(String base64);

}
