/*
 * Reuses the account info adapter unchanged, except for its row layout, which is passed to the
 * parent constructor as personal_item_contact_phone.
 */
package com.zenmerel.housingfund.personal.adapter;

import android.content.Context;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.AccountPersonlaInfoAdapter;

/**
 * 联系电话列表：名称和号码
 */
public class ContactPhoneAdapter extends AccountPersonlaInfoAdapter {

    public ContactPhoneAdapter(Context context) {
        super(context, R.layout.personal_item_contact_phone);
    }
}
