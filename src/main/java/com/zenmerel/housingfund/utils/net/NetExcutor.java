/*
 * Builds each request on the caller's thread and runs it on a background thread. It takes the
 * listener's parameters and URL, turns non-string parameters into JSON, and for POST passes the
 * body through the listener's pipeline. It then packs everything into a NetRequestConfig with the
 * one shared HttpNetEngine and a Gson parser, and hands a CommonNetTask to a cached pool of daemon
 * threads. createGetUrl is the separate helper that appends URL-encoded pairs to an address.
 */
package com.zenmerel.housingfund.utils.net;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.utils.net.core.HttpNetEngine;
import com.zenmerel.housingfund.utils.net.core.NetEngine;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.parameter.NetParameter;
import com.zenmerel.housingfund.utils.net.parser.GsonDataParser;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.safe.SafePipeline;
import com.zenmerel.housingfund.utils.net.task.CommonNetTask;
import com.zenmerel.housingfund.utils.net.tools.GsonUtil;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.Security;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 网络请求入口：在调用线程取参数、地址并加密，在后台线程请求
 */
public class NetExcutor {

    static {
        // 3DES 的 PKCS7Padding 由 BouncyCastle 提供
        Security.addProvider(new BouncyCastleProvider());
    }

    private static final NetEngine ENGINE = new HttpNetEngine();

    /**
     * A cached pool starts threads as concurrent requests need them; the threads are daemon
     * threads so pending requests never keep the process from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "net-request");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static <T> void executorCommonRequest(BaseActivity context, SafeNetUIListener<T> listener) {
        // Gives PreferencesUtil its context here, before the background thread reads the stored
        // Authorization.
        ENGINE.initContext(context);
        NetParameter parameter = new NetParameter();
        Object params = listener.submitNetParams();
        // When submitNetParams returns null, the parameter keeps its defaults (no URL, readExecute
        // false), yet the task below is still queued with it.
        if (params != null) {
            parameter.setReadExecute(true);
            parameter.setUrl(listener.createUrl());
            if (listener.getMethod() == NetRequestConfig.Method.POST) {
                // A String result is sent exactly as given, while any other object is serialised
                // with Gson first; for GET nothing from params goes into the parameter, only the
                // URL from createUrl.
                String json = params instanceof String ? (String) params : GsonUtil.fromObjectToJsonString(params);
                SafePipeline pipe = listener.getPileline();
                // Encryption runs here on the caller's thread; with no pipeline, which is the case
                // for every GET on a SafeNetUIListener, the plain JSON becomes the body.
                parameter.setParams(pipe != null ? pipe.encode(json) : json);
            }
        }
        NetRequestConfig config = new NetRequestConfig();
        config.setMethod(listener.getMethod());
        config.setNetEngine(ENGINE);
        config.setParameter(parameter);
        config.setDataParser(new GsonDataParser());
        config.setNetUiListener(listener);
        EXECUTOR.execute(new CommonNetTask(config));
    }

    /**
     * 把参数拼到 GET 地址后
     */
    public static String createGetUrl(String url, List<? extends KeyValuePair> list) {
        StringBuilder builder = new StringBuilder(url);
        if (list != null) {
            for (KeyValuePair pair : list) {
                // The first pair gets '?' unless the URL already holds one, and every later pair
                // gets '&': createGetUrl("a/b", [k=v, q="x y"]) gives "a/b?k=v&q=x+y".
                builder.append(builder.indexOf("?") < 0 ? '?' : '&')
                        .append(encode(pair.getKey())).append('=').append(encode(pair.getValue()));
            }
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            // Null keys or values become empty strings; UTF-8 is a charset every Java platform
            // must support, so the catch does not run in practice.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private NetExcutor() {}
}
