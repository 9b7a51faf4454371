/*
 * Builds the account query menu, a grid of entries fetched from GET_APP_MODULE. Tapping an entry
 * hands its CenterEntryBean.DataBean to JumpTools.jumpTarget for navigation. onCreate binds the
 * views, sets up the grid and its click handling, then issues the request once. A loading dialog
 * opens while the request parameters are built and is dismissed in onComplete whatever the
 * outcome.
 */
package com.zenmerel.housingfund.accountquery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.JumpTools;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.news.adapter.NewsMiddleAdapter;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.ParameterConstant;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 账户查询
 */
public class AccountQueryActivity extends BaseActivity {
    @BindView(R.id.business_gv)
    GridView businessGv;
    NewsMiddleAdapter businessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_guide);
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews so businessAdapter is already set when the response reaches it.
        getNewsCenter();
    }

    private void initViews() {
        setBarTitle("账户查询");
        businessAdapter = new NewsMiddleAdapter(this);
        businessGv.setAdapter(businessAdapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current data, so a tap resolves to an entry
                // from the last successful response.
                CenterEntryBean.DataBean dataBean = businessAdapter.getItem(position);
                JumpTools.jumpTarget(AccountQueryActivity.this, dataBean);
            }
        });
    }

    private void getNewsCenter() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<CenterEntryBean>() {
            @Override
            public void onComplete(CenterEntryBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Dismissed first, so every branch below, failures included, clears the dialog
                // opened in submitNetParams.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Only the success code "0" replaces the grid contents. Any other code, or a
                    // failed status, shows a message and leaves the grid as it was.
                    if ("0".equals(bean.getSuccess())) {
                        businessAdapter.updateData(bean.getData(), true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_APP_MODULE;
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // Asks for the entries of ACCOUNT_QUERY_PAGE with the CHILD_PAGE_ENTRY and
                // IINTERNET_ANDROID values. Unlike the phone-based screens, this request sends no
                // user identity.
                commonParameter.setModuleid(ParameterConstant.ACCOUNT_QUERY_PAGE);
                commonParameter.setFirstpage(ParameterConstant.CHILD_PAGE_ENTRY);
                commonParameter.setIinternet(ParameterConstant.IINTERNET_ANDROID);
                return commonParameter;
            }
        });
    }
}
