/*
 * Shows a news column's child columns as an icon grid; tapping one opens another grid for a parent
 * column or the title list otherwise. The column arrives as the "NEWS" parcelable extra. When it
 * is missing, getColumn fetches it by the URI's itemId, stores it on the intent and re-runs
 * getIntentData, which then finds it. NewsListActivity reuses getColumn with the same re-run
 * pattern. initViews must run before getIntentData, because the latter fills the adapter it
 * creates.
 */
package com.zenmerel.housingfund.news;

import android.content.Intent;
import android.net.Uri;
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
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class NewsGridActivity extends BaseActivity {

    @BindView(R.id.business_gv)
    GridView businessGv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_function);
        ButterKnife.bind(this);
        initViews();
        // After initViews, because adapter is created there and this call writes into it.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without a "NEWS" extra the column comes from the server, named by the URI's itemId.
            NewsItemBean.DataBean bean = intent.getParcelableExtra("NEWS");
            if (bean != null) {
                // True replaces any children shown before, so a re-run does not stack them.
                adapter.updateData(bean.getChildren(), true);
                setBarTitle(bean.getItemName());
            } else {
                // The runnable re-enters this method only after getColumn has stored a non-null
                // column as "NEWS", so the second pass takes the branch above instead of fetching
                // again.
                getColumn(this, new Runnable() {
                    @Override
                    public void run() {
                        getIntentData();
                    }
                });
            }
        }
    }

    /**
     * Opened by its jumpPage URI (.../jumpPage/NewsGridActivity?itemId=<id>) without a "NEWS" extra, a
     * news screen asks the server for the column that itemId names, keeps it as that extra and goes on.
     */
    static void getColumn(final BaseActivity activity, final Runnable then) {
        // A missing data URI or an empty itemId returns before any request, dialog or tip, so the
        // runnable never runs and the screen stays empty.
        Uri uri = activity.getIntent().getData();
        final String itemId = uri == null ? null : uri.getQueryParameter("itemId");
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        NetExcutor.executorCommonRequest(activity, new SafeNetUIListener<NewsItemBean>() {
            @Override
            public void onComplete(NewsItemBean bean, NetUtils.NetRequestStatus status) {
                // The dialog opened in submitNetParams is closed first on every outcome.
                activity.cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS != status) {
                    activity.tip(status.getNote());
                } else if (!"0".equals(bean.getSuccess()) || bean.getData() == null) {
                    activity.tip(bean.getMessage());
                } else {
                    // Putting the column on the activity's own intent is what lets the re-run's
                    // getIntent() read see it.
                    activity.getIntent().putExtra("NEWS", bean.getData());
                    then.run();
                }
            }

            @Override
            public Object submitNetParams() {
                // The loading dialog opens when the request builds its parameters; the item type
                // "newsitem" goes along with the itemId.
                activity.showLoadingDialog();
                CommonParameter parameter = new CommonParameter();
                parameter.setItemId(itemId);
                parameter.setItemtype("newsitem");
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }
        });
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
                    // getIsParent is a string; only text Boolean.valueOf reads as true
                    // (case-insensitive "true") counts as a parent, so empty, null or any other
                    // text opens the title list.
                    if (!TextUtils.isEmpty(bean.getIsParent()) && Boolean.valueOf(bean.getIsParent())) {
                        intent = new Intent(NewsGridActivity.this, NewsGridActivity.class);
                    } else {
                        intent = new Intent(NewsGridActivity.this, NewsTitleListActivity.class);
                    }
                    // Both targets read the same "NEWS" extra, so the tapped child becomes the
                    // next screen's column.
                    intent.putExtra("NEWS", bean);
                    startActivity(intent);
                }
            }
        });
    }
}
