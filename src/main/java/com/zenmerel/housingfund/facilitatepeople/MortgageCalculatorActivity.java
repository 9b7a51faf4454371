/*
 * Hosts two loan calculators as swipeable pages, with a tab row and a title-bar reset action.
 * initView fills fragmentList in a fixed order: the repayment page first, the limit page second.
 * Both the adapter and the tab click handler rely on those indices. The line indicator follows the
 * pager, so its gap is set before it is linked. Tapping the reset area asks every page to clear
 * itself through BaseFragment.reset.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.BaseFragment;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.fragment.LoanLimitCalculatorFragment;
import com.zenmerel.housingfund.facilitatepeople.fragment.LoanRepaymentCalculatorFragment;
import com.zenmerel.housingfund.news.fragment.NewsListFragment;
import com.zenmerel.housingfund.utils.DensityUtil;
import com.zenmerel.housingfund.utils.FragmentAdapter;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MortgageCalculatorActivity extends BaseActivity {



    @BindView(R.id.loan_repayment_rl)
    RelativeLayout loanRepaymentRl;
    @BindView(R.id.loan_limit_rl)
    RelativeLayout loanLimitRl;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;
    @BindView(R.id.request_materiel_vp)
    ViewPager requestMaterielVp;
    private FragmentAdapter requestMaterielAdapter;
    /**
     * Typed as BaseFragment so that the reset loop can call reset on each page. Indices 0 and 1
     * match the two tabs.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private NewsListFragment currentFragment;
    @BindView(R.id.reset_titlebar_rl)
    RelativeLayout resetTitlebarRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_calculator);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragmentList.add(new LoanRepaymentCalculatorFragment());
        fragmentList.add(new LoanLimitCalculatorFragment());
        requestMaterielAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 3 is more than the two pages, so neither page is destroyed when the user
        // swipes away from it.
        requestMaterielVp.setOffscreenPageLimit(3);
        requestMaterielVp.setAdapter(requestMaterielAdapter);
        requestMaterielVp.setCurrentItem(0);
        // The gap is half the screen width minus 70 dp in pixels.
        indicator.setGapWidth(PhoneInfoManager.getWidthPixels() / 2 - DensityUtil.dip2px(this, 70));
        indicator.setViewPager(requestMaterielVp);
    }

    @OnClick({R.id.loan_repayment_rl, R.id.loan_limit_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loan_repayment_rl:
                requestMaterielVp.setCurrentItem(0);
                break;
            case R.id.loan_limit_rl:
                requestMaterielVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * This no-argument overload is wired to the title-bar reset area. The null check only skips
     * empty slots in the list.
     */
    @OnClick(R.id.reset_titlebar_rl)
    public void onViewClicked() {
        for (BaseFragment baseFragment: fragmentList){
            if (baseFragment != null){
                baseFragment.reset();
            }
        }
    }
}
