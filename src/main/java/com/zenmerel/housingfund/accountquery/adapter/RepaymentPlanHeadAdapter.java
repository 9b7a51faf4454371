/*
 * Same name/content binding as AccountPersonlaInfoAdapter, drawn with account_item_head, which
 * must hold both field text views.
 */
package com.zenmerel.housingfund.accountquery.adapter;

import android.content.Context;

import com.zenmerel.housingfund.R;

/**
 * 还款表头：贷款的概要信息
 */
public class RepaymentPlanHeadAdapter extends AccountPersonlaInfoAdapter {

    public RepaymentPlanHeadAdapter(Context context) {
        super(context, R.layout.account_item_head);
    }
}
