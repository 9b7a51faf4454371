/*
 * Lets a signed-in user book an appointment. It shows the user's ID card number, phone and real
 * name. It fills three spinners from three separate requests to the same field-list URL, and it
 * keeps a date chosen in a picker that opens on tomorrow. Each spinner's choice is held in a field
 * that starts at the first loaded item and follows the user's picks. The date is held in mYear,
 * mMonth and mDay, with the month zero-based as in Calendar. The reservation button sends the four
 * choices with the user's name and ID card number to the booking URL, and a success reply closes
 * the screen.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean.MyDateRangeLimiter;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.DateUtils;
import com.zenmerel.housingfund.utils.PullMode;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 业务预约界面
 */

public class BusinessReservationActivity extends BaseActivity {
    private PullMode pullMode = PullMode.HEADER;
    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before that call
     * and must not be touched earlier.
     */
    @BindView(R.id.business_type_rl)
    RelativeLayout businessTypeRl;
    @BindView(R.id.iden_card_tv)
    TextView idenCardTv;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.reservation_point_rl)
    RelativeLayout reservationPointRl;
    @BindView(R.id.reservation_date_rl)
    RelativeLayout reservationDateRl;
    @BindView(R.id.immediately_reservation_bt)
    Button immediatelyReservationBt;
    @BindView(R.id.interval_display_rl)
    RelativeLayout intervalDisplayRl;
    @BindView(R.id.current_reservation_count_tv)
    TextView currentReservationCountTv;
    @BindView(R.id.can_reservation_count_tv)
    TextView canReservationCountTv;
    @BindView(R.id.interval_none_immediately_reservation_bt)
    Button intervalNoneImmediatelyReservationBt;
    @BindView(R.id.interval_none_display_rl)
    RelativeLayout intervalNoneDisplayRl;
    @BindView(R.id.business_type_ms)
    MaterialSpinner businessTypeMs;
    @BindView(R.id.subbrance_ms)
    MaterialSpinner subbranceMs;
    @BindView(R.id.time_ms)
    MaterialSpinner timeMs;
    @BindView(R.id.reservation_date_tv)
    TextView reservationDateTv;
    @BindView(R.id.name_tv)
    TextView nameTv;

    public int currentPageNum = 1;
    private List<AccountPersonalInfoBean.DataBean> businessTypeList = new ArrayList<>();
    private List<AccountPersonalInfoBean.DataBean> subbranceTypeList = new ArrayList<>();
    private List<AccountPersonalInfoBean.DataBean> periodList = new ArrayList<>();
    /**
     * The current choice for each spinner stays null until its list loads with at least one item,
     * and commit() reads each one's getFieldName value.
     */
    private AccountPersonalInfoBean.DataBean selectBusinessTypeDataBean;
    private AccountPersonalInfoBean.DataBean selectSubbranceDataBean;
    private AccountPersonalInfoBean.DataBean selectPeriodDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_reservation);
        // Binding must come before initViews and initDate, because both write to bound text views
        // (initDate does so through display()).
        ButterKnife.bind(this);
        initViews();
        initDate();
    }

    /**
     * The picker is built once in initDate and reused on each tap of the date row. mYear, mMonth
     * and mDay hold the chosen date, with mMonth zero-based (0 is January).
     */
    private DatePickerDialog dateDialog;
    private int mYear;
    private int mMonth;
    private int mDay;

    private void initDate() {
        // Starts the date at tomorrow. Calendar carries the overflow, so adding one day to the
        // 31st of a 31-day month gives day 1 of the next month, and the year also rolls forward in
        // December.
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DAY_OF_MONTH, 1);
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        dateDialog = DatePickerDialog.newInstance(mdateListener, mYear, mMonth, mDay);
        // The limiter decides which days the picker lets the user select.
        dateDialog.setDateRangeLimiter(new MyDateRangeLimiter());
        dateDialog.setAccentColor(getResources().getColor(R.color.blue_text));
        // Writes the default date at once, so the date text is filled before the picker is ever
        // opened.
        display();
    }

    /**
     * Runs when the user confirms a date in the picker. It stores the date and refreshes the text,
     * and monthOfYear arrives zero-based like Calendar.MONTH.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }
    };

    /**
     * Loads one option list, chosen by the type code, from PERSONAL_INFO and fills the matching
     * spinner. A reply with success code "0" and a non-empty list sets the spinner texts from
     * getFieldContent and makes the first item the selection. A null or empty list leaves the
     * spinner and selection untouched. Any other reply shows its message, and a failed request
     * shows the network status note.
     */
    private void getFieldList(final String type) {

        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean responBean, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(responBean.getSuccess())) {
                        // The list is final so the listeners below can index it by spinner
                        // position. Positions line up because itemTexts is built from this list in
                        // the same order.
                        final List<AccountPersonalInfoBean.DataBean> dataBeanList = responBean.getData();
                        if (dataBeanList != null && !dataBeanList.isEmpty()) {
                            List<String> itemTexts = new ArrayList<>();
                            for (AccountPersonalInfoBean.DataBean dataBean : dataBeanList) {
                                itemTexts.add(dataBean.getFieldContent());
                            }
                            // A type code other than these three fills nothing, though the loading
                            // dialog is still closed below.
                            switch (type) {
                                case "yyywlx":
                                    businessTypeList.addAll(dataBeanList);
                                    // The first item is selected up front, so a user who never
                                    // opens this spinner still submits a value.
                                    selectBusinessTypeDataBean = dataBeanList.get(0);
                                    businessTypeMs.setItems(itemTexts);
                                    businessTypeMs.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                            selectBusinessTypeDataBean = dataBeanList.get(position);
                                        }
                                    });
                                    break;
                                case "yywd":
                                    subbranceTypeList.addAll(dataBeanList);
                                    selectSubbranceDataBean = dataBeanList.get(0);
                                    subbranceMs.setItems(itemTexts);
                                    subbranceMs.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                            selectSubbranceDataBean = dataBeanList.get(position);
                                        }
                                    });
                                    break;
                                case "yyperiod":
                                    periodList.addAll(dataBeanList);
                                    selectPeriodDataBean = dataBeanList.get(0);
                                    timeMs.setItems(itemTexts);
                                    timeMs.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                            selectPeriodDataBean = dataBeanList.get(position);
                                        }
                                    });
                                    break;
                            }
                        }
                    } else {
                        tip(responBean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Runs after every outcome, closing the dialog that submitNetParams opened.
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                // The loading dialog is shown and the query built only when a type code is given;
                // an empty code returns null.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(type)) {
                    showLoadingDialog();
                    commonParameter = new CommonParameter();
                    commonParameter.setCxcode(type);
                }
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }
        });


    }


    /**
     * Fills the user's details from UserInfoManger, then starts the three list loads. Each reply
     * fills only its own spinner and selection.
     */
    private void initViews() {

        idenCardTv.setText(UserInfoManger.getIdenCardCode());
        phoneNumberTv.setText(UserInfoManger.getPhone());
        nameTv.setText(UserInfoManger.getRealName());

        getFieldList("yyywlx");
        getFieldList("yywd");
        getFieldList("yyperiod");


    }


    /**
     * Sends the booking. submitNetParams checks business type, branch, period and date in that
     * order. For the first one missing it shows a prompt and returns null. Only when all four are
     * set does it show the loading dialog and build the parameters.
     */
    private void commit() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean responBean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog is closed before any reply is handled, including before finish() runs
                // on success.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // The reply message is shown whether or not the booking succeeds, but only
                    // code "0" closes the screen.
                    if ("0".equals(responBean.getSuccess())) {
                        tip(responBean.getMessage());
                        finish();
                    } else {
                        tip(responBean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                if (selectBusinessTypeDataBean != null) {
                    if (selectSubbranceDataBean != null) {
                        if (selectPeriodDataBean != null) {
                            if (!TextUtils.isEmpty(reservationDateTv.getText().toString())) {

                                showLoadingDialog();

                                CommonParameter commonParameter = new CommonParameter();
                                commonParameter.setSGrxm(UserInfoManger.getRealName());
                                commonParameter.setSSfzhm(UserInfoManger.getIdenCardCode());
                                // Each choice is sent by its getFieldName value, while the spinner
                                // showed the getFieldContent text to the user.
                                commonParameter.setIBusinessType(selectBusinessTypeDataBean.getFieldName());
                                commonParameter.setIResWd(selectSubbranceDataBean.getFieldName());
                                commonParameter.setIResPeriod(selectPeriodDataBean.getFieldName());

                                // Rebuilds the chosen date on a fresh Calendar. Only year, month
                                // and day are set, and DateUtils.getYYYYMMDD turns it into the
                                // date string sent with the request.
                                Calendar ca = Calendar.getInstance();
                                ca.set(Calendar.YEAR, mYear);
                                ca.set(Calendar.MONTH, mMonth);
                                ca.set(Calendar.DAY_OF_MONTH, mDay);

                                commonParameter.setSResDate(DateUtils.getYYYYMMDD(ca));

                                return commonParameter;

                            } else {
                                tip("请选择预约日期");

                            }
                        } else {
                            tip("请选择预约时段");
                        }
                    } else {
                        tip("请选择预约网点");
                    }
                } else {
                    tip("请选择业务类型");
                }

                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.YWYUYUE;
            }
        });
    }


    /**
     * Shows the date as year/month/day, with the month shifted to one-based: mMonth 11 and mDay 3
     * appear as …/12/3.
     */
    public void display() {
        StringBuffer sb = new StringBuffer();
        sb.append(mYear).append("/").append(mMonth + 1).append("/").append(mDay);
        reservationDateTv.setText(sb);

    }


    /**
     * Tapping a row opens its spinner's list only when the popup exists and is not already
     * showing, so a repeat tap does not expand it again. The date row opens the shared picker, and
     * the reservation button runs commit().
     */
    @OnClick({R.id.interval_none_immediately_reservation_bt, R.id.business_type_rl, R.id.reservation_point_rl, R.id.immediately_reservation_bt, R.id.reservation_date_rl, R.id.reservation_time_rl})
    public void onViewClicked(View view) {
        PopupWindow popupWindow;
        switch (view.getId()) {
            case R.id.business_type_rl:
                popupWindow = businessTypeMs.getPopupWindow();
                if (popupWindow != null && !popupWindow.isShowing()) {
                    businessTypeMs.expand();
                }
                break;
            case R.id.reservation_point_rl:
                popupWindow = subbranceMs.getPopupWindow();
                if (popupWindow != null && !popupWindow.isShowing()) {
                    subbranceMs.expand();
                }
                break;
            case R.id.reservation_date_rl:
                // The tag names the picker's fragment in the fragment manager.
                dateDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.reservation_time_rl:
                popupWindow = timeMs.getPopupWindow();
                if (popupWindow != null && !popupWindow.isShowing()) {
                    timeMs.expand();
                }
                break;
            case R.id.immediately_reservation_bt:
                commit();
                break;

        }
    }
}
