/*
 * Adds nothing to NewsMiddleAdapter but a constructor that passes the context through, so all
 * behavior is inherited.
 */
package com.zenmerel.housingfund.main.adapter;

import android.content.Context;

import com.zenmerel.housingfund.news.adapter.NewsMiddleAdapter;

/**
 * 模块页的入口宫格：图标和模块名，与首页业务宫格相同的格子
 */
public class EntryAdapter extends NewsMiddleAdapter {

    public EntryAdapter(Context context) {
        super(context);
    }
}
