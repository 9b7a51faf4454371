/*
 * Lists business records in a ListView, one item_business row each, and routes a row's delete
 * button back to the owning MyBusinessActivity. The activity passes itself in, which supplies both
 * the inflater and the target for delete calls. updateData replaces or extends the backing list
 * and asks the list to redraw. getView reuses rows through a ViewHolder kept in each view's tag,
 * copies one bean's text into it, hides the amount and rate rows when they are empty and colours
 * the status label by a flag.
 */
package com.zenmerel.housingfund.personal.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.personal.MyBusinessActivity;
import com.zenmerel.housingfund.personal.bean.MyBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class MyBusineesAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter and changed only through updateData; getCount and getView both read it,
     * so every change must be followed by notifyDataSetChanged.
     */
    private List<MyBusinessBean.DataBean> dataList = new ArrayList<>();
    /**
     * Needed for the delete callback, so the adapter only works with this activity type.
     */
    private MyBusinessActivity myBusinessActivity;

    public MyBusineesAdapter(MyBusinessActivity mContext) {
        myBusinessActivity = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MyBusinessBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list is cleared or extended.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, which avoids repeating the view
        // lookups for each item.
        if (convertView == null) {
            // Inflating with a null parent is what the lint suppression covers; the row's root
            // layout parameters from the XML are therefore not applied.
            convertView = mInflater.inflate(R.layout.item_business, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyBusinessBean.DataBean bean = dataList.get(position);
        if (bean != null) {
            holder.transactionTypeTv.setText(bean.getSBusinessType());
            holder.acceptanceNumberTv.setText(bean.getLHdIncode());
            holder.clientNameTv.setText(bean.getSGrxm());
            holder.cardCodeTv.setText(bean.getSSfzhm());
            holder.commitTimeTv.setText(bean.getSShenqinqRq());
            holder.examineTimeTv.setText(bean.getSShouliRq());
            holder.statusTv.setText(bean.getSStatus());
            holder.moneyTv.setText(bean.getSJe());
            holder.rateTv.setText(bean.getSLixi());
            // An empty amount or rate hides its whole row. For example, an amount of "" sets
            // moneyRl to GONE, while "100" keeps it VISIBLE. The visibility is set in both
            // directions because a recycled row may have been hidden for an earlier item.
            holder.moneyRl.setVisibility(TextUtils.isEmpty(bean.getSJe()) ? View.GONE : View.VISIBLE);
            holder.rateRl.setVisibility(TextUtils.isEmpty(bean.getSLixi()) ? View.GONE : View.VISIBLE);
            // The match ignores case, so "1" gives green; any other value, null included, gives
            // red.
            if ("1".equalsIgnoreCase(bean.getIStatusFlag())) {
                holder.statusTv.setBackgroundResource(R.color.green_main);
            } else {
                holder.statusTv.setBackgroundResource(R.color.red_main);
            }
            // A fresh listener is set on each bind so that it captures this position's bean. A
            // recycled row then deletes its current record, not the one it showed before.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myBusinessActivity.deleteMyBusiness(bean.getLHdIncode());
                }
            });
        }
        return convertView;
    }

    /**
     * With isClearOld true the list is replaced, and with false the new items are appended. A null
     * or empty data list only clears (or leaves) the old items, and the view is redrawn in every
     * case.
     */
    public void updateData(List<MyBusinessBean.DataBean> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Stored in the row view's tag by getView and fetched again when the row is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.transaction_type_hint)
        TextView transactionTypeHint;
        @BindView(R.id.transaction_type_tv)
        TextView transactionTypeTv;
        @BindView(R.id.transaction_type_rl)
        RelativeLayout transactionTypeRl;
        @BindView(R.id.acceptance_number_hint)
        TextView acceptanceNumberHint;
        @BindView(R.id.acceptance_number_tv)
        TextView acceptanceNumberTv;
        @BindView(R.id.acceptance_number_rl)
        RelativeLayout acceptanceNumberRl;
        @BindView(R.id.client_name_hint)
        TextView clientNameHint;
        @BindView(R.id.client_name_tv)
        TextView clientNameTv;
        @BindView(R.id.client_name_rl)
        RelativeLayout clientNameRl;
        @BindView(R.id.card_code_hint)
        TextView cardCodeHint;
        @BindView(R.id.card_code_tv)
        TextView cardCodeTv;
        @BindView(R.id.card_code_rl)
        RelativeLayout cardCodeRl;
        @BindView(R.id.commit_time_hint)
        TextView commitTimeHint;
        @BindView(R.id.commit_time_tv)
        TextView commitTimeTv;
        @BindView(R.id.commit_time_rl)
        RelativeLayout commitTimeRl;
        @BindView(R.id.examine_time_hint)
        TextView examineTimeHint;
        @BindView(R.id.examine_time_tv)
        TextView examineTimeTv;
        @BindView(R.id.examine_time_rl)
        RelativeLayout examineTimeRl;
        @BindView(R.id.money_hint)
        TextView moneyHint;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.money_rl)
        RelativeLayout moneyRl;
        @BindView(R.id.rate_hint)
        TextView rateHint;
        @BindView(R.id.rate_tv)
        TextView rateTv;
        @BindView(R.id.rate_rl)
        RelativeLayout rateRl;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.delete_divider)
        View deleteDivider;
        @BindView(R.id.delete_tv)
        TextView deleteTv;

        ViewHolder(View view) {
            // Binding fills every field from the row at once, and it throws if any required id is
            // missing from item_business.
            ButterKnife.bind(this, view);
        }
    }
}
