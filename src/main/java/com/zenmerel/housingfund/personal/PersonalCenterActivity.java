/*
 * Builds the personal center page. It sets the title, shows the settings row, and fills a grid
 * with module entries fetched for the personal center. Tapping a grid item passes its
 * CenterEntryBean.DataBean to JumpTools.jumpTarget. The settings row opens MoreActivity.
 */
package com.zenmerel.housingfund.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * 个人中心首页
 */
public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    @BindView(R.id.business_gv)
    GridView businessGv;
    NewsMiddleAdapter businessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_guide);
        ButterKnife.bind(this);
        initViews();
        // The fetch starts after initViews, so businessAdapter exists when the reply arrives.
        getNewsCenter();
    }

    private void initViews() {
        setBarTitle("个人中心");
        // The settings row is shown explicitly; without this call it keeps whatever visibility the
        // layout gives it.
        settingRl.setVisibility(View.VISIBLE);
        businessAdapter = new NewsMiddleAdapter(this);
        businessGv.setAdapter(businessAdapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CenterEntryBean.DataBean dataBean = businessAdapter.getItem(position);
                JumpTools.jumpTarget(PersonalCenterActivity.this, dataBean);
            }
        });
    }

    @OnClick(R.id.setting_rl)
    public void onViewClicked() {
        startActivity(new Intent(this, MoreActivity.class));
    }

    private void getNewsCenter() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<CenterEntryBean>() {
            @Override
            public void onComplete(CenterEntryBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        // On a "0" success code the entries fill the grid. Other codes show the
                        // server message, and a failed request shows its status note.
                        businessAdapter.updateData(dataBean.getData(), true);
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_APP_MODULE;
            }

            @Override
            public Object submitNetParams() {
                // The loading dialog opens while parameters are built and closes first thing in
                // onComplete, whatever the outcome.
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // The request names the personal-center module, a child-page entry flag and the
                // Android platform value, all taken from ParameterConstant.
                commonParameter.setModuleid(ParameterConstant.PERSERNAL_CENTER_PAGE);
                commonParameter.setFirstpage(ParameterConstant.CHILD_PAGE_ENTRY);
                commonParameter.setIinternet(ParameterConstant.IINTERNET_ANDROID);
                return commonParameter;
            }
        });
    }
}
