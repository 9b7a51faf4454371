/*
 * Unchecked exception for network failures, so callers need not declare it.
 */
package com.zenmerel.housingfund.utils.net;

public class NetException extends RuntimeException {

    public NetException() {
        super();
    }

    public NetException(String detailMessage) {
        super(detailMessage);
    }

}
