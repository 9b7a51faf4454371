/*
 * Table adapter in which each row is a list of cell strings. Each getView call rebuilds the row's
 * children, one centered equal-width TextView per cell, so rows may have different column counts;
 * row backgrounds alternate by position.
 */
package com.zenmerel.housingfund.accountquery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmerel.housingfund.R;

import java.util.ArrayList;

/**
 * 明细表格：每行的各列等宽排开，行底色深浅相间
 */
public class DepositDetailsAdapter extends BaseAdapter {

    /**
     * Outer list is the rows, each inner list the cells of one row; the outer list is never null.
     */
    private ArrayList<ArrayList<String>> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public DepositDetailsAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ArrayList<String> getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the row container is recycled; its cell views are recreated every time.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.account_item_table_row, null);
        }
        LinearLayout rowLL = (LinearLayout) convertView;
        // Old cells must be removed first, or a recycled row would keep the cells of its previous
        // position next to the new ones.
        rowLL.removeAllViews();
        // Even positions are white and odd ones gray: rows 0, 1, 2 come out white, gray, white.
        rowLL.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.bg_gray);
        for (String cell : dataList.get(position)) {
            TextView cellTV = new TextView(mContext);
            cellTV.setText(cell);
            cellTV.setGravity(Gravity.CENTER);
            cellTV.setTextColor(mContext.getResources().getColor(R.color.black_text));
            // setTextSize with a float alone is in scaled pixels, so cells follow the user's font
            // size setting.
            cellTV.setTextSize(13);
            // Width 0 with weight 1 splits the row evenly: four cells each get a quarter of the
            // width.
            rowLL.addView(cellTV, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return convertView;
    }

    public void updateData(ArrayList<ArrayList<String>> list, boolean isClearOld) {
        // Same rules as the other adapters: false appends, and a null or empty list adds nothing.
        if (isClearOld) {
            dataList.clear();
        }
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
