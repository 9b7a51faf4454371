package com.zenmerel.housingfund.personal.adapter;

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
 * 我的消息列表：标题、时间和内容
 */
public class MessageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<MessageBean.DataBean> dataList = new ArrayList<>();

    public MessageAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.personal_item_message, parent, false);
        }
        MessageBean.DataBean bean = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.personal_title_tv)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.personal_time_tv)).setText(bean.getCreateTime());
        ((TextView) convertView.findViewById(R.id.personal_content_tv)).setText(bean.getContent());
        return convertView;
    }

    public void updateData(List<MessageBean.DataBean> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }
}
