/*
 * List adapter for guide entries: it keeps its own list of message items and draws each item's
 * title, content and creation time into a recycled row. updateData replaces or appends items and
 * triggers a redraw, and getView reuses rows through a view holder kept in each row's tag.
 */
package com.zenmerel.housingfund.businessguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.personal.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务指南列表：标题、摘要和发布时间
 */
public class BusinessGuideListAdapter extends BaseAdapter {

    /**
     * Starts empty and is never null; updateData copies elements in, so the caller's list is not
     * shared.
     */
    private List<MessageBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater mInflater;

    public BusinessGuideListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MessageBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow items across updates.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the row root's XML layout params are not applied; the
            // lint warning is suppressed for this.
            convertView = mInflater.inflate(R.layout.account_item_guide, null);
            viewHolder = new ViewHolder();
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.account_guide_title_tv);
            viewHolder.contentTV = (TextView) convertView.findViewById(R.id.account_guide_content_tv);
            viewHolder.timeTV = (TextView) convertView.findViewById(R.id.account_guide_time_tv);
            // The holder is stored in the tag so recycled rows skip the three view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessageBean.DataBean bean = dataList.get(position);
        viewHolder.titleTV.setText(bean.getTitle());
        viewHolder.contentTV.setText(bean.getContent());
        // Shows the time string exactly as received, with no date formatting.
        viewHolder.timeTV.setText(bean.getCreateTime());
        return convertView;
    }

    private static class ViewHolder {
        public TextView titleTV;
        public TextView contentTV;
        public TextView timeTV;
    }

    public void updateData(List<MessageBean.DataBean> list, boolean isClearOld) {
        // With isClearOld false items are appended: 10 loaded items plus a page of 10 give 20.
        if (isClearOld) {
            dataList.clear();
        }
        // A null or empty list adds nothing; with isClearOld true that empties the list.
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
        // Notifies on every call, even when nothing changed.
        notifyDataSetChanged();
    }
}
