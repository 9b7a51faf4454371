/*
 * Loads a list from PERSONAL_INFO once, when the activity is created, and shows it through an
 * AccountPersonlaInfoAdapter. It matches AccountInfoListActivity except for its layout and the
 * query code "grxx" sent with the phone from UserInfoManger. initViews attaches the adapter before
 * issuing the request, so onComplete has it to fill.
 */
package com.zenmerel.housingfund.accountquery;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.AccountPersonlaInfoAdapter;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class AccountPersonalInfoListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLv;
    AccountPersonlaInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_personal_info_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        adapter = new AccountPersonlaInfoAdapter(this);
        dataLv.setAdapter(adapter);
        // The phone is read only once, here. A later change in UserInfoManger reaches this screen
        // only when the activity is created again.
        getPersonalInfo(UserInfoManger.getPhone());
    }

    private void getPersonalInfo(String phone) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>()
        {
            @Override
            public void onComplete(AccountPersonalInfoBean bean, NetUtils.NetRequestStatus netRequestStatus)
            {
                // Rows are replaced only when the transport succeeds and the server code is
                // exactly "0". A non-"0" code shows the server message, a failed status shows its
                // note, and in both cases the adapter is left as it was.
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
            public Object submitNetParams()
            {
                // A null or empty phone yields a null parameter object; otherwise the phone and
                // query code are set on a new CommonParameter.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    commonParameter.setCxcode("grxx");
                }
                return commonParameter;
            }
        });
    }
}
