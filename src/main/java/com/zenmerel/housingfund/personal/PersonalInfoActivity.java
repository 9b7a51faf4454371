/*
 * Shows the signed-in user's account details in a list and opens the screens for changing the
 * login password, registration details and mobile number. onCreate inflates the layout and binds
 * the annotated fields through ButterKnife. initViews then attaches an AccountPersonlaInfoAdapter
 * and at once sends one request keyed by the phone from UserInfoManger. The network callback fills
 * that adapter on success or shows a tip, so the adapter must be in place before the request goes
 * out. The three change rows share one click handler that picks the target screen by view id.
 */
package com.zenmerel.housingfund.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class PersonalInfoActivity extends BaseActivity {


    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.housing_fund_divider)
    View housingFundDivider;
    @BindView(R.id.change_password_divider)
    View changePasswordDivider;
    @BindView(R.id.change_login_password_rl)
    RelativeLayout changeLoginPasswordRl;
    @BindView(R.id.change_login_password_divider)
    View changeLoginPasswordDivider;
    @BindView(R.id.change_register_info_rl)
    RelativeLayout changeRegisterInfoRl;
    @BindView(R.id.change_register_info_divider)
    View changeRegisterInfoDivider;
    @BindView(R.id.change_mobile_rl)
    RelativeLayout changeMobileRl;
    @BindView(R.id.content_sv)
    ScrollView contentSv;
    /**
     * Created in initViews and filled only from the request callback, so it must not be replaced
     * while a request is pending.
     */
    AccountPersonlaInfoAdapter adapter;
    private MainBusinessAdapter mainBusinessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id in the current content view and fails on a required view it cannot find.
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The adapter is attached before getPersonalInfo runs, so the callback's updateData call
        // always finds a non-null adapter.
        adapter = new AccountPersonlaInfoAdapter(this);
        dataLv.setAdapter(adapter);
        getPersonalInfo(UserInfoManger.getPhone());
    }

    private void getPersonalInfo(final String phone) {
        // NetExcutor takes its URL from createUrl and its body from submitNetParams, then reports
        // back through onComplete with the parsed bean and a request status.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean result, NetUtils.NetRequestStatus status) {
                // A result needs two checks: the request status must be SUCCESS and the bean's
                // success code must be "0". For example, SUCCESS with code "1" shows the server's
                // message and leaves the list unchanged.
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(result.getSuccess())) {
                        adapter.updateData(result.getData(), true);
                    } else {
                        tip(result.getMessage());
                    }
                } else {
                    // When the request itself did not succeed, the status note is shown and the
                    // bean is not read.
                    tip(status.getNote());
                }
            }


            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }

            @Override
            public Object submitNetParams() {
                // Stays null when the phone is null or empty, so no parameters are built for the
                // request.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    // A fixed query code is sent together with the mobile number.
                    commonParameter.setCxcode("grxx");
                }
                return commonParameter;
            }
        });
    }


    /**
     * One handler serves all three rows, and each row's id selects which change screen is started.
     */
    @OnClick({R.id.change_login_password_rl, R.id.change_register_info_rl, R.id.change_mobile_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_password_rl:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.change_register_info_rl:
                startActivity(new Intent(this, ChangeRegInfoActivity.class));
                break;
            case R.id.change_mobile_rl:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
        }
    }
}
