/*
 * Same name/content binding as AccountPersonlaInfoAdapter, drawn with
 * account_item_field_horizontal, which must hold both field text views.
 */
package com.zenmerel.housingfund.accountquery.adapter;

import android.content.Context;

import com.zenmerel.housingfund.R;

/**
 * 字段列表，字段名和字段内容左右并排各占一半
 */
public class AccountPersonInfoHorizontalAdapter extends AccountPersonlaInfoAdapter {

    public AccountPersonInfoHorizontalAdapter(Context context) {
        super(context, R.layout.account_item_field_horizontal);
    }
}
