/*
 * Shows transactions from GET_ACCOUNT_DETAIL selected by the query code "grzmtiqu" and the phone
 * from UserInfoManger. It uses the same layout and adapter as the deposit and account detail
 * screens. The bar title is set before the adapter is created, and the fetch starts in onStart, so
 * it repeats whenever the screen returns to the foreground. Each response ends in
 * checkAndDisplayErrorPage, which chooses between the list and the no-data view based on whether
 * the adapter is empty.
 */
package com.zenmerel.housingfund.accountquery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.DepositDetailsAdapter;
import com.zenmerel.housingfund.accountquery.bean.DepositDetailsBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 提取明细
 */
public class ExtractDetailsActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLV;
    public DepositDetailsAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_details);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setBarTitle("提取明细");
        dataAdapter = new DepositDetailsAdapter(this);
        dataLV.setAdapter(dataAdapter);

        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter from initViews already exists here, because onCreate always runs before
        // onStart.
        refreshList();
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<DepositDetailsBean>() {
            @Override
            public void onComplete(DepositDetailsBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(bean.getSuccess())) {
                        DepositDetailsBean.DataBean data = bean.getData();
                        // The rows live in the transData list of the data object. A missing data
                        // object skips the update and keeps the current rows.
                        if (data != null) {
                            dataAdapter.updateData(data.getTransData(), true);
                        }
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs after every outcome. A success with rows shows the list, while a network
                // failure after an earlier success keeps the old rows visible, because the adapter
                // was not cleared.
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_ACCOUNT_DETAIL;
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                // A new parameter object is built for each request, reading the phone at that
                // moment, so a phone change in UserInfoManger shows up on the next start.
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setMobile(UserInfoManger.getPhone());
                commonParameter.setCxcode("grzmtiqu");
                return commonParameter;
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        dataLV.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
