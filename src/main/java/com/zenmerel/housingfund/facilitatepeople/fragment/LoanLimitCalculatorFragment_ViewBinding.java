/*
 * Connects LoanLimitCalculatorFragment's annotated fields to the views under a given root, wires
 * the calculate button to onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each id in source and casts it to its field's type. unbind clears those same fields and removes
 * the button's click listener. Each binding belongs to one view tree and can be unbound only once,
 * since a second unbind throws.
 */
package com.zenmerel.housingfund.facilitatepeople.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

public class LoanLimitCalculatorFragment_ViewBinding<T extends LoanLimitCalculatorFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the calculate button so that unbind can detach its click listener once the target's
   * fields are cleared.
   */
  private View view2131755531;

  @UiThread
  public LoanLimitCalculatorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type. A layout lacking any of these views therefore fails at
    // bind time rather than later.
    target.mateHasFundCbY = Utils.findRequiredViewAsType(source, R.id.mate_has_fund_cb_y, "field 'mateHasFundCbY'", CheckBox.class);
    target.mateHasFundCbN = Utils.findRequiredViewAsType(source, R.id.mate_has_fund_cb_n, "field 'mateHasFundCbN'", CheckBox.class);
    target.depositBaseEt = Utils.findRequiredViewAsType(source, R.id.deposit_base_et, "field 'depositBaseEt'", EditText.class);
    target.idenCardTv = Utils.findRequiredViewAsType(source, R.id.iden_card_tv, "field 'idenCardTv'", TextView.class);
    target.mateDepositBaseEt = Utils.findRequiredViewAsType(source, R.id.mate_deposit_base_et, "field 'mateDepositBaseEt'", EditText.class);
    target.mateIdenCardEt = Utils.findRequiredViewAsType(source, R.id.mate_iden_card_et, "field 'mateIdenCardEt'", EditText.class);
    target.downPaymentMoneyEt = Utils.findRequiredViewAsType(source, R.id.down_payment_money_et, "field 'downPaymentMoneyEt'", EditText.class);
    target.housePriceEt = Utils.findRequiredViewAsType(source, R.id.house_price_et, "field 'housePriceEt'", EditText.class);
    target.loanTitleCbY = Utils.findRequiredViewAsType(source, R.id.loan_title_cb_y, "field 'loanTitleCbY'", CheckBox.class);
    target.loanTitleCbN = Utils.findRequiredViewAsType(source, R.id.loan_title_cb_n, "field 'loanTitleCbN'", CheckBox.class);
    target.mateTitleCbY = Utils.findRequiredViewAsType(source, R.id.mate_title_cb_y, "field 'mateTitleCbY'", CheckBox.class);
    target.mateTitleCbN = Utils.findRequiredViewAsType(source, R.id.mate_title_cb_n, "field 'mateTitleCbN'", CheckBox.class);
    // The button is looked up once and serves both the calculatorBt field and the click handler,
    // which is why its description names both.
    View view = Utils.findRequiredView(source, R.id.calculator_bt, "field 'calculatorBt' and method 'onViewClicked'");
    target.calculatorBt = Utils.castView(view, R.id.calculator_bt, "field 'calculatorBt'", Button.class);
    view2131755531 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run. A rapid double tap therefore usually calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mateInfoRL = Utils.findRequiredViewAsType(source, R.id.mate_info_rl, "field 'mateInfoRL'", RelativeLayout.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListViewInScroll.class);
    target.mateTitleRl = Utils.findRequiredViewAsType(source, R.id.mate_title_rl, "field 'mateTitleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran, so a repeat
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mateHasFundCbY = null;
    target.mateHasFundCbN = null;
    target.depositBaseEt = null;
    target.idenCardTv = null;
    target.mateDepositBaseEt = null;
    target.mateIdenCardEt = null;
    target.downPaymentMoneyEt = null;
    target.housePriceEt = null;
    target.loanTitleCbY = null;
    target.loanTitleCbN = null;
    target.mateTitleCbY = null;
    target.mateTitleCbN = null;
    target.calculatorBt = null;
    target.mateInfoRL = null;
    target.dataLv = null;
    target.mateTitleRl = null;

    // The click listener holds target, so detaching it stops the button from keeping the fragment
    // reachable after unbind.
    view2131755531.setOnClickListener(null);
    view2131755531 = null;

    // Clearing target last marks this binding as spent, which the null check at the top of unbind
    // relies on.
    this.target = null;
  }
}
