/*
 * Models the news menu reply. The fields data and item each hold an Item node, with item starting
 * as an empty one. Each node carries a title, timestamp, icon, target type and path plus child
 * nodes, and five int constants name list and jump kinds.
 */
package com.zenmerel.housingfund.news.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

public class NewsBean extends BaseBean {


//    	列表模块有子节点的时候选择的资讯新闻及办事指南
    public static final int LIST_MODULE_TYPE = 1;
//    有子节点的时候选择的系统资讯
    public static final int LIST_TEXT_TYPE = 2;
//    有类型选项的列表
    public static final int LIST_TEXT_WITH_ICON_TYPE = 3;
//    跳转第三方H5
    public static final int H5_TYPE = 4;
//    跳转应用页面
    public static final int APP_PAGE_TYPE = 5;

    private Item data;

    private Item item = new Item();

    public static class Item {
        private String column;
        private String id;
        private String targetType;
        private String iconUrl;
        private String targetPath;
        private String title; // 文章标题
        private String time; //时间戳
        private List<Item> children;
    }
}
