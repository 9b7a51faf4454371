/*
 * Shows a loan schedule from PERSONAL_INFO through AccountLoanScheduleAdapter, requested once in
 * onCreate with the phone from UserInfoManger and the query code "dkjd". It differs from
 * LoanDetailsListActivity only in its layout, adapter and query code. The response's data is
 * handed directly to the adapter, and failures surface as a tip message without clearing earlier
 * rows.
 */
package com.zenmerel.housingfund.accountquery;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.AccountLoanScheduleAdapter;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class LoanScheduleListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLv;
    AccountLoanScheduleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_schedule_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        adapter = new AccountLoanScheduleAdapter(this);
        dataLv.setAdapter(adapter);
        // initViews sets the adapter before requesting, so onComplete can update it. The phone is
        // read once, at creation.
        getPersonalInfo(UserInfoManger.getPhone());
    }

    private void getPersonalInfo(String phone) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Only a successful status together with server code "0" updates the list. A
                // non-"0" code shows the bean's message and a failed status shows its note.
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
                // Returns null for a null or empty phone; otherwise the phone and query code are
                // set.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    commonParameter.setCxcode("dkjd");
                }
                return commonParameter;
            }
        });
    }
}
