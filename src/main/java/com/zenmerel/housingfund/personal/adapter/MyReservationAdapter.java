/*
 * Shows a list of reservation records as item_reservation rows and sends delete and cancel taps
 * back to the owning MyBusinessActivity, passing the record's getLHdIncode value. Records enter
 * only through updateData, which either appends to or replaces the held list and then asks
 * attached views to redraw. getView reuses recycled rows through a ViewHolder stored in the row's
 * tag; ButterKnife fills that holder's fields from the row's ids once, when the row is first
 * inflated.
 */
package com.zenmerel.housingfund.personal.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.personal.MyBusinessActivity;
import com.zenmerel.housingfund.personal.bean.MyReservationBean;

import java.util.ArrayList;
import java.util.List;

public class MyReservationAdapter extends BaseAdapter {

    /**
     * Starts empty and is never reassigned, so it is never null. getCount, getItem and getView all
     * index into it, and a position is simply an index into this list.
     */
    private List<MyReservationBean.DataBean> dataList = new ArrayList<>();
    /**
     * Receives the delete and cancel requests raised from row taps.
     */
    private MyBusinessActivity myBusinessActivity;
    private LayoutInflater mInflater;

    public MyReservationAdapter(MyBusinessActivity mContext) {
        myBusinessActivity = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MyReservationBean.DataBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay attached to a record after updateData
        // reorders or replaces the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null parent skips the parent's layout params, which is why the inflate lint
            // warning is suppressed. The new row stores its holder in its tag, so later recycled
            // passes skip the view lookups.
            convertView = mInflater.inflate(R.layout.item_reservation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled rows always come from this adapter, so their tag is the ViewHolder set in
            // the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        final MyReservationBean.DataBean bean = dataList.get(position);
        // A null record leaves a recycled row showing whatever the previous record put into it.
        if (bean != null) {
            holder.transactionTypeTv.setText(bean.getIBusinessType());
            holder.handleSubbranceTv.setText(bean.getIResWd());
            holder.cardCodeTv.setText(bean.getSSfzhm());
            holder.mobileTv.setText(bean.getSMphone());
            // Joins two values with a space: for example "X" and "Y" give "X Y". A null part
            // appears as the text "null".
            holder.createTimeTv.setText(bean.getSShenqinqRq()+" "+bean.getIResPeriod());
            holder.startTimeTv.setText(bean.getSShouliRq());
            holder.endTimeTv.setText(bean.getSResDate());
            holder.checkedTv.setText(bean.getSStatus());
            holder.moneyTv.setText(bean.getSJe());
            holder.rateTv.setText(bean.getSLixi());
            // TextUtils.isEmpty is true for both null and "", so a record with "" or null hides
            // the row while "100" shows it. The visibility is reset on every bind because a
            // recycled row may have been hidden for an earlier record.
            holder.moneyRl.setVisibility(TextUtils.isEmpty(bean.getSJe())?View.GONE:View.VISIBLE);
            holder.rateRl.setVisibility(TextUtils.isEmpty(bean.getSLixi())?View.GONE:View.VISIBLE);
            // Only the exact string "1" gets green, and every other value, including null, gets
            // red. Calling equals on the literal avoids a NullPointerException.
            if ("1".equals(bean.getIStatusFlag())) {
                holder.checkedTv.setBackgroundResource(R.color.green_main);
            } else {
                holder.checkedTv.setBackgroundResource(R.color.red_main);
            }
            // Listeners are replaced on every bind so that a recycled row's buttons act on the
            // current record, which is captured through the final bean.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myBusinessActivity.deleteMyReservation(bean.getLHdIncode());
                }
            });
            holder.cancelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myBusinessActivity.cancelMyReservation(bean.getLHdIncode());
                }
            });


        }
        return convertView;
    }

    /**
     * When isClearOld is true the list is replaced; otherwise the new records are appended. For
     * example, 3 held records plus 2 new ones with false give 5. A null or empty data with true
     * empties the list, and with false leaves it unchanged.
     */
    public void updateData(List<MyReservationBean.DataBean> data, boolean isClearOld) {
        if (isClearOld) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        // Notifies on every call, even when nothing changed, so attached lists always rebind.
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them directly.
     */
    static class ViewHolder {
        @BindView(R.id.transaction_type_hint)
        TextView transactionTypeHint;
        @BindView(R.id.transaction_type_tv)
        TextView transactionTypeTv;
        @BindView(R.id.transaction_type_rl)
        RelativeLayout transactionTypeRl;
        @BindView(R.id.handle_subbrance_hint)
        TextView handleSubbranceHint;
        @BindView(R.id.handle_subbrance_tv)
        TextView handleSubbranceTv;
        @BindView(R.id.handle_subbrance_rl)
        RelativeLayout handleSubbranceRl;
        @BindView(R.id.card_code_hint)
        TextView cardCodeHint;
        @BindView(R.id.card_code_tv)
        TextView cardCodeTv;
        @BindView(R.id.card_code_rl)
        RelativeLayout cardCodeRl;
        @BindView(R.id.mobile_hint)
        TextView mobileHint;
        @BindView(R.id.mobile_tv)
        TextView mobileTv;
        @BindView(R.id.mobile_rl)
        RelativeLayout mobileRl;
        @BindView(R.id.create_time_hint)
        TextView createTimeHint;
        @BindView(R.id.create_time_tv)
        TextView createTimeTv;
        @BindView(R.id.create_time_rl)
        RelativeLayout createTimeRl;
        @BindView(R.id.start_time_hint)
        TextView startTimeHint;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.start_time_rl)
        RelativeLayout startTimeRl;
        @BindView(R.id.end_time_hint)
        TextView endTimeHint;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.end_time_rl)
        RelativeLayout endTimeRl;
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
        @BindView(R.id.cancel_bt)
        Button cancelBt;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.checked_tv)
        TextView checkedTv;
        @BindView(R.id.operation_rl)
        RelativeLayout operationRl;
        @BindView(R.id.delete_divider)
        View deleteDivider;
        @BindView(R.id.delete_tv)
        TextView deleteTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
