/*
 * Reply for one news item, adding to BaseBean a data object with link, title, newstime, picurl,
 * content and fileurl strings, all read-only through getters.
 */
package com.zenmerel.housingfund.login.bean;

import com.zenmerel.housingfund.utils.BaseBean;

/**
 * 资讯内容（External/GetNewsContext）
 */
public class NewsDetailBean extends BaseBean {

    /**
     * Nothing in the class assigns it; getData returns null until it is filled from outside.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String link;
        private String title;
        private String newstime;
        private String picurl;
        private String content;
        private String fileurl;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getNewstime() {
            return newstime;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getContent() {
            return content;
        }

        public String getFileurl() {
            return fileurl;
        }
    }
}
