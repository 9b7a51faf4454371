/*
 * Collects the loan amount, loan term, repayment method, loan count and loan date for a
 * housing-fund, commercial or combined loan, checks them, and posts them to the loan calculation
 * endpoint. Each calculator button goes through onViewClicked to commit with a loan type label.
 * That label decides which input pairs submitNetParams checks, and it is sent both in the request
 * and to the result screen. mYear, mMonth and mDay are shared by the date picker callback, display
 * and the request builder, so initDate must run before display or any request. On a success
 * response the result data goes to CalculaterResultActivity through an Intent.
 */
package com.zenmerel.housingfund.facilitatepeople.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseFragment;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.adapter.DepositDetailsAdapter;
import com.zenmerel.housingfund.accountquery.adapter.RepaymentPlanHeadAdapter;
import com.zenmerel.housingfund.facilitatepeople.CalculaterResultActivity;
import com.zenmerel.housingfund.facilitatepeople.bean.LoanRepaymentResultBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.DateUtils;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class LoanRepaymentCalculatorFragment extends BaseFragment {
    /**
     * ButterKnife injects all these views in onCreateView, so none of them may be touched before
     * that call.
     */
    @BindView(R.id.average_capital_plus_interest_cb)
    CheckBox averageCapitalPlusInterestCb;

    @BindView(R.id.average_capital_cb)
    CheckBox averageCapitalCb;

    @BindView(R.id.loan_total_et)
    EditText loanTotalEt;

    @BindView(R.id.loan_year_et)
    EditText loanYearEt;

    @BindView(R.id.commercial_loan_total_et)
    EditText commercialLoanTotalEt;

    @BindView(R.id.commercial_loan_year_et)
    EditText commercialLoanYearEt;

    @BindView(R.id.housing_fund_calculator_bt)
    Button housingFundCalculatorBt;

    @BindView(R.id.composite_loan_calculator_bt)
    Button compositeLoanCalculatorBt;

    @BindView(R.id.business_loan_calculator_bt)
    Button businessLoanCalculatorBt;

    @BindView(R.id.first_loan_cb)
    CheckBox firstLoanCb;

    @BindView(R.id.above_two_times_cb)
    CheckBox aboveTwoTimesCb;

    @BindView(R.id.loan_date_tv)
    TextView loanDateTv;

    @BindView(R.id.head_data_lv)
    ListViewInScroll headDataLv;

    @BindView(R.id.data_lv)
    ListView dataLV;

    @BindView(R.id.loan_result_rl)
    RelativeLayout loanResultRl;

    /**
     * Both adapters are created in initViews with the host activity and set on dataLV and
     * headDataLv.
     */
    public DepositDetailsAdapter dataAdapter;
    private RepaymentPlanHeadAdapter headAdapter;

    /**
     * Holds the selected loan date. mMonth is zero-based as in Calendar, so display adds one, and
     * the request writes it back unchanged into Calendar.MONTH.
     */
    private int mYear, mMonth, mDay;
    //日期选择Dialog
    private DatePickerDialog dateDialog;

    /**
     * Keeps the inflated layout root so it can be both the binding source and the returned view.
     */
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_loan_repayment_calculator, container, false);
        // Binding must come before initViews, which reads the injected views.
        ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    private void initViews() {
        dataAdapter = new DepositDetailsAdapter(getBaseActivity());
        dataLV.setAdapter(dataAdapter);
        headAdapter = new RepaymentPlanHeadAdapter(getBaseActivity());
        headDataLv.setAdapter(headAdapter);

        // The two repayment-method boxes act as a radio pair: checking one clears the other. The
        // cleared box's own listener ignores the false state, so the two listeners do not loop.
        averageCapitalPlusInterestCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    averageCapitalCb.setChecked(false);
                }
            }
        });

        averageCapitalCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    averageCapitalPlusInterestCb.setChecked(false);
                }
            }
        });

        // Pairs first loan with two-or-more loans in the same exclusive way.
        firstLoanCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    aboveTwoTimesCb.setChecked(false);
                }
            }
        });

        aboveTwoTimesCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    firstLoanCb.setChecked(false);
                }
            }
        });

        // Fills loanDateTv with today's date as part of setup.
        initDate();
    }

    /**
     * Resets the stored date to today and builds a new picker that opens at that date. It is
     * called from setup and from reset, so each reset replaces the previous dialog.
     */
    private void initDate() {
        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        dateDialog = DatePickerDialog.newInstance(mdateListener, mYear, mMonth, mDay);
        // getResources needs the fragment attached to a context, which holds during onCreateView
        // and reset.
        dateDialog.setAccentColor(getResources().getColor(R.color.blue_text));
        display();
    }

    @OnClick({R.id.loan_date_tv, //贷款日期
            R.id.housing_fund_calculator_bt, //公积金贷款
            R.id.business_loan_calculator_bt, //商业贷款
            R.id.composite_loan_calculator_bt })//组合贷款
    public void onViewClicked(View view) {
        // Each calculator button passes its own Chinese label. submitNetParams compares these
        // labels literally, so changing the text here changes which checks run.
        switch (view.getId()) {
            case R.id.loan_date_tv:
                // The dialog is shown through the activity's platform fragment manager, which is
                // the kind of manager its show method takes.
                dateDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
                break;
            case R.id.housing_fund_calculator_bt://公积金贷款
                commit("公积金贷款");
                break;
            case R.id.business_loan_calculator_bt:
                commit("商业贷款");
                break;
            case R.id.composite_loan_calculator_bt:
                commit("组合贷款");
                break;
        }
    }

    /**
     * Restores the defaults: today's date, equal principal-and-interest, first loan, and empty
     * inputs. Checking the default boxes clears their partners through the listeners set in
     * initViews.
     */
    @Override
    public void reset() {
        super.reset();
        initDate();
        averageCapitalPlusInterestCb.setChecked(true);
        firstLoanCb.setChecked(true);
        loanTotalEt.setText("");
        loanYearEt.setText("");
        commercialLoanTotalEt.setText("");
        commercialLoanYearEt.setText("");
    }

    public void display() {
        // Writes year/month/day without zero padding; for example, a zero-based mMonth of 0 is
        // shown as 1, and a day of 5 stays 5.
        loanDateTv.setText(new StringBuffer().append(mYear).append("/").append(mMonth + 1).append("/").append(mDay));
    }

    /**
     * Picker callback that stores the chosen zero-based month as it is and refreshes the label.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }
    };

    /**
     * 提交贷款计算请求，成功后跳转到计算结果页
     */
    private void commit(final String loanType) {
        // A single listener both builds the request (submitNetParams with createUrl) and handles
        // the reply (onComplete).
        NetExcutor.executorCommonRequest(this.getBaseActivity(), new SafeNetUIListener<LoanRepaymentResultBean>() {
            @Override
            public void onComplete(LoanRepaymentResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // There are three outcomes. A network failure shows the status note. A server code
                // other than "0" shows the server message. A "0" with data opens the result
                // screen, and a "0" without data shows nothing.
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(bean.getSuccess())) {
                        LoanRepaymentResultBean.DataBean dataBean = bean.getData();
                        if (dataBean != null) {

                            Intent intent = new Intent(getBaseActivity(), CalculaterResultActivity.class);
                            intent.putExtra(CalculaterResultActivity.TITLE_DATA,loanType);
                            intent.putParcelableArrayListExtra(CalculaterResultActivity.HEAD_DATA, dataBean.getDkxx());
                            intent.putExtra(CalculaterResultActivity.CONTENT_DATA, dataBean.getTransData());
                            getBaseActivity().startActivity(intent);
                        }
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }

                // Every branch above reaches this call, so the loading dialog opened in
                // submitNetParams is closed on completion.
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                // The checks run in order and stop at the first failure. The housing-fund pair is
                // skipped for 商业贷款, the commercial pair is skipped for 公积金贷款, and 组合贷款 must pass
                // both. For example, a 商业贷款 request with an empty housing-fund amount goes
                // straight to the commercial checks.
                if(!"商业贷款".equals(loanType) && TextUtils.isEmpty(loanTotalEt.getText())){
                    tip("请输入公积金贷款金额");
                }else if (!"商业贷款".equals(loanType) && !Tools.isMiddle(200,1,loanTotalEt.getText().toString())){
                    tip("贷款金额不能大于200万，不能小于1万");
                }else if (!"商业贷款".equals(loanType) && TextUtils.isEmpty(loanYearEt.getText())){
                    tip("请输入公积金贷款年限");
                }else if (!"商业贷款".equals(loanType) && !Tools.isMiddle(50,1,loanYearEt.getText().toString())){
                    tip("年限从1年到50年");
                }else if (!"公积金贷款".equals(loanType) && TextUtils.isEmpty(commercialLoanTotalEt.getText())){
                    tip("请输入商业贷款金额");
                }else if (!"公积金贷款".equals(loanType) && !Tools.isMiddle(200,1,commercialLoanTotalEt.getText().toString())){
                    tip("贷款金额不能大于200万，不能小于1万");
                }else if (!"公积金贷款".equals(loanType) && TextUtils.isEmpty(commercialLoanYearEt.getText())){
                    tip("请输入商业贷款年限");
                }else if (!"公积金贷款".equals(loanType) && !Tools.isMiddle(50,1,commercialLoanYearEt.getText().toString())){
                    tip("年限从1年到50年");
                }else if(TextUtils.isEmpty(loanDateTv.getText())){
                    tip("请选择贷款日期");
                }else{
                    // The loading dialog opens only once every check passes. Each failing branch
                    // shows its tip and falls through to return null.
                    showLoadingDialog();

                    CommonParameter parameter = new CommonParameter();
                    parameter.setSDkType(loanType);

                    // The exclusion listeners keep at most one box of each pair checked, so each
                    // of these setters is reached by at most one box.
                    if(averageCapitalPlusInterestCb.isChecked()) //等额本息
                        parameter.setSHkfs("等额本息");
                    if(averageCapitalCb.isChecked())//等额本金
                        parameter.setSHkfs("等额本金");
                    if(firstLoanCb.isChecked())
                        parameter.setSDkcs("第一次贷款");
                    if(aboveTwoTimesCb.isChecked())
                        parameter.setSDkcs("二次以上贷款");
                    // Any non-empty amount or term is sent, even for a pair that validation
                    // skipped for this loan type. For example, a 商业贷款 request still carries any
                    // housing-fund text left in the form.
                    if(!TextUtils.isEmpty(loanTotalEt.getText().toString())) {
                        parameter.setDcGjjDkje(loanTotalEt.getText().toString());  //公积金贷款金额
                    }
                    if(!TextUtils.isEmpty(loanYearEt.getText().toString())) {
                        parameter.setIGjjDknx(loanYearEt.getText().toString()); //公积金贷款年限(整型)
                    }
                    if(!TextUtils.isEmpty(commercialLoanTotalEt.getText().toString())) {
                        parameter.setDcSyDkje(commercialLoanTotalEt.getText().toString());  //商业贷款金额
                    }
                    if(!TextUtils.isEmpty(commercialLoanYearEt.getText().toString())) {
                        parameter.setISyDknx(commercialLoanYearEt.getText().toString()); //商业贷款年限(整形)
                    }
                    // A new Calendar keeps the current time of day; only the year, month and day
                    // are overwritten before DateUtils formats it.
                    Calendar ca = Calendar.getInstance();
                    ca.set(Calendar.YEAR, mYear);
                    ca.set(Calendar.MONTH, mMonth);
                    ca.set(Calendar.DAY_OF_MONTH, mDay);
                    parameter.setSDkrq(DateUtils.getYYYYMMDD(ca)); //贷款日期
                    return parameter;
                }
                return null;
            }

            @Override
            public String createUrl() {
                // All three loan types post to the same endpoint; the type label in the parameters
                // tells them apart.
                return URLConstant.GJJDKCOMPUTE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
