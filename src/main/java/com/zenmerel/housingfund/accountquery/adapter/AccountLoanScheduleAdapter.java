/*
 * Same name/content binding as AccountPersonlaInfoAdapter, drawn with account_item_schedule, which
 * must hold both field text views.
 */
package com.zenmerel.housingfund.accountquery.adapter;

import android.content.Context;

import com.zenmerel.housingfund.R;

/**
 * 贷款进度：每行为一个办理环节
 */
public class AccountLoanScheduleAdapter extends AccountPersonlaInfoAdapter {

    public AccountLoanScheduleAdapter(Context context) {
        super(context, R.layout.account_item_schedule);
    }
}
