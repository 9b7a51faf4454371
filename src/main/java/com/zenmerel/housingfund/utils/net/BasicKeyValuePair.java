/*
 * Holds one string key and value behind KeyValuePair. It has no setters, and the private
 * no-argument constructor stops callers from making an instance without both values.
 */
package com.zenmerel.housingfund.utils.net;

public class BasicKeyValuePair implements KeyValuePair {

    private String key;
    private String value;


    public BasicKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private BasicKeyValuePair() {
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }
}
