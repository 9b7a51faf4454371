/*
 * Read-only access to one string key and its string value.
 */
package com.zenmerel.housingfund.utils.net;

public interface KeyValuePair {
    String getKey();

    String getValue();

}
