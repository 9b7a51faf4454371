/*
 * Shows one category's news titles as a paged list and opens a tapped title in WebActivity. A
 * header load (on start, on pull-down or from refresh()) goes back to page 1 and replaces the
 * rows. A footer load, started from the load-more row, requests the current page and appends it.
 * refreshList builds a GET from itemId and currentPageNum, and the reply passes through showPage,
 * which advances the page, and then through checkAndDisplayErrorPage. The request triggers and the
 * reply share pullMode, currentPageNum and isGetListRunning, and the flag marks a request as
 * outstanding until its reply is handled.
 */
package com.zenmerel.housingfund.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmerel.housingfund.BaseFragment;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.news.adapter.NewsItemAdapter;
import com.zenmerel.housingfund.news.bean.NewsTitleListBean;
import com.zenmerel.housingfund.utils.PullMode;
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

public class NewsListFragment extends BaseFragment {



    protected Context context;
    protected View mRootView;

    @BindView(R.id.load_more_rl)
    RelativeLayout loadMoreRl;
    @BindView(R.id.data_lv)
    ListView dataLV;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFL;
    @BindView(R.id.load_more_tv)
    TextView loadMoreTv;
    Unbinder unbinder;
    public NewsItemAdapter dataAdapter;
    /**
     * showPage reads this to decide whether a reply replaces the rows (HEADER) or is appended
     * (FOOTER). It is read when the reply arrives, not when the request is sent.
     */
    private PullMode pullMode = PullMode.HEADER;
    /**
     * Next page to request. It starts at 1 and grows by one for each non-empty page shown.
     */
    public int currentPageNum = 1;
    /**
     * Set by the first submitNetParams that finds it clear, and cleared in onComplete whatever the
     * outcome.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_news_list, container, false);
        // Binding fills the @BindView fields, and initViews uses them, so binding has to come
        // first.
        unbinder = ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    private void initViews() {
        dataAdapter = new NewsItemAdapter(getActivity());
        dataLV.setAdapter(dataAdapter);
        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's title, link URL and news id all go to the web screen. html5 is true
                // only when the link URL is non-empty.
                NewsTitleListBean.DataBean bean = dataAdapter.getItem(position);
                WebBean webBean = new WebBean();
                webBean.setTitleDisplay(bean.getTitle());
                webBean.setTitle(bean.getTitle());
                webBean.setTargetUrl(bean.getLinkurl());
                webBean.setHtml5(!TextUtils.isEmpty(bean.getLinkurl()));
                webBean.setItemId(bean.getNewsId());
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WEB_BEAN", webBean);
                startActivity(intent);
            }
        });
        initRefreList();
    }

    @Override
    public void onStart() {
        super.onStart();
  // Every start reloads page 1, so coming back to the screen replaces the rows with fresh data.
  headRefresh();
    }



    private void headRefresh() {
        pullMode = PullMode.HEADER;

        // Page 1 again, so the header reply replaces whatever was loaded before.
        currentPageNum = 1;
       refreshList();
    }

    private void footRefresh() {
        // Keeps currentPageNum, which already points one past the last non-empty page shown.
        pullMode = PullMode.FOOTER;
        refreshList();
    }

    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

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

            /**
             * 重写列表上拉加载监测方法
             */
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content,
                                              View footer) {
                // Pulling up never starts a load, so more pages come only from a click on the
                // load-more row.
                return false;
            }

            /**
             * 重写列表下拉刷新监测方法;
             */
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content,
                                             final View header) {
                // Checks the ListView rather than the given content view, so pull-down starts only
                // when the list is scrolled to its top.
                return super.checkCanDoRefresh(frame, dataLV, header);
            }
        });

        // A 1.7 resistance makes the header move less than the finger. The header must be pulled
        // to 1.2 times its height, and closing it takes 1000 ms.
        refreshFL.setResistance(1.7f);
        refreshFL.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFL.setDurationToClose(1000);
        // With false, letting go past that height starts the refresh, and the header stays shown
        // until refreshComplete is called.
        refreshFL.setPullToRefresh(false);
        refreshFL.setKeepHeaderWhenRefresh(true);
    }




    /**
     * The category whose titles the tabs page through, handed over by the hosting screen.
     */
    private String itemId;

    /**
     * The hosting screen names the category before the fragment starts; every page then loads from here.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * The hosting screen hands over the category and its first page; later pages load from here.
     */
    public void setFirstPage(String itemId, List<NewsTitleListBean.DataBean> list) {
        // Treated as a header load of page 1, so the given list replaces the rows, and a non-empty
        // list moves the next page to 2.
        this.itemId = itemId;
        pullMode = PullMode.HEADER;
        currentPageNum = 1;
        showPage(list);
        checkAndDisplayErrorPage();
    }

    /**
     * A header load replaces the list and a footer load appends to it; a non-empty page moves on.
     */
    private void showPage(List<NewsTitleListBean.DataBean> list) {
        dataAdapter.updateData(list, pullMode == PullMode.HEADER);
        // Example: page 1 with rows sets the next page to 2. If a footer load of page 2 comes back
        // empty, the value stays at 2, so the next load-more asks for page 2 again.
        if (list != null && !list.isEmpty()) {
            currentPageNum++;
        }
    }

    private void refreshList() {
        NetExcutor.executorCommonRequest(getBaseActivity(), new SafeNetUIListener<NewsTitleListBean>() {

            @Override
            public Object submitNetParams() {
                // Returns null unless a category is set and no request is outstanding. Only in
                // that case is the flag set, the loading dialog shown and a non-null value
                // returned.
                String params = null;
                if (!TextUtils.isEmpty(itemId) && !isGetListRunning.get()) {
                    isGetListRunning.set(true);
                    showLoadingDialog();
                    params = "";
                }
                return params;
            }

            @Override
            public String createUrl() {
                List<KeyValuePair> list = new ArrayList<>();
                // itemId and the page index go into the query, e.g. page 2 for the first load-more
                // after a non-empty page 1.
                list.add(new BasicKeyValuePair("itemId", itemId));
                list.add(new BasicKeyValuePair(ParameterConstant.PAGE_INDEX, String.valueOf(currentPageNum)));
                return NetExcutor.createGetUrl(URLConstant.GET_TITLES_DETAIL, list);
            }

            @Override
            public NetRequestConfig.Method getMethod() {
                return NetRequestConfig.Method.GET;
            }

            @Override
            public void onComplete(NewsTitleListBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog is dismissed on every reply, whether it succeeded or failed.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // A body success value of "0" marks a good reply. Otherwise its message is
                    // shown and the rows stay as they were.
                    if ("0".equals(bean.getSuccess())) {
                        showPage(bean.getData());
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // the view is gone when the screen closed before the reply arrived
                if (refreshFL != null) {
                    refreshFL.refreshComplete();
                }
                // Cleared after the reply is handled, so the next pull or click can start a
                // request.
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
            }
        });
    }

    /**
     * With no rows, the list container is hidden and the no-data view is shown instead. Otherwise
     * the reverse. Once the view is gone there is nothing to show.
     */
    private void checkAndDisplayErrorPage() {
        if (refreshFL == null) {
            return;
        }
        refreshFL.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.load_more_rl)
    public void onViewClicked() {
        footRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why onComplete and checkAndDisplayErrorPage
        // check refreshFL for null.
        unbinder.unbind();
    }
}
