/*
 * Shows a paged message list inside a pull-to-refresh frame: pulling down reloads from page 1, and
 * pulling up loads the next page. headRefresh and footRefresh set pullMode, and headRefresh also
 * resets currentPageNum, before refreshList builds a GET URL carrying the page index. The reply
 * reaches the adapter with a flag that is true only for header loads. The page advances only when
 * a non-empty page arrives, and afterwards the screen switches between the list and the no-data
 * view. An AtomicBoolean keeps a second load from building parameters while one is in flight.
 */
package com.zenmerel.housingfund.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.personal.adapter.MessageAdapter;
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

/**
 * 留言
 */

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.data_lv)
    ListView dataLV;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFL;

    public MessageAdapter dataAdapter;

    /**
     * HEADER by default. onComplete reads it to choose the adapter flag, so it must be set before
     * refreshList runs.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * A 1-based page index sent as PAGE_INDEX. It is incremented after each non-empty page and
     * reset to 1 on every header refresh.
     */
    public int currentPageNum = 1;
    /**
     * Set when a load builds its parameters and cleared in onComplete. While it is true, further
     * loads return null parameters.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        dataAdapter = new MessageAdapter(this);
        dataLV.setAdapter(dataAdapter);
        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tools.dialPhone(MyMessageActivity.this, dataAdapter.getItem(position).toString());
            }
        });
        initRefreList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading in onStart fetches page 1 each time the screen becomes visible, including on
        // return from another screen.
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
     * Base-class refresh hook; it restarts from page 1, like a pull-down.
     */
    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

    public void initRefreList() {
        // 设置刷新监听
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
                // The list view is passed in place of the content argument, so the check uses the
                // list's own scroll position.
                return super.checkCanDoLoadMore(frame, dataLV, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, dataLV, header);
            }
        });

        // Pull tuning: resistance 1.7, the header must be pulled to 1.2 times its height to
        // trigger, closing takes 1000 ms, refresh starts on release rather than while pulling, and
        // the header stays visible during a refresh.
        refreshFL.setResistance(1.7f);
        refreshFL.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFL.setDurationToClose(1000);
        refreshFL.setPullToRefresh(false);
        refreshFL.setKeepHeaderWhenRefresh(true);

    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<MessageBean>() {
            @Override
            public Object submitNetParams() {
                // null skips the request while another one is still running
                String params = null;
                if (!isGetListRunning.get()) {
                    isGetListRunning.set(true);
                    showLoadingDialog();
                    // The page travels in the GET URL, so an empty string serves as the non-null
                    // parameter value.
                    params = "";
                }
                return params;
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public String createUrl() {
                List<KeyValuePair> keyValuePairList = new ArrayList<>();
                // For example, after two non-empty pages currentPageNum is 3, so the URL carries
                // PAGE_INDEX=3.
                keyValuePairList.add(new BasicKeyValuePair(ParameterConstant.PAGE_INDEX, String.valueOf(currentPageNum)));
                return NetExcutor.createGetUrl(URLConstant.MESSAGE_GETALL_GET, keyValuePairList);
            }

            @Override
            public void onComplete(MessageBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        dataAdapter.updateData(dataBean.getData(), pullMode == PullMode.HEADER);
                        // A null or empty page leaves the index unchanged, so the next pull-up
                        // asks for the same page again.
                        if (dataBean.getData() != null && !dataBean.getData().isEmpty()) {
                            currentPageNum++;
                        }
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
                // These steps run on every outcome: they end the pull animation, release the guard
                // so the next load can start, and update the no-data view.
                refreshFL.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }
        });
    }

    /**
     * show the no-data view when the list is empty.
     */
    private void checkAndDisplayErrorPage() {
        refreshFL.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
