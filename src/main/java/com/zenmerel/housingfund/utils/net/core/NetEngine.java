/*
 * Contract for the network backend. initContext supplies the Android Context, request makes a call
 * with the given parameters and method and returns a NetResponseInfo, and addTaskTag with
 * cancelTask supports Canceller.
 */
package com.zenmerel.housingfund.utils.net.core;

import android.content.Context;

import com.zenmerel.housingfund.utils.net.Canceller;
import com.zenmerel.housingfund.utils.net.NetResponseInfo;
import com.zenmerel.housingfund.utils.net.parameter.NetParameter;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;

public interface NetEngine {
    void initContext(Context context);

    NetResponseInfo request(NetParameter parameter, NetRequestConfig.Method method);

    void addTaskTag(Object tag);

    void cancelTask(Canceller canceller);
}
