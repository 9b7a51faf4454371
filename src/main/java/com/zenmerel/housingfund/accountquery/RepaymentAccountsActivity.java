/*
 * Shows a repayment ledger screen with two lists: a header list of account details and a main list
 * of transaction rows. Each time the activity becomes visible, onStart fires two separate network
 * requests through NetExcutor. Both requests send the stored phone number and a query code in a
 * CommonParameter. Each reply is unwrapped the same way: a SUCCESS transport status plus a success
 * field of "0" feeds the matching adapter, and any other outcome shows a message through tip.
 * After either reply, the no-data view is toggled on the transaction adapter alone, so an empty
 * header list never shows it.
 */
package com.zenmerel.housingfund.accountquery;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.DepositDetailsAdapter;
import com.zenmerel.housingfund.accountquery.adapter.RepaymentPlanHeadAdapter;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.accountquery.bean.DepositDetailsBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

/**
 * 还款账目 Activity
 */

public class RepaymentAccountsActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLV;

    /**
     * Package-private adapter for the transaction rows. checkAndDisplayErrorPage reads its
     * emptiness after every reply, so initViews must create it before onStart can trigger a
     * request.
     */
    DepositDetailsAdapter dataAdapter;

    private RepaymentPlanHeadAdapter headAdapter;
    @BindView(R.id.head_data_lv)
    ListViewInScroll headDataLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both data_lv and head_data_lv, because the bind call on the next
        // line looks up each one as a required view.
        setContentView(R.layout.activity_repayment_plan);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setBarTitle("还款账目");
        dataAdapter = new DepositDetailsAdapter(this);
        dataLV.setAdapter(dataAdapter);


        headAdapter = new RepaymentPlanHeadAdapter(this);
        headDataLv.setAdapter(headAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both lists reload on every onStart, so returning to the screen fetches fresh data each
        // time. The two requests are not ordered against each other, and either callback may
        // finish first.
        refreshList();
        refreshHeadList();
    }


    /**
     * 刷新列表头数据
     */
    private void refreshHeadList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setMobile(UserInfoManger.getPhone());
                // Query code for the header request. RepaymentPlanActivity sends the same code for
                // its header list.
                commonParameter.setCxcode("dkhead");
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }

            @Override
            public void onComplete(AccountPersonalInfoBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Only a success field equal to "0" counts as success. Calling equals on the
                    // literal means a null field falls into the tip branch instead of throwing.
                    if ("0".equals(bean.getSuccess())) {
                        // The second argument is true, the same value BusinessGuideListActivity
                        // passes when it reloads from page one.
                        headAdapter.updateData(bean.getData(), true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // The header reply also re-applies the no-data state, but the result depends only
                // on dataAdapter, so it mirrors whatever the transaction list currently holds.
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 刷新列表数据
     */
    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<DepositDetailsBean>() {

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setMobile(UserInfoManger.getPhone());
                // Only this query code separates the ledger from the plan screen; both post to
                // GET_ACCOUNT_DETAIL.
                commonParameter.setCxcode("hkzm");
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_ACCOUNT_DETAIL;
            }

            @Override
            public void onComplete(DepositDetailsBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(bean.getSuccess())) {
                        DepositDetailsBean.DataBean dataBean = bean.getData();
                        // When the reply carries no data object, the adapter keeps its previous
                        // rows, and the empty check below reflects those rows.
                        if (dataBean != null) {
                            dataAdapter.updateData(dataBean.getTransData(), true);
                        }
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 判断列表或者网络异常错误页面是否显示
     */
    private void checkAndDisplayErrorPage() {
        // VISIBLE when the transaction adapter holds no rows, for example after a failed first
        // load; the header list is not consulted.
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }


}
