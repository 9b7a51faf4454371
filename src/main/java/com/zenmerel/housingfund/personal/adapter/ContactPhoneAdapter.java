package com.zenmerel.housingfund.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系电话列表：名称和号码
 */
public class ContactPhoneAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AccountPersonalInfoBean.DataBean> dataList = new ArrayList<>();

    public ContactPhoneAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public AccountPersonalInfoBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.personal_item_contact_phone, parent, false);
        }
        AccountPersonalInfoBean.DataBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.personal_name_tv)).setText(bean.getFieldName());
        ((TextView) convertView.findViewById(R.id.personal_phone_tv)).setText(bean.getFieldContent());
        return convertView;
    }

    public void updateData(List<AccountPersonalInfoBean.DataBean> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
