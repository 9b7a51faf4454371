/*
 * Reuses ListTextItemAdapter unchanged; only the constructor is declared, and it passes the
 * context through.
 */
package com.zenmerel.housingfund.main.adapter;

import android.content.Context;

/**
 * 首页最新动态列表：标题和时间，与文字列表页相同的行
 */
public class NewsListAdapter extends ListTextItemAdapter {

    public NewsListAdapter(Context context) {
        super(context);
    }
}
