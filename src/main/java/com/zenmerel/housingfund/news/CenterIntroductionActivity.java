/*
 * Shows a grid of five fixed tiles about the fund centre, each opening WebActivity. The tile list
 * is built once in initView, which needs the grid that ButterKnife.bind has just filled in. A tap
 * turns the tile into a WebBean whose display title and item id are both the caption, and passes
 * it under "WEB_BEAN" to the tile's target class.
 */
package com.zenmerel.housingfund.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.main.adapter.MainBusinessAdapter;
import com.zenmerel.housingfund.main.bean.MainBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class CenterIntroductionActivity extends BaseActivity {

    @BindView(R.id.business_gv)
    GridView businessGv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_introduction);
        // Must run before initView, since businessGv stays null until bound.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Kept as a field so the click listener can look up the tapped bean by position.
     */
    MainBusinessAdapter businessAdapter;

    private void initView() {
        businessAdapter = new MainBusinessAdapter(this);
        List<MainBusinessBean> businessBeanList = new ArrayList<>();
        businessBeanList.add(new MainBusinessBean(R.drawable.ic_center_introduction, "中心简介", WebActivity.class));
        businessBeanList.add(new MainBusinessBean(R.drawable.ic_institutional_framework, "组织机构", WebActivity.class));
        businessBeanList.add(new MainBusinessBean(R.drawable.ic_payment_entrusted_bank, "缴交委托银行", WebActivity.class));
        businessBeanList.add(new MainBusinessBean(R.drawable.ic_loan_entrusted_bank, "贷款委托银行", WebActivity.class));
        businessBeanList.add(new MainBusinessBean(R.drawable.ic_leadership_ranks, "领导班子", WebActivity.class));
        // True clears the adapter first, so running initView again would not duplicate the tiles;
        // the order of the adds above is the grid order.
        businessAdapter.updateData(businessBeanList, true);
        businessGv.setAdapter(businessAdapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list given to updateData, so the third cell maps
                // to the third bean added.
                MainBusinessBean bean = businessAdapter.getItem(position);
                if (bean != null) {
                    // The tile's caption is the id of its page on the server.
                    WebBean webBean = new WebBean();
                    webBean.setTitleDisplay(bean.getText());
                    webBean.setItemId(bean.getText());
                    startActivity(new Intent(CenterIntroductionActivity.this, bean.getTarget()).putExtra("WEB_BEAN", webBean));
                }
            }
        });
    }
}
