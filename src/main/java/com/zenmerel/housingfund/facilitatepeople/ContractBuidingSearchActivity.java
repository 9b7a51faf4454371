/*
 * Builds the building-search screen. It binds a search field, the cancel and clear-history texts,
 * a type label and a tag row. It fills the tag row with fixed tags and registers a tag listener
 * and one shared click handler.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;

/**
 * 合同楼盘查询
 */
public class ContractBuidingSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_building_search);
        ButterKnife.bind(this);
        initViews();
    }

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.tag_group)
    TagView tagGroup;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.clear_history_tv)
    TextView clearHistoryTv;

    private void initViews() {
        // The same Tag object, with white text resolved from resources and a text size of 12, is
        // passed to addTag three times.
        Tag tag1 = new Tag("hello");
        tag1.tagTextColor = getResources().getColor(R.color.white);
        tag1.tagTextSize=12;
        tagGroup.addTag(tag1);
        tagGroup.addTag(tag1);
        tagGroup.addTag(tag1);
        tagGroup.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {

            }
        });
    }

    /**
     * One handler covers the clear-history, cancel and search-field ids, and the switch on
     * view.getId() selects the branch for each.
     */
    @OnClick({R.id.clear_history_tv, R.id.cancel_tv, R.id.search_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history_tv:
                break;
            case R.id.cancel_tv:
                break;
            case R.id.search_et:
                break;
        }
    }

}
