/*
 * Loads a grid of business entry items once, when the activity is created, and opens the tapped
 * item's target through JumpTools. The request combines a module id, a page-level constant and a
 * platform constant from ParameterConstant. On success, the returned list goes to the grid
 * adapter; on any failure, tip shows a message. No empty-page handling is done, so a failed load
 * leaves the grid blank without a no-data view.
 */
package com.zenmerel.housingfund.businessguide;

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

public class BusinessGuideActivity extends BaseActivity {

    @BindView(R.id.business_gv)
    GridView businessGv;

    /**
     * Shared by the click handler and the network callback, so initViews must create it before
     * getNewsCenter runs.
     */
    NewsMiddleAdapter businessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_guide);
        ButterKnife.bind(this);
        initViews();
        // Loaded only in onCreate, unlike the repayment screens that reload in onStart, so coming
        // back to this screen shows the earlier data.
        getNewsCenter();
    }

    private void initViews(){
        businessAdapter = new NewsMiddleAdapter(this);
        businessGv.setAdapter(businessAdapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header items, so the clicked position indexes the adapter
                // directly.
                CenterEntryBean.DataBean data = businessAdapter.getItem(position);
                JumpTools.jumpTarget(BusinessGuideActivity.this, data);
            }
        });
    }


    private void getNewsCenter() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<CenterEntryBean>() {

            @Override
            public Object submitNetParams() {
                // The dialog opens while the request is being prepared, and onComplete cancels it
                // on every outcome.
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setModuleid(ParameterConstant.BUSINESS_ENTRY_PAGE);
                commonParameter.setFirstpage(ParameterConstant.CHILD_PAGE_ENTRY);
                commonParameter.setIinternet(ParameterConstant.IINTERNET_ANDROID);
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_APP_MODULE;
            }

            @Override
            public void onComplete(CenterEntryBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(bean.getSuccess())) {
                        // Passing true hands the whole returned list to the adapter as the
                        // first-page load.
                        businessAdapter.updateData(bean.getData(), true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }
        });
    }
}
