/*
 * Sends one HTTP request per call over HttpURLConnection and turns the reply into a
 * NetResponseInfo. Each call attaches the Authorization value kept in PreferencesUtil and, for
 * POST, writes the body as UTF-8 text. It stores any Authorization header the server returns and
 * reads the body from the input or error stream depending on the status code. Any exception, such
 * as a timeout or no network, yields null, while a server reply with a non-200 code yields an info
 * with success false.
 */
package com.zenmerel.housingfund.utils.net.core;

import android.content.Context;
import android.text.TextUtils;

import com.zenmerel.housingfund.utils.LogUtils;
import com.zenmerel.housingfund.utils.PreferencesUtil;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.Canceller;
import com.zenmerel.housingfund.utils.net.NetResponseInfo;
import com.zenmerel.housingfund.utils.net.parameter.NetParameter;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 基于 HttpURLConnection 的请求引擎，带上并保存登录返回的 Authorization
 */
public class HttpNetEngine implements NetEngine {

    /**
     * Milliseconds, applied separately to connecting and to waiting for data.
     */
    private static final int TIMEOUT = 15000;

    @Override
    public void initContext(Context context) {
        // The engine reads and writes the Authorization through PreferencesUtil, which needs a
        // context before request runs.
        PreferencesUtil.init(context);
    }

    @Override
    public NetResponseInfo request(NetParameter parameter, NetRequestConfig.Method method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(parameter.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // The enum constant names GET and POST are the HTTP verbs themselves.
            connection.setRequestMethod(method.name());
            String authorization = PreferencesUtil.getSharedStringData(UserInfoManger.AUTHORIZATION);
            if (!TextUtils.isEmpty(authorization)) {
                connection.setRequestProperty("Authorization", authorization);
            }
            if (method == NetRequestConfig.Method.POST) {
                connection.setDoOutput(true);
                // Sent as plain text because the body may be the pipeline's encrypted string
                // rather than JSON.
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                if (parameter.getParams() != null) {
                    out.write(parameter.getParams().getBytes("UTF-8"));
                }
                // The output is closed before getResponseCode, which completes the request and
                // waits for the reply; a null body still sends an empty POST.
                out.close();
            }
            int code = connection.getResponseCode();
            // Every reply carrying an Authorization header, whatever its status code, replaces the
            // stored value, so the next request sends the newest one.
            String newAuthorization = connection.getHeaderField("Authorization");
            if (!TextUtils.isEmpty(newAuthorization)) {
                PreferencesUtil.setSharedStringData(UserInfoManger.AUTHORIZATION, newAuthorization);
            }
            // Codes of 400 and above are read from the error stream, which can be null; then the
            // result stays empty.
            InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    result.write(buffer, 0, n);
                }
                in.close();
            }
            // Only exactly 200 counts as success: a 201 or 304 reply is read in full but reported
            // with success false.
            return new NetResponseInfo(code == HttpURLConnection.HTTP_OK, result.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.log(NetUtils.TAG, "请求失败：" + e.toString());
            // Null, not an info object, marks that no reply was obtained at all.
            return null;
        } finally {
            if (connection != null) {
                // The connection is released in every path, including after an exception.
                connection.disconnect();
            }
        }
    }

    /**
     * 应用中没有取消请求的地方，标记不做处理
     */
    @Override
    public void addTaskTag(Object tag) {
    }

    @Override
    public void cancelTask(Canceller canceller) {
    }
}
