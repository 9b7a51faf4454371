/*
 * Shows a paged list fetched by GET, with the page index carried as a URL query parameter; tapping
 * a row dials the item's text through Tools.dialPhone. onStart, refresh and pull-down all go
 * through headRefresh, which resets to page one. The load-more row goes through footRefresh, which
 * asks for the next page. isGetListRunning is set when a request is prepared and cleared in
 * onComplete, so overlapping fetches are suppressed. currentPageNum advances only after a
 * successful, non-empty page.
 */
package com.zenmerel.housingfund.businessguide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.businessguide.adapter.BusinessGuideListAdapter;
import com.zenmerel.housingfund.personal.bean.MessageBean;
import com.zenmerel.housingfund.utils.PullMode;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.ParameterConstant;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.BasicKeyValuePair;
import com.zenmerel.housingfund.utils.net.KeyValuePair;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BusinessGuideListActivity extends BaseActivity {
    @BindView(R.id.data_lv)
    ListView dataLV;

    public BusinessGuideListAdapter dataAdapter;
    //刷新列表
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFL;
    //加载更多
    @BindView(R.id.load_more_rl)
    RelativeLayout loadMoreRl;
    /**
     * Records which kind of fetch is in flight. It is set before refreshList and read in
     * onComplete to tell page-one reloads from next-page loads.
     */
    private PullMode pullMode = PullMode.HEADER;

    /**
     * The page the next request will ask for. For example, after pages 1 and 2 both return data,
     * it holds 3.
     */
    public int currentPageNum = 1;

    /**
     * Set in submitNetParams and cleared at the end of onComplete on every outcome.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_guide_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        dataAdapter = new BusinessGuideListAdapter(this);
        dataLV.setAdapter(dataAdapter);
        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's toString is used as the number to dial.
                Tools.dialPhone(BusinessGuideListActivity.this, dataAdapter.getItem(position).toString());
            }
        });
        initRefreList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        headRefresh();
    }

    //下拉刷新，从第一页重新加载
    private void headRefresh() {
        pullMode = PullMode.HEADER;
        // Reset before the request so createUrl reads page 1 when it builds the URL.
        currentPageNum = 1;
        refreshList();
    }

    //上拉加载更多
    private void footRefresh() {
        // Does not touch currentPageNum; it reuses the value left by the last non-empty load.
        pullMode = PullMode.FOOTER;
        refreshList();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

    //刷新框架设置
    public void initRefreList() {
        refreshFL.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Returning false means the pull-up gesture never starts a load; further pages
                // come only from clicks on load_more_rl.
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes dataLV in place of the content view, so the decision depends on the
                // list's own scroll position.
                return super.checkCanDoRefresh(frame, dataLV, header);
            }
        });
        refreshFL.setResistance(1.7f);
        refreshFL.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFL.setDurationToClose(1000);
        // Refresh triggers on release after pulling to 1.2 times the header height. The header
        // stays shown while loading and closes over 1000 ms.
        refreshFL.setPullToRefresh(false);
        refreshFL.setKeepHeaderWhenRefresh(true);
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<MessageBean>() {

            @Override
            public Object submitNetParams() {
                // 已有请求在进行时返回 null，不再重复请求
                String params = null;
                if (!isGetListRunning.get()) {
                    isGetListRunning.set(true);
                    showLoadingDialog();
                    // Any non-null value lets the request proceed. The GET carries its data in the
                    // URL from createUrl, not in a body.
                    params = "";
                }
                return params;
            }

            @Override
            public String createUrl() {
                List<KeyValuePair> list = new ArrayList<>();
                // For example, currentPageNum 2 adds PAGE_INDEX with value "2" to the
                // MESSAGE_GETALL_GET URL.
                list.add(new BasicKeyValuePair(ParameterConstant.PAGE_INDEX, String.valueOf(currentPageNum)));
                return NetExcutor.createGetUrl(URLConstant.MESSAGE_GETALL_GET, list);
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public void onComplete(MessageBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if (!"0".equals(bean.getSuccess())) {
                        tip(bean.getMessage());
                    } else {
                        // HEADER passes true and FOOTER passes false, so the adapter can tell a
                        // page-one reload from a next-page load.
                        dataAdapter.updateData(bean.getData(), pullMode == PullMode.HEADER);
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            // An empty or null page leaves the counter unchanged, so the next
                            // load-more asks for the same page again; if page 3 comes back empty,
                            // the counter stays at 3.
                            currentPageNum++;
                        }
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs on every outcome, so the pull header closes even after a failure.
                refreshFL.refreshComplete();
                // Cleared after every reply; while it stays set, submitNetParams keeps returning
                // null.
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }
        });
    }


    //判断列表或者网络异常错误页面是否显示
    private void checkAndDisplayErrorPage() {
        // The list frame is hidden while the adapter is empty, so the no-data view takes its
        // place.
        refreshFL.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.load_more_rl)
    public void onViewClicked() {
        // Loads the next page through the same guarded path as the pull gestures.
        footRefresh();
    }
}
