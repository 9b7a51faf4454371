/*
 * Lists deposit transactions fetched from GET_ACCOUNT_DETAIL with the phone from UserInfoManger
 * and the query code "grzmjiao". It shares its layout, URL, adapter and flow with
 * AccountsDetailsActivity and ExtractDetailsActivity; it differs in the query code and in setting
 * no bar title. onStart triggers refreshList, whose response fills the adapter.
 * checkAndDisplayErrorPage then decides whether the list or the no-data view is visible.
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
 * 缴存明细
 */
public class DepositDetailsActivity extends BaseActivity {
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
        // Runs on every start, so coming back to the screen reloads the transactions with the
        // phone as it stands at that moment.
        refreshList();
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<DepositDetailsBean>() {
            @Override
            public void onComplete(DepositDetailsBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Closes the dialog opened in submitNetParams before any branch runs, so every
                // outcome dismisses it.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Only the code "0" updates the list. Another code shows the server message, a
                    // failed status shows the status note, and in both cases earlier rows remain.
                    if ("0".equals(bean.getSuccess())) {
                        DepositDetailsBean.DataBean data = bean.getData();
                        if (data != null) {
                            dataAdapter.updateData(data.getTransData(), true);
                        }
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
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
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setMobile(UserInfoManger.getPhone());
                commonParameter.setCxcode("grzmjiao");
                return commonParameter;
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // Both views key off the same adapter check, so exactly one is visible. An empty adapter
        // hides the list and shows the no-data view, and any rows reverse that.
        dataLV.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
