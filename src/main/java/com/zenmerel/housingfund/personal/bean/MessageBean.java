/*
 * Response page of messages on top of BaseBean's status fields. Each message carries a title,
 * content and creation time, all as text.
 */
package com.zenmerel.housingfund.personal.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 我的消息实体类（Message/GetAll 的一页）
 */
public class MessageBean extends BaseBean {

    /**
     * Null if the page has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
