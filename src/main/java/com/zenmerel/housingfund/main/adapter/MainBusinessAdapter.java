/*
 * Shows MainBusinessBean tiles, each an icon resource and a caption, in a grid or list, reusing
 * recycled cells. Callers fill it through updateData, which clears or appends and then redraws.
 * Click handlers get the tapped bean back through getItem and use its text and target class.
 */
package com.zenmerel.housingfund.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.bean.MainBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class MainBusinessAdapter extends BaseAdapter {

    /**
     * Only updateData changes this list; position arguments elsewhere index into it in the order
     * the beans were added.
     */
    private List<MainBusinessBean> messageList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public MainBusinessAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public MainBusinessBean getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MainBusinessAdapter.ViewHolder viewHolder;
        // With no recycled cell, one is inflated without a parent and its three views are looked
        // up once into a holder stored in the tag, so reused cells skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_main_business, null);
            viewHolder = new ViewHolder();
            viewHolder.rootRL = (RelativeLayout) convertView.findViewById(R.id.root_rl);
            viewHolder.iconIV = (ImageView) convertView.findViewById(R.id.icon_iv);
            viewHolder.describleTV = (TextView) convertView.findViewById(R.id.describle_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MainBusinessBean bean = messageList.get(position);
        // A null bean leaves the recycled cell's previous icon and caption in place.
        if (bean != null) {
            viewHolder.iconIV.setImageResource(bean.getIcon());
            viewHolder.describleTV.setText(bean.getText());
        }
        return convertView;
    }

    private static class ViewHolder {
        public RelativeLayout rootRL;
        public ImageView iconIV;
        public TextView describleTV;
    }

    /**
     * True replaces the tiles and false appends them. An empty or null list with true leaves the
     * grid empty, and every call ends in notifyDataSetChanged.
     */
    public void updateData(List<MainBusinessBean> dataList, boolean isClearOld) {
        if (isClearOld) {
            messageList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            messageList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
