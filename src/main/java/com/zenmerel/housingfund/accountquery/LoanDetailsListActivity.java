/*
 * Shows loan information from PERSONAL_INFO in a list through AccountLoanDetailAdapter, requested
 * once when the activity is created. The request carries the phone from UserInfoManger and the
 * query code "dkxx". The response arrives as an AccountPersonalInfoBean, the same bean type the
 * personal info screens use, and its data goes straight to the adapter. No loading dialog or
 * empty-state view is used, so nothing on screen changes until data arrives.
 */
package com.zenmerel.housingfund.accountquery;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.AccountLoanDetailAdapter;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class LoanDetailsListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLv;
    AccountLoanDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_details_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        adapter = new AccountLoanDetailAdapter(this);
        dataLv.setAdapter(adapter);
        // Runs after the adapter is attached, so the response always has an adapter to update.
        getPersonalInfo(UserInfoManger.getPhone());
    }

    private void getPersonalInfo(String phone) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Rows are set only for a successful status with server code "0". Otherwise a
                // message is shown, from the bean or from the status note, and the list keeps its
                // previous contents.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(bean.getSuccess())) {
                        adapter.updateData(bean.getData(), true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }

            @Override
            public Object submitNetParams() {
                // A null or empty phone yields a null parameter object; only a non-empty phone
                // gets the phone and query code set.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    commonParameter.setCxcode("dkxx");
                }
                return commonParameter;
            }
        });
    }
}
