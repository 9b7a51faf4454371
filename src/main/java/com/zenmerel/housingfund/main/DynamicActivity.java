/*
 * Shows a ListView of form fields built from DynamicData entries. When the confirm button is
 * clicked, it logs what the adapter collected as JSON. onCreate binds the views, then initViews
 * fills the adapter with two fixed entries: a text field and a field with a list of three city
 * options. The click handler wraps adapter.getParameter() in a Paramter and logs its Gson string.
 */
package com.zenmerel.housingfund.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.adapter.DynamicAdapter;
import com.zenmerel.housingfund.utils.LogUtils;
import com.zenmerel.housingfund.utils.net.tools.GsonUtil;
import com.zenmerel.housingfund.utils.view.DynamicData;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends BaseActivity {


    public static final String TAG = DynamicActivity.class.getSimpleName();
    DynamicAdapter adapter;
    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.confirm_commit_bt)
    Button confirmCommitBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Must run after setContentView so the BindView fields resolve; initViews uses dataLv and
        // would fail while it is still null.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        adapter = new DynamicAdapter(this);
        ArrayList<DynamicData> list = new ArrayList<>();
        List<DynamicData.SpinnerData> spinnerDataList = new ArrayList<>();
        spinnerDataList.add(new DynamicData.SpinnerData("1","南京"));
        spinnerDataList.add(new DynamicData.SpinnerData("2","广州"));
        spinnerDataList.add(new DynamicData.SpinnerData("3","北京"));
        // The third argument is "0" here and "1" for the next entry, and only the next entry
        // carries a spinner list.
        list.add(new DynamicData("account", "", "0", "公积金账号", "请输入公积金账号", null));
        list.add(new DynamicData("address", "", "1", "网点", "请选择网点", spinnerDataList));
        adapter.updateData(list, true);
        dataLv.setAdapter(adapter);
    }

    @OnClick(R.id.confirm_commit_bt)
    public void onViewClicked() {
        LogUtils.log(TAG,GsonUtil.fromObjectToJsonString(new Paramter(adapter.getParameter())));
    }
}
