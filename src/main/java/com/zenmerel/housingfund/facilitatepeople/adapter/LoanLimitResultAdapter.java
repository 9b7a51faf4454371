/*
 * Backs the loan limit trial result list, with one name and content pair per row. updateData fills
 * the adapter's own list and notifies the view, and getView writes the field name and content into
 * two text views.
 */
package com.zenmerel.housingfund.facilitatepeople.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.bean.LoanLimitResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款额度试算结果（名称 / 内容）
 */
public class LoanLimitResultAdapter extends BaseAdapter {

    private List<LoanLimitResultBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater mInflater;

    public LoanLimitResultAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public LoanLimitResultBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Runs for every row shown. The row is inflated only when no recycled convertView is supplied,
     * with attachToRoot false so the list view adds the row itself.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tools_item_loan_limit, parent, false);
        }
        LoanLimitResultBean.DataBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tools_name_tv)).setText(bean.getFieldName());
        ((TextView) convertView.findViewById(R.id.tools_content_tv)).setText(bean.getFieldContent());
        return convertView;
    }

    /**
     * With isClearOld true the old rows are removed even if data is null or empty. With false,
     * data is appended after the existing rows, so 4 rows plus 2 gives 6.
     */
    public void updateData(List<LoanLimitResultBean.DataBean> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
