/*
 * Shows a grid of tool entries loaded from the server and opens the chosen entry when it is
 * tapped. onCreate inflates the layout, binds the views, sets an empty adapter on the grid and
 * then starts the request. The request callback fills that same adapter, so initViews must run
 * before getNewsCenter. A tap reads the entry at the tapped position from the adapter and passes
 * it to JumpTools, which decides where to go.
 */
package com.zenmerel.housingfund.facilitatepeople;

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

public class FacilitateToolsActivity extends BaseActivity {



    @BindView(R.id.business_gv)
    GridView businessGv;
    /**
     * Shared by the grid's click listener and the request callback; it is created once in
     * initViews before either can run.
     */
    NewsMiddleAdapter businessAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_guide);
        ButterKnife.bind(this);
        initViews();
        getNewsCenter();
    }

    private void initViews() {
        setBarTitle("便民工具");
        businessAdapter = new NewsMiddleAdapter(FacilitateToolsActivity.this);
        businessGv.setAdapter(businessAdapter);
        // position comes from the grid, which is backed by this adapter, so it indexes the same
        // data that updateData last supplied.
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CenterEntryBean.DataBean dataBean = businessAdapter.getItem(position);
                JumpTools.jumpTarget(FacilitateToolsActivity.this, dataBean);
            }
        });
    }


    private void getNewsCenter() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<CenterEntryBean>() {

            @Override
            public void onComplete(CenterEntryBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The loading dialog closes before any check, so it is dismissed on success, on a
                // server-side error and on a network failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // A response counts as successful only when its success code equals the string
                    // "0". Putting the constant first keeps a null code from throwing; a null code
                    // goes to the message tip instead.
                    if ("0".equals(bean.getSuccess())) {
                        businessAdapter.updateData(bean.getData(), true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    // On a network failure the status object supplies its own note text, because
                    // there is no bean to read.
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // The dialog opens when the request builds its parameters, and onComplete always
                // closes it.
                showLoadingDialog();
                // Every parameter is sent as a string.
                CommonParameter commonParameter= new CommonParameter();
                commonParameter.setModuleid(ParameterConstant.FACILITATE_TOOLS_PAGE);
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
