/*
 * Holds the log tag the network code uses and the request status values; each status carries the
 * message shown to the user, returned by getNote.
 */
package com.zenmerel.housingfund.utils.net.tools;

/**
 * 网络请求公共定义
 */
public class NetUtils {

    public static final String TAG = "NetRequest";

    /**
     * 请求结果状态
     */
    public enum NetRequestStatus {
        SUCCESS("请求成功"),
        NET_ERROR("网络连接失败，请检查网络"),
        SERVER_ERROR("服务器数据异常，请稍后重试");

        private final String note;

        NetRequestStatus(String note) {
            this.note = note;
        }

        public String getNote() {
            return note;
        }
    }

    private NetUtils() {}
}
