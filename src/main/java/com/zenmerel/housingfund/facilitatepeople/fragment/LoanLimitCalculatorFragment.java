/*
 * Collects the inputs for a loan limit calculation, checks them, posts them to
 * URLConstant.JISUANDKJE and lists the returned results. initViews sets up the result adapter and
 * the check box pairs. The mate-has-fund pair also toggles the mate info and mate title sections.
 * A click on the calculate button goes through onViewClicked to commit, where submitNetParams
 * validates the fields in a fixed order. It returns null with a tip at the first failure, or else
 * opens a loading dialog and returns the filled parameters. onComplete always closes that dialog
 * and either loads the results into loanLimitResultAdapter or shows a tip.
 */
package com.zenmerel.housingfund.facilitatepeople.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseFragment;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.adapter.LoanLimitResultAdapter;
import com.zenmerel.housingfund.facilitatepeople.bean.LoanLimitResultBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.IDCardUtil;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

import java.util.List;

public class LoanLimitCalculatorFragment extends BaseFragment {

    @BindView(R.id.mate_has_fund_cb_y)
    CheckBox mateHasFundCbY;
    @BindView(R.id.mate_has_fund_cb_n)
    CheckBox mateHasFundCbN;
    @BindView(R.id.deposit_base_et)
    EditText depositBaseEt;
    @BindView(R.id.iden_card_tv)
    TextView idenCardTv;
    @BindView(R.id.mate_deposit_base_et)
    EditText mateDepositBaseEt;
    @BindView(R.id.mate_iden_card_et)
    EditText mateIdenCardEt;
    @BindView(R.id.down_payment_money_et)
    EditText downPaymentMoneyEt;
    @BindView(R.id.house_price_et)
    EditText housePriceEt;
    @BindView(R.id.loan_title_cb_y)
    CheckBox loanTitleCbY;
    @BindView(R.id.loan_title_cb_n)
    CheckBox loanTitleCbN;
    @BindView(R.id.mate_title_cb_y)
    CheckBox mateTitleCbY;
    @BindView(R.id.mate_title_cb_n)
    CheckBox mateTitleCbN;
    @BindView(R.id.calculator_bt)
    Button calculatorBt;
    protected View mRootView;
    LoanLimitResultAdapter loanLimitResultAdapter;
    @BindView(R.id.mate_info_rl)
    RelativeLayout mateInfoRL;
    @BindView(R.id.data_lv)
    ListViewInScroll dataLv;
    @BindView(R.id.mate_title_rl)
    RelativeLayout mateTitleRl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_loan_limit_calculator, container, false);
        ButterKnife.bind(this, mRootView);
        initViews();
        return mRootView;
    }

    /**
     * Runs once per onCreateView, after binding. It wires the result list, the three check box
     * pairs and the read-only ID card text.
     */
    private void initViews() {
        loanLimitResultAdapter = new LoanLimitResultAdapter(getBaseActivity());
        dataLv.setAdapter(loanLimitResultAdapter);

        // The mate-has-fund pair behaves like a radio pair, because each listener sets the other
        // box to the opposite state. CompoundButton fires only on a real change, so the echo stops
        // after one round. For example, checking Y unchecks N, and N's listener then asks for Y
        // checked, which it already is, so nothing more fires. After any change, exactly one box
        // is checked, and the mate sections are VISIBLE only while Y is.
        mateHasFundCbY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mateHasFundCbN.setChecked(false);
                    mateInfoRL.setVisibility(View.VISIBLE);
                    mateTitleRl.setVisibility(View.VISIBLE);
                } else {
                    mateHasFundCbN.setChecked(true);
                    mateInfoRL.setVisibility(View.GONE);
                    mateTitleRl.setVisibility(View.GONE);
                }
            }
        });

        mateHasFundCbN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mateHasFundCbY.setChecked(false);
                    mateInfoRL.setVisibility(View.GONE);
                    mateTitleRl.setVisibility(View.GONE);
                } else {
                    mateHasFundCbY.setChecked(true);
                    mateInfoRL.setVisibility(View.VISIBLE);
                    mateTitleRl.setVisibility(View.VISIBLE);
                }
            }
        });

        // The title pairs only clear their partner when a box becomes checked. Unchecking a box
        // leaves both clear, and in that case commit sends no value for that title.
        loanTitleCbY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loanTitleCbN.setChecked(false);
                }
            }
        });

        loanTitleCbN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loanTitleCbY.setChecked(false);
                }
            }
        });

        mateTitleCbY.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mateTitleCbN.setChecked(false);
                }
            }
        });

        mateTitleCbN.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mateTitleCbY.setChecked(false);
                }
            }
        });
        // The ID card shown is the stored one, which is also the value commit sends through
        // setSSfzhm.
        idenCardTv.setText(UserInfoManger.getIdenCardCode());
    }

    /**
     * Restores the form after BaseFragment's own reset. Checking mateHasFundCbY goes through its
     * listener, which also clears N and shows both mate sections. Checking the two title Y boxes
     * clears their N partners. The result list is left as it was.
     */
    @Override
    public void reset() {
        super.reset();
        mateHasFundCbY.setChecked(true);
        depositBaseEt.setText("");
        mateDepositBaseEt.setText("");
        mateIdenCardEt.setText("");
        downPaymentMoneyEt.setText("");
        housePriceEt.setText("");
        loanTitleCbY.setChecked(true);
        mateTitleCbY.setChecked(true);
    }

    @OnClick(R.id.calculator_bt)
    public void onViewClicked() {
        commit();
    }

    /**
     * Sends one calculation request. submitNetParams both validates the form and builds the
     * params, and onComplete turns the reply into list rows or a tip.
     */
    private void commit() {
        NetExcutor.executorCommonRequest(getBaseActivity(), new SafeNetUIListener<LoanLimitResultBean>() {
            @Override
            public void onComplete(LoanLimitResultBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // The dialog is closed on every reply, failures included, because submitNetParams
                // opened it once all checks passed.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // Only a SUCCESS status with a success code of "0" replaces the list data. Any
                    // other outcome leaves the previous results in place and shows a tip.
                    if ("0".equals(bean.getSuccess())) {
                        List<LoanLimitResultBean.DataBean> data = bean.getData();
                        loanLimitResultAdapter.updateData(data, true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // The checks run in a fixed order: deposit base, then the mate base and mate ID if
                // mateHasFundCbY is checked, then down payment, then house price and their
                // comparison. The first failure shows a tip and leaves the result null. Example:
                // deposit base filled, mate Y checked and mate base empty gives a tip and null
                // before the down payment is ever read.
                CommonParameter commonParameter = null;
                if (!TextUtils.isEmpty(depositBaseEt.getText())) {
                    if (mateHasFundCbY.isChecked()) {
                        if (!TextUtils.isEmpty(mateDepositBaseEt.getText())) {
                            // The mate ID is lower-cased only for IDCardValidate; the raw text is
                            // what setSPoSfzhm sends later. An empty body here means the check
                            // passed.
                            if (!TextUtils.isEmpty(mateIdenCardEt.getText()) && IDCardUtil.IDCardValidate(mateIdenCardEt.getText().toString().toLowerCase())) {

                            } else {
                                tip("请输入正确的配偶身份证");
                                return commonParameter;
                            }
                        } else {
                            tip("请输入配偶缴存基数");
                            return commonParameter;
                        }
                    }
                    if (!TextUtils.isEmpty(downPaymentMoneyEt.getText())) {
                        if (!TextUtils.isEmpty(housePriceEt.getText())) {
                            // Tools.isBig compares the price text with the down payment text. When
                            // it returns false, a tip is shown, no dialog opens and null is
                            // returned.
                            if (Tools.isBig(housePriceEt.getText().toString(), downPaymentMoneyEt.getText().toString())) {
                                // This is the only place the loading dialog opens, so it appears
                                // only for requests that actually carry params.
                                showLoadingDialog();
                                commonParameter = new CommonParameter();
                                // SHkfs mirrors the mate-has-fund pair: "1" for Y and "0" for N.
                                if (mateHasFundCbY.isChecked()) {
                                    commonParameter.setSHkfs("1");
                                }
                                if (mateHasFundCbN.isChecked()) {
                                    commonParameter.setSHkfs("0");
                                }
                                commonParameter.setDcGze(depositBaseEt.getText().toString());
                                commonParameter.setSSfzhm(UserInfoManger.getIdenCardCode());
                                // The mate ID and mate deposit base are sent only when
                                // mateHasFundCbY is checked, matching the earlier mate checks.
                                if (mateHasFundCbY.isChecked()) {
                                    commonParameter.setSPoSfzhm(mateIdenCardEt.getText().toString());
                                    commonParameter.setDcPoGze(mateDepositBaseEt.getText().toString());
                                }
                                // IZhiCheng is "1" or "0" from the loan title pair and is left
                                // unset when neither box is checked.
                                if (loanTitleCbY.isChecked()) {
                                    commonParameter.setIZhiCheng("1");
                                }
                                if (loanTitleCbN.isChecked()) {
                                    commonParameter.setIZhiCheng("0");
                                }
                                // isShown is true only while mateTitleRl and all its ancestors are
                                // visible and attached. So the mate title is sent only while the
                                // mate sections show, which follows mateHasFundCbY.
                                if (mateTitleRl.isShown()) {
                                    if (mateTitleCbY.isChecked()) {
                                        commonParameter.setIPoZhiCheng("1");
                                    }
                                    if (mateTitleCbN.isChecked()) {
                                        commonParameter.setIPoZhiCheng("0");
                                    }
                                }
                                // The house price and down payment are passed as the typed text,
                                // with no number parsing done here.
                                commonParameter.setDcFwzj(housePriceEt.getText().toString());
                                commonParameter.setDcSfk(downPaymentMoneyEt.getText().toString());
                            } else {
                                tip("首付金额应小于购房总价");
                            }
                        } else {
                            tip("请输入购房总价");
                        }
                    } else {
                        tip("请输入首付金额");
                    }
                } else {
                    tip("请输入缴存基数");
                }
                // This returns null after any failed check and the filled CommonParameter
                // otherwise.
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.JISUANDKJE;
            }
        });
    }
}
