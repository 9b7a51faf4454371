/*
 * Lists the titles of one news column and opens a tapped title's link in WebActivity. Every
 * onStart, pull-down and refresh() call resets to page 1 and requests the titles endpoint with the
 * column's itemId, and each response replaces the whole list. An AtomicBoolean marks a request in
 * flight; while it is set, submitNetParams returns null instead of parameters, and onComplete
 * clears it. After each response the list and the no-data page swap visibility depending on
 * whether the adapter is empty.
 */
package com.zenmerel.housingfund.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.main.bean.NewsItemBean;
import com.zenmerel.housingfund.news.adapter.NewsTitleItemAdapter;
import com.zenmerel.housingfund.news.bean.NewsTitleListBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.PullMode;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class NewsTitleListActivity extends BaseActivity {

    @BindView(R.id.data_lv)
    ListView dataLV;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFL;
    /**
     * The column from the "NEWS" extra; while it is null, requests are built with an empty-string
     * parameter and the screen has no title.
     */
    private NewsItemBean.DataBean bean;
    public NewsTitleItemAdapter dataAdapter;
    /**
     * Set in submitNetParams when a request starts and cleared in onComplete once it ends.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    private PullMode pullMode = PullMode.HEADER;
    /**
     * headRefresh resets this to 1, but refreshList's parameters carry only the itemId.
     */
    public int currentPageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        bean = getIntent().getParcelableExtra("NEWS");
        if (bean != null) {
            setBarTitle(bean.getItemName());
        }
    }

    private void initViews() {
        dataAdapter = new NewsTitleItemAdapter(this);
        dataLV.setAdapter(dataAdapter);
        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsTitleListBean.DataBean bean = dataAdapter.getItem(position);
                if (bean != null){
                    WebBean webBean = new WebBean();
                    // The screen title comes from this activity's column, while the headline and
                    // link come from the tapped row; the page is opened as HTML5.
                    webBean.setTitleDisplay(NewsTitleListActivity.this.bean.getItemName());
                    webBean.setTitle(bean.getTitle());
                    webBean.setTargetUrl(bean.getLinkurl());
                    webBean.setHtml5(true);
                    Intent intent = new Intent(NewsTitleListActivity.this, WebActivity.class);
                    intent.putExtra("WEB_BEAN", webBean);
                    startActivity(intent);
                }
            }
        });
        initRefreList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing in onStart means coming back from WebActivity reloads page 1.
        headRefresh();
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        currentPageNum = 1;
        refreshList();
    }

    private void footRefresh() {
        pullMode = PullMode.FOOTER;
        refreshList();
    }

    /**
     * Base-class refresh hook: runs the parent's work, then reloads from page 1.
     */
    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

    public void initRefreList() {
        refreshFL.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Load-more is always refused, so pulling never reaches onLoadMoreBegin or
                // footRefresh.
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks dataLV rather than the given content view, so the list's own scroll
                // position decides whether a pull-down may start.
                return super.checkCanDoRefresh(frame, dataLV, header);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }
        });
        // Pulling moves the header at 1/1.7 of finger travel, and a refresh needs 1.2 header
        // heights of pull.
        refreshFL.setResistance(1.7f);
        refreshFL.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFL.setDurationToClose(1000);
        // False means the refresh starts on release rather than as soon as the threshold is
        // crossed; the header stays open while it runs.
        refreshFL.setPullToRefresh(false);
        refreshFL.setKeepHeaderWhenRefresh(true);
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<NewsTitleListBean>() {
            @Override
            public void onComplete(NewsTitleListBean t, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(t.getSuccess())) {
                        dataAdapter.updateData(t.getData(), true);
                    } else {
                        tip(t.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
                // Runs on every outcome, so the header always closes and the in-flight flag is
                // cleared before the empty check.
                refreshFL.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                // Three outcomes: a CommonParameter when idle with a column, an empty string when
                // idle without one, and null while a request is already in flight.
                Object parameter = "";
                if (!isGetListRunning.get()) {
                    isGetListRunning.set(true);
                    showLoadingDialog();
                    if (bean != null) {
                        showLoadingDialog();
                        CommonParameter commonParameter = new CommonParameter();
                        commonParameter.setItemId(bean.getItemId());
                        parameter = commonParameter;
                    }
                } else {
                    parameter = null;
                }
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }
        });
    }

    private void checkAndDisplayErrorPage() {
        // An empty adapter hides the list and shows the no-data view; a failed first load leaves
        // the adapter empty, so no-data shows then too.
        refreshFL.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
