/*
 * A three-page pager of NewsListFragment pages, with a line indicator and three buttons that jump
 * to pages. The column comes from the "NEWS" extra, or through NewsGridActivity.getColumn when
 * absent, after which getIntentData runs again. With a column, one request to the titles endpoint
 * fetches its first page and hands that page and the column's itemId to every fragment. initView
 * must run before getIntentData so fragmentList is filled before a response loops over it.
 */
package com.zenmerel.housingfund.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.bean.NewsItemBean;
import com.zenmerel.housingfund.news.bean.NewsTitleListBean;
import com.zenmerel.housingfund.news.fragment.NewsListFragment;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.DensityUtil;
import com.zenmerel.housingfund.utils.FragmentAdapter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity {

    @BindView(R.id.button1)
    RelativeLayout btton1;
    @BindView(R.id.button2)
    RelativeLayout button2;
    @BindView(R.id.button3)
    RelativeLayout button3;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;
    @BindView(R.id.request_materiel_vp)
    ViewPager requestMaterielVp;
    @BindView(R.id.indicator_tab_ll)
    LinearLayout indicatorTabLl;
    private FragmentAdapter requestMaterielAdapter;
    private NewsListFragment currentFragment;
    /**
     * Page order here is pager order; the button handler's indexes 0 to 2 assume exactly these
     * three pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        initView();
        getIntentData();
    }

    /**
     * Null until getIntentData finds the extra; submitNetParams and onComplete both read it.
     */
    private NewsItemBean.DataBean bean;

    private void getIntentData() {
        bean = getIntent().getParcelableExtra("NEWS");
        if (bean != null) {
            setBarTitle(bean.getItemName());
            // Reached only once bean is set, so the request always carries the column's itemId
            // from this path.
            getNewsTitleList();
        } else {
            NewsGridActivity.getColumn(this, new Runnable() {
                @Override
                public void run() {
                    getIntentData();
                }
            });
        }
    }

    private void initView() {
        fragmentList.add(new NewsListFragment());
        fragmentList.add(new NewsListFragment());
        currentFragment = new NewsListFragment();
        fragmentList.add(currentFragment);
        requestMaterielAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 3 with only three pages keeps every page alive, so each fragment keeps the
        // first page it was given.
        requestMaterielVp.setOffscreenPageLimit(3);
        requestMaterielVp.setAdapter(requestMaterielAdapter);
        requestMaterielVp.setCurrentItem(0);
        // Gap is a third of the screen width less 30dp.
        indicator.setGapWidth(PhoneInfoManager.getWidthPixels() / 3 - DensityUtil.dip2px(this, 30));
        indicator.setViewPager(requestMaterielVp);
    }

    @OnClick({R.id.button1, R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
        // Button ids map to pages 0, 1 and 2 in layout order.
        switch (view.getId()) {
            case R.id.button1:
                requestMaterielVp.setCurrentItem(0);
                break;
            case R.id.button2:
                requestMaterielVp.setCurrentItem(1);
                break;
            case R.id.button3:
                requestMaterielVp.setCurrentItem(2);
                break;
        }
    }

    private void getNewsTitleList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<NewsTitleListBean>() {
            @Override
            public void onComplete(NewsTitleListBean t, NetUtils.NetRequestStatus status) {
                // Closes the dialog opened in submitNetParams, whatever the outcome.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // "0" means success: every tab shows the category's first page and pages on
                    // from there.
                    if (!"0".equals(t.getSuccess())) {
                        tip(t.getMessage());
                    } else {
                        // The cast holds because initView adds only NewsListFragment instances to
                        // fragmentList.
                        for (Fragment fragment : fragmentList) {
                            ((NewsListFragment) fragment).setFirstPage(bean.getItemId(), t.getData());
                        }
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // With no column the parameters stay null and no loading dialog opens; with one,
                // the request carries only its itemId.
                CommonParameter parameter = null;
                if (bean != null){
                    showLoadingDialog();
                    parameter = new CommonParameter();
                    parameter.setItemId(bean.getItemId());
                }
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }
        });
    }
}
