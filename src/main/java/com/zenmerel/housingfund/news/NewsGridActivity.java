package com.zenmerel.housingfund.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.main.bean.NewsItemBean;
import com.zenmerel.housingfund.news.adapter.NewsIconAdapter;

/**
 * Shows the children of one news category; tapping a child either drills into another instance of
 * this screen or opens its title list.
 */
public class NewsGridActivity extends BaseActivity {

    @BindView(R.id.business_gv)
    GridView businessGv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_function);
        ButterKnife.bind(this);
        // Views must exist before getIntentData, since that method writes into the adapter created
        // here.
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without a "NEWS" extra the grid stays empty and the bar title is not set.
            NewsItemBean.DataBean bean = intent.getParcelableExtra("NEWS");
            if (bean != null) {
                adapter.updateData(bean.getChildren(), true);
                setBarTitle(bean.getItemName());
            }
        }
    }

    NewsIconAdapter adapter;

    private void initViews() {
        adapter = new NewsIconAdapter(this);
        businessGv.setAdapter(adapter);
        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsItemBean.DataBean bean = adapter.getItem(position);
                if (bean != null) {
                    Intent intent;
                    // isIsParent is a string; only text Boolean.valueOf reads as true
                    // (case-insensitive "true") counts as a parent, so empty, null or any other
                    // text opens the title list.
                    if (!TextUtils.isEmpty(bean.isIsParent()) && Boolean.valueOf(bean.isIsParent())) {
                        intent = new Intent(NewsGridActivity.this, NewsGridActivity.class);
                    } else {
                        intent = new Intent(NewsGridActivity.this, NewsTitleListActivity.class);
                    }
                    intent.putExtra("NEWS", bean);
                    startActivity(intent);
                }
            }
        });
    }
}
