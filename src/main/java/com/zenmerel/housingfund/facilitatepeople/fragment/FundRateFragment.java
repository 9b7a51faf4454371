/*
 * Loads a second rate list into a ListView on view creation, using the same PERSONAL_INFO request
 * as the business rate fragment but with its own cxcode and an AccountPersonInfoHorizontalAdapter.
 * onCreateView inflates and binds the layout, then initViews creates the adapter before starting
 * the request, so onComplete always finds it set. A good reply replaces the adapter's data, and
 * any failure becomes a tip.
 */
package com.zenmerel.housingfund.facilitatepeople.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseFragment;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.AccountPersonInfoHorizontalAdapter;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class FundRateFragment extends BaseFragment {

    @BindView(R.id.data_lv)
    ListView dataLv;
    protected View mRootView;
    AccountPersonInfoHorizontalAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_rate_list, container, false);
        // dataLv is only filled in by this bind call, so initViews must run after it.
        ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    private void initViews() {
        adapter = new AccountPersonInfoHorizontalAdapter(getBaseActivity());
        dataLv.setAdapter(adapter);
        // The phone is read from UserInfoManger at the moment the view is built; a later change is
        // not picked up until the view is recreated.
        getPersonalInfo(UserInfoManger.getPhone());
    }

    private void getPersonalInfo(final String phone) {
        NetExcutor.executorCommonRequest(getBaseActivity(), new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Both the transport status SUCCESS and a success code of "0" are needed before
                // the adapter is touched. A server-side failure shows bean.getMessage(), and a
                // network failure shows the status note.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if("0".equals(bean.getSuccess())){
                        adapter.updateData(bean.getData(),true);
                    }else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = null;
                // If no phone is stored, the params stay null, so neither mobile nor cxcode is
                // sent.
                if (!TextUtils.isEmpty(phone)) {
                    commonParameter = new CommonParameter();
                    commonParameter.setMobile(phone);
                    // The cxcode "gjjdkll" is passed exactly as written and selects this list's
                    // data on the shared URL.
                    commonParameter.setCxcode("gjjdkll");
                }
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }
        });
    }
}
