/*
 * Lists the items fetched for one entry through ListTextItemAdapter and opens a tapped item in
 * WebActivity. onCreate binds the views and creates the adapter and click handler before
 * getIntentData reads the ENTRY_BEAN extra. getIntentData then passes the module name to
 * setBarTitle and requests the detail list by the entry's target path. A "0" success code replaces
 * the adapter's data, and failures go to tip. The dataBean field, set once from the intent, gives
 * the click handler its titles.
 */
package com.zenmerel.housingfund.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.main.adapter.ListTextItemAdapter;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.main.bean.NewBottomListBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class ListTextPageActivity extends BaseActivity {
    ListTextItemAdapter adapter;
    @BindView(R.id.data_lv)
    ListView dataLv;
    /**
     * Null if the intent lacks the extra; then no request runs and the list stays empty.
     */
    private CenterEntryBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_text_page);
        ButterKnife.bind(this);
        // Order matters, because the response from getEntryData fills the adapter created here.
        initViews();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            dataBean = intent.getParcelableExtra("ENTRY_BEAN");
            if (dataBean != null) {
                setBarTitle(dataBean.getModulename());
                getEntryData();
            }
        }
    }

    private void initViews() {
        adapter = new ListTextItemAdapter(this);
        dataLv.setAdapter(adapter);
        dataLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks need rows, and rows come only from getEntryData, which runs only when
                // dataBean is non-null, so dataBean is set here.
                NewBottomListBean.DataBean bean = adapter.getItem(position);
                if (!TextUtils.isEmpty(bean.getLinkurl())) {
                    WebBean webBean = new WebBean();
                    webBean.setTitleDisplay(dataBean.getModulename());
                    // With a link, both titles come from the entry's module name, not from the
                    // item title that the no-link branch uses.
                    webBean.setTitle(dataBean.getModulename());
                    webBean.setTargetUrl(bean.getLinkurl());
                    webBean.setHtml5(true);
                    Intent intent = new Intent(ListTextPageActivity.this, WebActivity.class);
                    intent.putExtra("WEB_BEAN", webBean);
                    ListTextPageActivity.this.startActivity(intent);
                } else{
                    // No link: the item's news id goes in as the item id, and setHtml5 is not
                    // called.
                    WebBean webBean = new WebBean();
                    webBean.setTitleDisplay(dataBean.getModulename());
                    webBean.setTitle(bean.getTitle());
                    webBean.setItemId(bean.getNewsId());
                    Intent intent = new Intent(ListTextPageActivity.this, WebActivity.class);
                    intent.putExtra("WEB_BEAN", webBean);
                    ListTextPageActivity.this.startActivity(intent);
                }
            }
        });
    }

    private void getEntryData() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<NewBottomListBean>() {
            @Override
            public Object submitNetParams() {
                // An empty target path gives null parameters and shows no loading dialog.
                if (!TextUtils.isEmpty(dataBean.getTargetPath())) {
                    showLoadingDialog();
                    CommonParameter parameter = new CommonParameter();
                    parameter.setItemId(dataBean.getTargetPath());
                    return parameter;
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }


            @Override
            public void onComplete(NewBottomListBean response, NetUtils.NetRequestStatus status) {
                // Dismissed before the status checks, so failures also close the dialog.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // Code "0" shows the data. Other codes pass the server message to tip, and a
                    // non-SUCCESS status passes its note.
                    if ("0".equals(response.getSuccess())) {
                        adapter.updateData(response.getData(), true);
                    } else {
                        tip(response.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

        });
    }
}
