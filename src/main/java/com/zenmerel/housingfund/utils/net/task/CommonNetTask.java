/*
 * Runs one request on the task's engine, then decrypts, logs and parses the reply, and reports a
 * status and the parsed object through callback. Nothing is sent and no callback is made unless
 * the parameter is marked ready to execute. A missing or unsuccessful response reports NET_ERROR.
 * A successful one reports SUCCESS only if the parser returns non-null, and otherwise
 * SERVER_ERROR.
 */
package com.zenmerel.housingfund.utils.net.task;

import com.zenmerel.housingfund.utils.LogUtils;
import com.zenmerel.housingfund.utils.net.NetResponseInfo;
import com.zenmerel.housingfund.utils.net.core.NetEngine;
import com.zenmerel.housingfund.utils.net.listener.NetUIListener;
import com.zenmerel.housingfund.utils.net.parameter.NetParameter;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.safe.SafePipeline;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import java.lang.reflect.Type;

/**
 * 普通的网络请求Task
 */
public class  CommonNetTask extends NetTask {

    public CommonNetTask(NetRequestConfig netRequest) {
        super(netRequest);
    }

    @Override
    public void run() {
        Object response = null;
        // This default stays when a successful response parses to null.
        NetUtils.NetRequestStatus status = NetUtils.NetRequestStatus.SERVER_ERROR;
        NetEngine engine = getNetEngine();
        NetRequestConfig netRequest = getNetRequest();
        NetParameter parameter = getParameter();
        if(parameter.isReadExecute()) {//loading过程中开始后台请求数据
            NetResponseInfo info = engine.request(parameter,netRequest.getMethod());

            NetUIListener listener = getNetUiListener();
            Type type = listener.getType();

            if(info != null){
                if(info.isSuccess() ) {
                    String responseString = info.getResult();
                    //解密
                    SafePipeline pipe = listener.getPileline();
                    if (pipe != null) {
                        // A failed decode yields null, which is then stored, logged and passed to
                        // the parser.
                        responseString = pipe.decode(responseString);
                    }
                    listener.setOriginalData(responseString);
                    LogUtils.log(NetUtils.TAG, "请求编号:"+listener.getID(), responseString);

                    // The listener's type tells the request's parser which object to build.
                    response = netRequest.getDataParser().parse(responseString, type);
                    if (response != null) {
                        status = NetUtils.NetRequestStatus.SUCCESS;
                    }

                    callback(status,response);
                }else{
                    status = NetUtils.NetRequestStatus.NET_ERROR;
                    callback(status,response);
                }

            }else{
                // A missing response is reported the same way as an unsuccessful one.
                status = NetUtils.NetRequestStatus.NET_ERROR;
                callback(status,response);
            }

        }

    }



}
