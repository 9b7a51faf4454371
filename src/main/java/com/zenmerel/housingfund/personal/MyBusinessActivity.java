/*
 * Shows the user's business records and reservations in two in-scroll list views, each filled by
 * its own request started when the screen is created. The public cancel and delete methods take a
 * record id, send it as hdincode and, on a "0" success code, request the matching list again so
 * its adapter reflects the change. Each request shows the loading dialog while building its
 * parameters and hides it at the start of onComplete; cancel and delete show it only for a
 * non-empty id. Failures surface the server message or the request status note through tip.
 */
package com.zenmerel.housingfund.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.personal.adapter.MyBusineesAdapter;
import com.zenmerel.housingfund.personal.adapter.MyReservationAdapter;
import com.zenmerel.housingfund.personal.bean.MyBusinessBean;
import com.zenmerel.housingfund.personal.bean.MyReservationBean;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

/**
 * 我的业务
 */

public class MyBusinessActivity extends BaseActivity {

    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    @BindView(R.id.data_lv)
    ListViewInScroll dataLv;
    @BindView(R.id.reservation_lv)
    ListViewInScroll reservationLv;

    /**
     * Both adapters are created in initViews before either request starts, because each onComplete
     * writes into them.
     */
    MyBusineesAdapter myBusineesAdapter;
    MyReservationAdapter myReservationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_business);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        myBusineesAdapter = new MyBusineesAdapter(this);
        dataLv.setAdapter(myBusineesAdapter);
        myReservationAdapter = new MyReservationAdapter(this);
        reservationLv.setAdapter(myReservationAdapter);
        // The two requests are started one after the other, and each handles its own reply
        // independently.
        getMyBusiness();
        getMyReservation();
    }

    @OnClick(R.id.setting_rl)
    public void onViewClicked() {
    }

    /**
     * Cancels the reservation with the given id. On success it reloads the reservation list before
     * showing the confirmation tip, so the list matches the server after the cancel.
     */
    public void cancelMyReservation(final String id) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                // The dialog is hidden first, so it closes on every outcome, success or failure.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        getMyReservation();
                        tip("取消成功");
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.CANCEL_MY_APPYUYUE;
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = null;
                // The loading dialog is shown only when real parameters are built; an empty or
                // null id returns null instead.
                if (!TextUtils.isEmpty(id)) {
                    showLoadingDialog();
                    commonParameter = new CommonParameter();
                    commonParameter.setHdincode(id);
                }
                return commonParameter;
            }
        });
    }

    /**
     * Deletes the reservation with the given id through DELETE_MY_APPYUYUE. On success it reloads
     * the reservation list, not the business list.
     */
    public void deleteMyReservation(final String id) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        getMyReservation();
                        tip("删除成功");
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.DELETE_MY_APPYUYUE;
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(id)) {
                    showLoadingDialog();
                    commonParameter = new CommonParameter();
                    commonParameter.setHdincode(id);
                }
                return commonParameter;
            }
        });
    }

    /**
     * Deletes a business record by id. It sends the id in the same hdincode field as the
     * reservation calls, but on success it reloads the business list.
     */
    public void deleteMyBusiness(final String id) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        getMyBusiness();
                        tip("删除成功");
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.DELETE_MY_APPHD;
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(id)) {
                    showLoadingDialog();
                    commonParameter = new CommonParameter();
                    commonParameter.setHdincode(id);
                }
                return commonParameter;
            }
        });
    }

    /**
     * Fetches the business list with an empty CommonParameter and passes the reply's data to the
     * adapter with the flag true.
     */
    private void getMyBusiness() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<MyBusinessBean>() {
            @Override
            public void onComplete(MyBusinessBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        myBusineesAdapter.updateData(dataBean.getData(), true);
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_MY_APPHD_LIST;
            }

            @Override
            public Object submitNetParams() {
                // The dialog opens here, at parameter build time, and is closed at the top of
                // onComplete.
                showLoadingDialog();
                return new CommonParameter();
            }
        });
    }

    /**
     * Follows the same flow as getMyBusiness against the reservation endpoint. Cancelling or
     * deleting a reservation calls it again to refresh the list.
     */
    private void getMyReservation() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<MyReservationBean>() {
            @Override
            public void onComplete(MyReservationBean dataBean, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(dataBean.getSuccess())) {
                        myReservationAdapter.updateData(dataBean.getData(), true);
                    } else {
                        tip(dataBean.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_MY_YUYUELIST;
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                return new CommonParameter();
            }
        });
    }
}
