/*
 * Backs a list of contract buildings. The activity hands DataBean items to updateData, which
 * appends to or replaces the adapter's own list and asks the list view to redraw. getView fills
 * four text views per row. The district text comes from the activity's getNameById for the row's
 * xzq code rather than from the code itself.
 */
package com.zenmerel.housingfund.facilitatepeople.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.ContractBuildingActivity;
import com.zenmerel.housingfund.facilitatepeople.bean.ContractBuildingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同会签楼盘列表；行政区名称由页面按代码查出
 */
public class ContractBuildingAdapter extends BaseAdapter {

    private List<ContractBuildingBean.DataBean> dataList = new ArrayList<>();
    /**
     * Held as the concrete activity type, not a plain Context, because getView calls its
     * getNameById.
     */
    private ContractBuildingActivity activity;
    private LayoutInflater mInflater;

    public ContractBuildingAdapter(ContractBuildingActivity mContext) {
        activity = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ContractBuildingBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tools_item_contract_building, parent, false);
        }
        ContractBuildingBean.DataBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tools_name_tv)).setText(bean.getBuildingName());
        ((TextView) convertView.findViewById(R.id.tools_xzq_tv)).setText(activity.getNameById(bean.getXzq()));
        ((TextView) convertView.findViewById(R.id.tools_developer_tv)).setText(bean.getDeveloper());
        ((TextView) convertView.findViewById(R.id.tools_address_tv)).setText(bean.getAddress());
        return convertView;
    }

    public void updateData(List<ContractBuildingBean.DataBean> data, boolean isClearOld) {
        // Example: with isClearOld false, three new items after five existing ones give eight
        // rows, and with true they give three. A null or empty list with isClearOld true empties
        // the adapter. With false it changes nothing, but the redraw is still requested.
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
