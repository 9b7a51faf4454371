/*
 * Shows a result screen built only from the launching Intent: a bar title, a header list of
 * AccountPersonalInfoBean rows and a table of string rows. initViews must run before getIntentData
 * because getIntentData fills the adapters that initViews creates.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.DepositDetailsAdapter;
import com.zenmerel.housingfund.accountquery.adapter.RepaymentPlanHeadAdapter;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

import java.util.ArrayList;

/**
 * 公积金查询试算（结果）
 */
public class CalculaterResultActivity extends BaseActivity {

    /**
     * Extra keys for callers. HEAD_DATA holds a Parcelable list, CONTENT_DATA a Serializable
     * ArrayList of ArrayList<String>, and TITLE_DATA the bar title.
     */
    public static final String HEAD_DATA = "HEAD_DATA";
    public static final String CONTENT_DATA = "CONTENT_DATA";
    public static final String TITLE_DATA = "TITLE_DATA";

    private RepaymentPlanHeadAdapter headAdapter;
    public DepositDetailsAdapter dataAdapter;

    @BindView(R.id.head_data_lv)
    ListViewInScroll headDataLv;
    @BindView(R.id.data_lv)
    ListView dataLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculater_result);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The title and both lists are filled only when an intent is present.
        if (intent != null) {
            setBarTitle(intent.getStringExtra(TITLE_DATA));
            ArrayList<AccountPersonalInfoBean.DataBean> infoBeanList = intent.getParcelableArrayListExtra(HEAD_DATA);
            headAdapter.updateData(infoBeanList, true);
            // The cast expects an ArrayList of string lists under CONTENT_DATA. An extra of
            // another type throws ClassCastException here.
            ArrayList<ArrayList<String>> mData = (ArrayList<ArrayList<String>>) intent.getSerializableExtra(CONTENT_DATA);
            dataAdapter.updateData(mData, true);
        }
    }

    private void initViews() {
        dataAdapter = new DepositDetailsAdapter(this);
        dataLv.setAdapter(dataAdapter);

        headAdapter = new RepaymentPlanHeadAdapter(this);
        headDataLv.setAdapter(headAdapter);
    }
}
