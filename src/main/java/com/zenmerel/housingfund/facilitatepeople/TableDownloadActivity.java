/*
 * Presents three list pages in a pager, driven by three tab buttons and a line indicator. initView
 * creates three NewsListFragment instances, hands each its tab's form category, keeps the last one
 * in currentFragment, sets the adapter and links the indicator. The click handler moves the pager to the page whose index
 * matches the tapped button. The order of fragmentList decides which button shows which page.
 */
package com.zenmerel.housingfund.facilitatepeople;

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
import com.zenmerel.housingfund.news.fragment.NewsListFragment;
import com.zenmerel.housingfund.utils.DensityUtil;
import com.zenmerel.housingfund.utils.FragmentAdapter;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TableDownloadActivity extends BaseActivity {

    @BindView(R.id.button1)
    RelativeLayout btton1;
    @BindView(R.id.button2)
    RelativeLayout button2;
    @BindView(R.id.button3)
    RelativeLayout button3;
    @BindView(R.id.indicator_tab_ll)
    LinearLayout indicatorTabLl;
    @BindView(R.id.request_materiel_vp)
    ViewPager requestMaterielVp;
    @BindView(R.id.indicator)
    LinePageIndicator indicator;
    private FragmentAdapter requestMaterielAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private NewsListFragment currentFragment;
    /** The form categories of the tabs, in button order: personal, unit and loan business. */
    private static final String[] CATEGORY_IDS = {"31", "32", "33"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_down);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragmentList.add(new NewsListFragment());
        fragmentList.add(new NewsListFragment());
        // The assignment inside the call stores the third page in currentFragment as it is added.
        fragmentList.add(currentFragment = new NewsListFragment());
        for (int i = 0; i < fragmentList.size(); i++) {
            ((NewsListFragment) fragmentList.get(i)).setItemId(CATEGORY_IDS[i]);
        }
        requestMaterielAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // With three pages and a limit of 3, every page stays alive after it is first created.
        requestMaterielVp.setOffscreenPageLimit(3);
        requestMaterielVp.setAdapter(requestMaterielAdapter);
        requestMaterielVp.setCurrentItem(0);
        // The gap is a third of the screen width minus 30 dp in pixels.
        indicator.setGapWidth(PhoneInfoManager.getWidthPixels() / 3 - DensityUtil.dip2px(this, 30));
        indicator.setViewPager(requestMaterielVp);
    }

    /**
     * Button ids map one-to-one to pages 0, 1 and 2, matching their order in fragmentList.
     */
    @OnClick({R.id.button1, R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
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


}
