/*
 * Backs a list of SubbranceBean items. updateData loads them into the adapter's own list and
 * notifies the view. getView shows each item's name, address and telephone in a reused or newly
 * inflated row.
 */
package com.zenmerel.housingfund.facilitatepeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.bean.SubbranceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点列表
 */
public class LatticePointAdapter extends BaseAdapter {

    private List<SubbranceBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater mInflater;

    public LatticePointAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public SubbranceBean.DataBean getItem(int position) {
        // Positions outside 0 to getCount() minus one throw IndexOutOfBoundsException from the
        // ArrayList.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled row keeps its views and just gets new
        // text, and the three views are looked up again on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tools_item_lattice_point, parent, false);
        }
        SubbranceBean.DataBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tools_name_tv)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tools_address_tv)).setText(bean.getAddress());
        ((TextView) convertView.findViewById(R.id.tools_tel_tv)).setText(bean.getTel());
        return convertView;
    }

    public void updateData(List<SubbranceBean.DataBean> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        // addAll copies the element references, so later changes to the caller's list do not
        // change the rows. Empty or null input still triggers notifyDataSetChanged.
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
