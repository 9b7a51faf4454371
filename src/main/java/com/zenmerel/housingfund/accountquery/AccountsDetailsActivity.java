/*
 * Lists the user's account transactions from GET_ACCOUNT_DETAIL and fetches them again every time
 * the activity starts. The request sends the phone from UserInfoManger with the query code
 * "grzmall". On success, the transaction list inside the response's data object goes to a
 * DepositDetailsAdapter. After each response, success or not, checkAndDisplayErrorPage switches
 * between the list and the base class's no-data view depending on whether the adapter holds any
 * rows.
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
 * 账户明细
 */
public class AccountsDetailsActivity extends BaseActivity {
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
        setBarTitle("账户明细");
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
        // Fetching in onStart rather than onCreate reloads the list each time the screen becomes
        // visible again, such as on returning from another activity.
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
                        // A success response with no data object leaves the adapter unchanged, so
                        // an earlier list stays on screen.
                        if (data != null) {
                            dataAdapter.updateData(data.getTransData(), true);
                        }
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Called on every path, so the screen matches the adapter after success, server
                // error or network failure alike. For example, a first load that fails leaves the
                // adapter empty, which hides the list and shows the no-data view.
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_ACCOUNT_DETAIL;
            }

            @Override
            public Object submitNetParams() {
                // The loading dialog opens as the parameters are built and stays up until
                // onComplete dismisses it.
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setMobile(UserInfoManger.getPhone());
                commonParameter.setCxcode("grzmall");
                return commonParameter;
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        dataLV.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
