/*
 * Shows the "more" screen. On creation it binds the views, attaches a ContactPhoneAdapter to the
 * list, and requests the personal-info entries for the stored phone number; a successful reply
 * fills the list. Tapping an entry with non-empty field content dials that content as a phone
 * number. The about row opens AboutUsActivity. The log-off row clears the stored user, returns to
 * MainActivity through Tools.clearTopBack and finishes this screen.
 */
package com.zenmerel.housingfund.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.main.MainActivity;
import com.zenmerel.housingfund.personal.adapter.ContactPhoneAdapter;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 更多界面
 */

public class MoreActivity extends BaseActivity {

    @BindView(R.id.data_lv)
    ListView dataLv;
    @BindView(R.id.about_us_rl)
    RelativeLayout aboutUsRl;
    @BindView(R.id.logoff_rl)
    RelativeLayout logoffRl;

    public ContactPhoneAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // ButterKnife.bind must run before initViews, because the annotated view fields stay null
        // until binding fills them.
        ButterKnife.bind(this);
        initViews();
        // The request starts only after initViews has created dataAdapter, since the success
        // callback writes into it.
        getPhoneList(UserInfoManger.getPhone());
    }

    private void initViews() {
        dataAdapter = new ContactPhoneAdapter(this);
        dataLv.setAdapter(dataAdapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountPersonalInfoBean.DataBean dataBean = dataAdapter.getItem(position);
                // Rows whose item is null or whose field content is empty are ignored, so an empty
                // number is never dialed.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getFieldContent())) {
                    Tools.dialPhone(MoreActivity.this, dataBean.getFieldContent());
                }
            }
        });
    }

    @OnClick({R.id.about_us_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_us_rl:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
        }
    }

    @OnClick(R.id.logoff_rl)
    public void onViewClicked() {
        // The stored user is cleared before navigating, so MainActivity opens without it; finish()
        // then ends this screen as well.
        UserInfoManger.logOff();
        Tools.clearTopBack(this, MainActivity.class);
        finish();
    }

    private void getPhoneList(final String phone) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    // Only a success code of "0" fills the list. Any other code shows the server's
                    // message, and a failed request shows the status note instead.
                    if ("0".equals(dataBean.getSuccess())) {
                        dataAdapter.updateData(dataBean.getData(), true);
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }

            @Override
            public Object submitNetParams() {
                // With a null or empty phone no parameter object is built and this method returns
                // null. Otherwise it sends the mobile number with a fixed cxcode value.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    commonParameter.setCxcode("zxtel");
                }
                return commonParameter;
            }
        });
    }
}
