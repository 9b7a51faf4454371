/*
 * Shows a grid of entries for one module received in the intent and loads those entries from the
 * server. initViews creates the adapter and click handling first, then getIntentData reads the
 * module bean, sets the title and starts the request, so the adapter already exists when the
 * response arrives. Tapping a grid cell hands that entry to JumpTools.jumpTarget.
 */
package com.zenmerel.housingfund.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.adapter.DynamicAdapter;
import com.zenmerel.housingfund.main.adapter.EntryAdapter;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.personal.MoreActivity;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.ParameterConstant;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 模块列表页
 */
public class ModuleListPageActivity extends BaseActivity {

    @BindView(R.id.business_gv)
    GridView businessGv;
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;

    private DynamicAdapter mainBusinessAdapter;
    private CenterEntryBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_list_page);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    /**
     * Without an intent or an ENTRY_BEAN extra the title stays unset, no request is sent and the
     * grid stays empty.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            dataBean = intent.getParcelableExtra("ENTRY_BEAN");
            if (null != dataBean) {
                setBarTitle(dataBean.getModulename());
                getEntryData(dataBean.getModuleid());
                // Only for the personal centre module is the settings row shown and wired to open MoreActivity;
                // for other ids it keeps the visibility set in the layout.
                if(ParameterConstant.PERSERNAL_CENTER_PAGE.equals(dataBean.getModuleid())){
                    settingRl.setVisibility(View.VISIBLE);
                    settingRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ModuleListPageActivity.this,MoreActivity.class));
                        }
                    });
                }
            }
        }
    }

    private void initViews() {
        entryAdapter = new EntryAdapter(this);
        businessGv.setAdapter(entryAdapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the tapped entry by grid position in the adapter's current data.
                CenterEntryBean.DataBean dataBean = entryAdapter.getItem(position);
                JumpTools.jumpTarget(ModuleListPageActivity.this, dataBean);
            }
        });
    }

    EntryAdapter entryAdapter;

    /**
     * 获取模块数据
     */
    private void getEntryData(final String moduleId) {
        // The request body comes from submitNetParams and the address from createUrl; onComplete
        // then receives the parsed CenterEntryBean together with the request status.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<CenterEntryBean>() {
            @Override
            public void onComplete(CenterEntryBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The loading dialog opened in submitNetParams is closed on every outcome before
                // the result is examined.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // A success field of "0" hands the entries to the adapter; any other value
                    // shows the server's message, and a failed request shows the status note
                    // instead.
                    if ("0".equals(bean.getSuccess())) {
                        entryAdapter.updateData(bean.getData(), true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // Reads the id from dataBean rather than the moduleId parameter; getIntentData
                // passes that same value, so both agree.
                commonParameter.setModuleid(dataBean.getModuleid());
                commonParameter.setFirstpage(ParameterConstant.CHILD_PAGE_ENTRY);
                commonParameter.setIinternet(ParameterConstant.IINTERNET_ANDROID);
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_APP_MODULE;
            }
        });
    }

}
