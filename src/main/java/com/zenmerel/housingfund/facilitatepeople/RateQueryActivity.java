/*
 * Shows loan rate information in a two-page pager with a tab row above it. initView adds a
 * FundRateFragment and a BusinessRateFragment, connects them to the pager through FragmentAdapter and links the line indicator.
 * The indicator's gap width is set before it is linked. The tab click handler maps each tab
 * container to a page index.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.fragment.BusinessRateFragment;
import com.zenmerel.housingfund.facilitatepeople.fragment.FundRateFragment;
import com.zenmerel.housingfund.news.fragment.NewsListFragment;
import com.zenmerel.housingfund.utils.DensityUtil;
import com.zenmerel.housingfund.utils.FragmentAdapter;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class RateQueryActivity extends BaseActivity {



    @BindView(R.id.fund_loan_rl)
    RelativeLayout fundLoanRl;
    @BindView(R.id.commercial_loan_rl)
    RelativeLayout commercialLoanRl;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;
    @BindView(R.id.request_materiel_vp)
    ViewPager requestMaterielVp;
    private FragmentAdapter requestMaterielAdapter;
    /**
     * Typed as plain Fragment. The fund page is at index 0, the commercial page at index 1.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private NewsListFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_query);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragmentList.add(new FundRateFragment());
        fragmentList.add(new BusinessRateFragment());
        requestMaterielAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The limit of 3 exceeds the page count, so neither page is destroyed by swiping.
        requestMaterielVp.setOffscreenPageLimit(3);
        requestMaterielVp.setAdapter(requestMaterielAdapter);
        requestMaterielVp.setCurrentItem(0);
        // The gap is half the screen width minus 30 dp in pixels.
        indicator.setGapWidth(PhoneInfoManager.getWidthPixels() / 2 - DensityUtil.dip2px(this, 30));
        indicator.setViewPager(requestMaterielVp);
    }

    @OnClick({R.id.fund_loan_rl, R.id.commercial_loan_rl})
    public void onViewClicked(View view) {
        // The clicked view's id is compared against the two tab ids; any other id falls through
        // the switch and changes nothing.
        switch (view.getId()) {
            case R.id.fund_loan_rl:
                requestMaterielVp.setCurrentItem(0);
                break;
            case R.id.commercial_loan_rl:
                requestMaterielVp.setCurrentItem(1);
                break;
        }
    }

    }
