/*
 * Lists contact phone numbers in a ListView and dials the number of a tapped row. Each time the
 * screen starts, it requests the list from the personal-info address, sending the stored phone
 * number and the query code "zxtel". A reply whose success code is "0" is handed to
 * ContactPhoneAdapter, while other replies and network failures only show a tip. The adapter is
 * created in onCreate, which runs before onStart issues the request, so onComplete always has it.
 */
package com.zenmerel.housingfund.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.personal.adapter.ContactPhoneAdapter;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLV;
    /**
     * Created in initViews and filled from getPhoneList's reply; item clicks read rows back from
     * it.
     */
    public ContactPhoneAdapter dataAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);

        initViews();

    }

    private void initViews() {
        dataAdapter = new ContactPhoneAdapter(this);
        dataLV.setAdapter(dataAdapter);

        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountPersonalInfoBean.DataBean dataBean = dataAdapter.getItem(position);
                // A null item or a row without a number is ignored instead of opening the dialer.
                if (dataBean != null && !TextUtils.isEmpty(dataBean.getFieldContent())){
                    Tools.dialPhone(ContactUsActivity.this, dataBean.getFieldContent());
                }
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the dialer repeats the request and refreshes the
        // list.
        getPhoneList(UserInfoManger.getPhone());//获取电话列表
    }

    /**
     * 获得联系电话列表
     */
    private void getPhoneList(final String phone) {

        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean accountPersonalInfoBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(accountPersonalInfoBean.getSuccess())) {
                        dataAdapter.updateData(accountPersonalInfoBean.getData(), true);
                    } else {
                        tip(accountPersonalInfoBean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // When the stored phone is empty, no parameter object is built and null is
                // returned to NetExcutor.
                CommonParameter parameter = null;
                if (!TextUtils.isEmpty(phone)) {
                    parameter = new CommonParameter();
                    parameter.setMobile(phone);

                    parameter.setCxcode("zxtel"); // 联系电话
                }

                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }
        });
    }
}
