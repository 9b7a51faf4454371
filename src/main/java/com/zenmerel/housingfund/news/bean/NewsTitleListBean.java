/*
 * Response holding a list of news titles on top of BaseBean's status and message. Each entry has
 * an id, a title, a link and a time string.
 */
package com.zenmerel.housingfund.news.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 新闻栏目标题列表（External/GetTitlesDetail）
 */
public class NewsTitleListBean extends BaseBean {

    /**
     * Null if the response carries no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String newsId;
        private String title;
        private String linkurl;
        private String newstime;

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getNewstime() {
            return newstime;
        }
    }
}
