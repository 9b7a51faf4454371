/*
 * Connects LoanRepaymentCalculatorFragment's annotated fields to views found under the given root,
 * and sends clicks to the fragment's onViewClicked. The constructor looks up each required view by
 * ID and casts it to the field's type. For the four clickable views it also keeps the view in a
 * private field and sets a debouncing click listener. unbind reverses this: it nulls the
 * fragment's view fields, removes those listeners through the kept references, and clears target,
 * so it can run only once per binding.
 */
package com.zenmerel.housingfund.facilitatepeople.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

public class LoanRepaymentCalculatorFragment_ViewBinding<T extends LoanRepaymentCalculatorFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the housing-fund button's click listener. The next three
     * fields do the same for the composite button, the business button and the date label.
     */
    private View view2131755559;

    private View view2131755561;

    private View view2131755560;

    private View view2131755370;

    @UiThread
    public LoanRepaymentCalculatorFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is fetched untyped so that the same reference
        // can be cast into the field, stored, and given a listener.
        View view;
        // findRequiredViewAsType fails with the quoted field description if the ID is missing from
        // the layout or has the wrong type, so layout edits must keep these IDs and types.
        target.averageCapitalPlusInterestCb = Utils.findRequiredViewAsType(source, R.id.average_capital_plus_interest_cb, "field 'averageCapitalPlusInterestCb'", CheckBox.class);
        target.averageCapitalCb = Utils.findRequiredViewAsType(source, R.id.average_capital_cb, "field 'averageCapitalCb'", CheckBox.class);
        target.loanTotalEt = Utils.findRequiredViewAsType(source, R.id.loan_total_et, "field 'loanTotalEt'", EditText.class);
        target.loanYearEt = Utils.findRequiredViewAsType(source, R.id.loan_year_et, "field 'loanYearEt'", EditText.class);
        target.commercialLoanTotalEt = Utils.findRequiredViewAsType(source, R.id.commercial_loan_total_et, "field 'commercialLoanTotalEt'", EditText.class);
        target.commercialLoanYearEt = Utils.findRequiredViewAsType(source, R.id.commercial_loan_year_et, "field 'commercialLoanYearEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.housing_fund_calculator_bt, "field 'housingFundCalculatorBt' and method 'onViewClicked'");
        target.housingFundCalculatorBt = Utils.castView(view, R.id.housing_fund_calculator_bt, "field 'housingFundCalculatorBt'", Button.class);
        view2131755559 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on a calculator
        // button does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can switch on its ID.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.composite_loan_calculator_bt, "field 'compositeLoanCalculatorBt' and method 'onViewClicked'");
        target.compositeLoanCalculatorBt = Utils.castView(view, R.id.composite_loan_calculator_bt, "field 'compositeLoanCalculatorBt'", Button.class);
        view2131755561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_loan_calculator_bt, "field 'businessLoanCalculatorBt' and method 'onViewClicked'");
        target.businessLoanCalculatorBt = Utils.castView(view, R.id.business_loan_calculator_bt, "field 'businessLoanCalculatorBt'", Button.class);
        view2131755560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.firstLoanCb = Utils.findRequiredViewAsType(source, R.id.first_loan_cb, "field 'firstLoanCb'", CheckBox.class);
        target.aboveTwoTimesCb = Utils.findRequiredViewAsType(source, R.id.above_two_times_cb, "field 'aboveTwoTimesCb'", CheckBox.class);
        // The date label is also clickable; tapping it reaches the same switch, which opens the
        // picker.
        view = Utils.findRequiredView(source, R.id.loan_date_tv, "field 'loanDateTv' and method 'onViewClicked'");
        target.loanDateTv = Utils.castView(view, R.id.loan_date_tv, "field 'loanDateTv'", TextView.class);
        view2131755370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headDataLv = Utils.findRequiredViewAsType(source, R.id.head_data_lv, "field 'headDataLv'", ListViewInScroll.class);
        target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
        target.loanResultRl = Utils.findRequiredViewAsType(source, R.id.loan_result_rl, "field 'loanResultRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of working on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these lets the fragment outlive its view without holding it; the fragment must
        // not use these fields after unbind.
        target.averageCapitalPlusInterestCb = null;
        target.averageCapitalCb = null;
        target.loanTotalEt = null;
        target.loanYearEt = null;
        target.commercialLoanTotalEt = null;
        target.commercialLoanYearEt = null;
        target.housingFundCalculatorBt = null;
        target.compositeLoanCalculatorBt = null;
        target.businessLoanCalculatorBt = null;
        target.firstLoanCb = null;
        target.aboveTwoTimesCb = null;
        target.loanDateTv = null;
        target.headDataLv = null;
        target.dataLV = null;
        target.loanResultRl = null;

        // The listeners are removed through the stored references because the fragment's button
        // and label fields were nulled above.
        view2131755559.setOnClickListener(null);
        view2131755559 = null;
        view2131755561.setOnClickListener(null);
        view2131755561 = null;
        view2131755560.setOnClickListener(null);
        view2131755560 = null;
        view2131755370.setOnClickListener(null);
        view2131755370 = null;

        // Cleared last, so the null check at the start of unbind catches any later call.
        this.target = null;
    }
}
