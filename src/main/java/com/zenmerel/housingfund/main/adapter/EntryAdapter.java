package com.zenmerel.housingfund.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块页的入口宫格：图标和模块名
 */
public class EntryAdapter extends BaseAdapter {

    private List<CenterEntryBean.DataBean> messageList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public EntryAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public CenterEntryBean.DataBean getItem(int position) {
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
            convertView = mInflater.inflate(R.layout.item_main_business, null);
            viewHolder = new ViewHolder();
            viewHolder.iconIV = (ImageView) convertView.findViewById(R.id.icon_iv);
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.describle_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CenterEntryBean.DataBean bean = messageList.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getIcon())) {
                Picasso.with(mContext).load(bean.getIcon()).placeholder(R.drawable.shared_ic_entry)
                        .error(R.drawable.shared_ic_entry).into(viewHolder.iconIV);
            } else {
                viewHolder.iconIV.setImageResource(R.drawable.shared_ic_entry);
            }
            viewHolder.titleTV.setText(bean.getModulename());
        }
        return convertView;
    }

    private static class ViewHolder {
        public ImageView iconIV;
        public TextView titleTV;
    }

    public void updateData(List<CenterEntryBean.DataBean> dataList, boolean isClearOld) {
        if (isClearOld) {
            messageList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            messageList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
