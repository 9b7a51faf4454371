/*
 * Fills a grid of module entries, each showing a name and an icon. When an entry has an icon
 * address, Picasso fetches the icon; otherwise a built-in entry image is used. Data lives in the
 * adapter's own list, and updateData manages it the same way as the other list adapters, by
 * replacing or appending, then notifying.
 */
package com.zenmerel.housingfund.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块入口宫格：图标和模块名称
 */
public class NewsMiddleAdapter extends BaseAdapter {

    /**
     * Adapter-owned copy of the entries; never null.
     */
    private List<CenterEntryBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public NewsMiddleAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CenterEntryBean.DataBean getItem(int position) {
        return dataList.get(position);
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
            // Inflated with a null parent, so root layout parameters from item_main_business are
            // not applied.
            convertView = mInflater.inflate(R.layout.item_main_business, null);
            viewHolder = new ViewHolder();
            viewHolder.iconIV = (ImageView) convertView.findViewById(R.id.icon_iv);
            viewHolder.describleTV = (TextView) convertView.findViewById(R.id.describle_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CenterEntryBean.DataBean bean = dataList.get(position);
        viewHolder.describleTV.setText(bean.getModulename());
        // A non-empty icon is loaded by Picasso as an address, showing the default entry icon
        // until it arrives. An empty or null icon sets the default directly, so a recycled row
        // does not keep the previous row's picture.
        if (!TextUtils.isEmpty(bean.getIcon())) {
            Picasso.with(mContext).load(bean.getIcon()).placeholder(R.drawable.shared_ic_entry).into(viewHolder.iconIV);
        } else {
            viewHolder.iconIV.setImageResource(R.drawable.shared_ic_entry);
        }
        return convertView;
    }

    private static class ViewHolder {
        public ImageView iconIV;
        public TextView describleTV;
    }

    /**
     * true drops existing entries before adding; false appends. A null or empty list adds nothing,
     * but the grid is still notified.
     */
    public void updateData(List<CenterEntryBean.DataBean> list, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
