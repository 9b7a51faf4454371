/*
 * Supplies one page of a news list. Each row shows a title and a time string. The rows come from
 * the adapter's own list, which updateData fills. Inflated rows are reused through a ViewHolder
 * kept in the view tag, so findViewById runs only once per row view.
 */
package com.zenmerel.housingfund.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.news.bean.NewsTitleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表分页中的一页：标题和时间
 */
public class NewsItemAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and never null; entries are copied in by updateData.
     */
    private List<NewsTitleListBean.DataBean> messageList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public NewsItemAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public NewsTitleListBean.DataBean getItem(int position) {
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
            // No parent is passed to inflate, so the root's layout parameters in home_item_news
            // are ignored, which is why InflateParams is suppressed.
            convertView = mInflater.inflate(R.layout.home_item_news, null);
            viewHolder = new ViewHolder();
            viewHolder.titleTV = (TextView) convertView.findViewById(R.id.home_title_tv);
            viewHolder.timeTV = (TextView) convertView.findViewById(R.id.home_time_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewsTitleListBean.DataBean bean = messageList.get(position);
        // For a null entry, both text views keep their previous contents from recycling.
        if (bean != null) {
            viewHolder.titleTV.setText(bean.getTitle());
            viewHolder.timeTV.setText(bean.getNewstime());
        }
        return convertView;
    }

    private static class ViewHolder {
        public TextView titleTV;
        public TextView timeTV;
    }

    /**
     * Clearing happens before adding, so passing true with an empty list empties the list. Passing
     * false with new data appends, for example to load a further page. notifyDataSetChanged runs
     * even when nothing changed.
     */
    public void updateData(List<NewsTitleListBean.DataBean> dataList, boolean isClearOld) {
        if (isClearOld) {
            messageList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            messageList.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
