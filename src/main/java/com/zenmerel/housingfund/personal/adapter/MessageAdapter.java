/*
 * Inherits everything from BusinessGuideListAdapter. Only the context is forwarded, so rows look
 * and behave exactly as in that list.
 */
package com.zenmerel.housingfund.personal.adapter;

import android.content.Context;

import com.zenmerel.housingfund.businessguide.adapter.BusinessGuideListAdapter;

/**
 * 我的消息列表：标题、内容和时间，与业务指南列表（同一 Message/GetAll 回复）相同的行
 */
public class MessageAdapter extends BusinessGuideListAdapter {

    public MessageAdapter(Context context) {
        super(context);
    }
}
