/*
 * List adapter that keeps its own list of name/content pairs and draws each pair into a row
 * inflated from a layout chosen at construction, so subclasses change only how a row looks.
 * updateData replaces or appends rows and triggers a redraw, and getView recycles rows through a
 * view holder cached in each row's tag.
 */
package com.zenmerel.housingfund.accountquery.adapter;

import android.annotation.SuppressLint;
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
 * 字段列表：每行为字段名和字段内容
 */
public class AccountPersonlaInfoAdapter extends BaseAdapter {

    /**
     * Starts empty and is never null; updateData copies incoming elements into it, so later
     * changes to the caller's list do not show until the next updateData.
     */
    private List<AccountPersonalInfoBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Any layout passed in must contain account_field_name_tv and account_field_content_tv, or
     * getView calls setText on a null view.
     */
    private int itemLayout;

    public AccountPersonlaInfoAdapter(Context context) {
        this(context, R.layout.account_item_field);
    }

    protected AccountPersonlaInfoAdapter(Context context, int itemLayout) {
        mInflater = LayoutInflater.from(context);
        this.itemLayout = itemLayout;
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
        // The position serves as the id, so ids do not stay with an item across updates.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout params from XML are not applied;
            // the lint warning is suppressed for this.
            convertView = mInflater.inflate(itemLayout, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.account_field_name_tv);
            viewHolder.contentTV = (TextView) convertView.findViewById(R.id.account_field_content_tv);
            // Caching the holder in the tag lets recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AccountPersonalInfoBean.DataBean bean = dataList.get(position);
        viewHolder.nameTV.setText(bean.getFieldName());
        viewHolder.contentTV.setText(bean.getFieldContent());
        return convertView;
    }

    private static class ViewHolder {
        public TextView nameTV;
        public TextView contentTV;
    }

    public void updateData(List<AccountPersonalInfoBean.DataBean> list, boolean isClearOld) {
        // With isClearOld false rows are appended: 3 existing rows plus a 2-item list give 5.
        if (isClearOld) {
            dataList.clear();
        }
        // A null or empty list adds nothing, so passing null with isClearOld true empties the
        // list.
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
        // Notifies on every call, even when nothing changed.
        notifyDataSetChanged();
    }
}
