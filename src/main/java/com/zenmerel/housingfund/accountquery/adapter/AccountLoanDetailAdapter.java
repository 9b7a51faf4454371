/*
 * Keeps the name/content row binding of AccountPersonlaInfoAdapter as it is and only selects
 * account_item_field as the row layout.
 */
package com.zenmerel.housingfund.accountquery.adapter;

import android.content.Context;

import com.zenmerel.housingfund.R;

/**
 * 贷款信息：每行为字段名和字段内容
 */
public class AccountLoanDetailAdapter extends AccountPersonlaInfoAdapter {

    public AccountLoanDetailAdapter(Context context) {
        super(context, R.layout.account_item_field);
    }
}
