/*
 * Feeds a grid with column nodes. The adapter holds its own list, which updateData replaces or
 * extends before telling the grid to redraw. getView renders each node as a fixed entry icon with
 * its item name, and row views are recycled through a ViewHolder stored in the view's tag.
 */
package com.zenmerel.housingfund.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.bean.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻栏目宫格：图标和栏目名
 */
public class NewsIconAdapter extends BaseAdapter {

    /**
     * Starts empty and is never reassigned, so it is never null; updateData copies entries into it
     * rather than keeping the caller's list.
     */
    private List<NewsItemBean.DataBean> messageList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public NewsIconAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public NewsItemBean.DataBean getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout parameters on the row's root are not applied;
            // the lint warning for this is suppressed.
            convertView = mInflater.inflate(R.layout.item_main_business, null);
            viewHolder = new ViewHolder();
            viewHolder.iconIV = (ImageView) convertView.findViewById(R.id.icon_iv);
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.describle_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewsItemBean.DataBean bean = messageList.get(position);
        // A null entry skips binding, leaving a recycled row showing whatever it displayed last.
        if (bean != null) {
            viewHolder.iconIV.setImageResource(R.drawable.shared_ic_entry);
            viewHolder.titleTV.setText(bean.getItemName());
        }
        return convertView;
    }

    private static class ViewHolder {
        public ImageView iconIV;
        public TextView titleTV;
    }

    /**
     * With isClearOld true, the old rows are dropped first, and a null or empty dataList then
     * leaves the grid empty. With false, new entries are appended after the existing ones. The
     * grid is notified in every case.
     */
    public void updateData(List<NewsItemBean.DataBean> dataList, boolean isClearOld) {
        if (isClearOld) {
            messageList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            messageList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
