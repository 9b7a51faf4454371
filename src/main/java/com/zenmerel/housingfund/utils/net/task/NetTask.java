/*
 * Base for background requests. It holds one NetRequestConfig, gives subclasses access to its
 * engine, parameter and listener, and posts the outcome back to the main thread through callback.
 */
package com.zenmerel.housingfund.utils.net.task;

import android.os.Handler;
import android.os.Looper;

import com.zenmerel.housingfund.utils.net.core.NetEngine;
import com.zenmerel.housingfund.utils.net.listener.NetUIListener;
import com.zenmerel.housingfund.utils.net.parameter.NetParameter;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 后台执行的网络请求，结果回到主线程
 */
public abstract class NetTask implements Runnable {

    private NetRequestConfig netRequest;

    public NetTask(NetRequestConfig netRequest) {
        this.netRequest = netRequest;
    }

    protected NetEngine getNetEngine() {
        return netRequest.getNetEngine();
    }

    protected NetRequestConfig getNetRequest() {
        return netRequest;
    }

    protected NetParameter getParameter() {
        return netRequest.getParameter();
    }

    protected NetUIListener getNetUiListener() {
        return netRequest.getNetUiListener();
    }

    @SuppressWarnings("unchecked")
    protected void callback(final NetUtils.NetRequestStatus status, final Object response) {
        // A Handler on the main looper queues onComplete to run on the UI thread; callbacks posted
        // from one task run in the order they were posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The response is passed unchecked; it must be an instance of the listener's T, as
                // it is when the parser used that listener's getType, or the call fails with a
                // ClassCastException.
                getNetUiListener().onComplete(response, status);
            }
        });
    }
}
