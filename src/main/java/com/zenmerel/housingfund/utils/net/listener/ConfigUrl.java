/*
 * Produces a request URL string on demand through createUrl.
 */
package com.zenmerel.housingfund.utils.net.listener;

public interface ConfigUrl {
    String createUrl();
}
