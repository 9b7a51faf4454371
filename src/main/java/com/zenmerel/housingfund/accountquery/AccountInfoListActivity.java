/*
 * Shows a list screen filled by one request to PERSONAL_INFO, made when the activity is created.
 * onCreate inflates the layout, binds the ListView and then calls initViews. initViews attaches an
 * AccountPersonlaInfoAdapter before starting the request, so the adapter exists by the time
 * onComplete fills it. The request identifies the user by the phone number held by UserInfoManger
 * and sends the query code "zhxx".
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
import com.zenmerel.housingfund.main.adapter.MainBusinessAdapter;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class AccountInfoListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLv;
    AccountPersonlaInfoAdapter adapter;
    private MainBusinessAdapter mainBusinessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info_list);
        // Binding must follow setContentView, because the bound ListView is looked up in the
        // inflated layout, and must come before initViews, which uses it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        adapter = new AccountPersonlaInfoAdapter(this);
        dataLv.setAdapter(adapter);
        getPersonalInfo(UserInfoManger.getPhone());
    }

    private void getPersonalInfo(String phone) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // A failed transport status shows the status note. A successful one still needs
                // the server's own success code: only the string "0" counts, and any other value
                // shows the server message. Neither failure touches the adapter, so the list keeps
                // whatever it showed before.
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
                // Returns null when the phone is null or empty, which TextUtils.isEmpty treats
                // alike. Otherwise the parameter carries the phone and the query code.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    commonParameter.setCxcode("zhxx");
                }
                return commonParameter;
            }
        });
    }
}
