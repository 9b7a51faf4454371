/*
 * Feeds a list of DynamicData items to a list view, one DynamicView row per item, and reads their
 * key/value pairs back out. updateData replaces or extends the backing list and asks the view to
 * redraw. getView reuses recycled rows through a holder kept in the row's tag. getParameter reads
 * the same list, so it reflects whatever the last updateData left.
 */
package com.zenmerel.housingfund.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.DynamicData;
import com.zenmerel.housingfund.utils.view.DynamicView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicAdapter extends BaseAdapter {
    /**
     * Backing list owned by the adapter: only updateData changes it, while getCount, getItem,
     * getView and getParameter all read it.
     */
    private List<DynamicData> messageList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public DynamicAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public DynamicData getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicAdapter.ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its
        // DynamicView is found once and kept in the tag; later reuse then skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_test, null);
            viewHolder = new ViewHolder();
            viewHolder.dynamicView = (DynamicView) convertView.findViewById(R.id.item_dv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DynamicData bean = messageList.get(position);
        // A null entry leaves a recycled row showing whatever item it displayed last.
        if (bean != null) {
            viewHolder.dynamicView.resetData(bean);
        }
        return convertView;
    }

    private static class ViewHolder {
        public DynamicView dynamicView;
    }

    /**
     * Items that share a key collapse to one entry: HashMap.put overwrites, so the later item's
     * value wins.
     */
    public Map<String, String> getParameter(){
        Map<String, String> map = new HashMap<>();
        for (DynamicData data : messageList){
            map.put(data.getKey(), data.getValue());
        }
        return map;
    }

    /**
     * True replaces the list and false appends to it. A null or empty dataList still clears when
     * asked and still triggers a redraw.
     */
    public void updateData(List<DynamicData> dataList, boolean isClearOld) {
        if (isClearOld) {
            messageList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            messageList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
