/*
 * Same adapter as NewsItemAdapter with no changes; only the type name differs.
 */
package com.zenmerel.housingfund.news.adapter;

import android.content.Context;

/**
 * 新闻栏目的标题列表：标题和时间，与新闻列表分页相同的行
 */
public class NewsTitleItemAdapter extends NewsItemAdapter {

    public NewsTitleItemAdapter(Context context) {
        super(context);
    }
}
