/*
 * Connects the activity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id, casts it, assigns it to the target, and attaches
 * debouncing click listeners to the commit button and the date label. unbind reverses this: it
 * nulls the target's view fields, removes both listeners and drops the target.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

public class LoanRepaymentWithdrawalActivity_ViewBinding<T extends LoanRepaymentWithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the commit button's listener.
   */
  private View view2131755185;

  /**
   * Kept so that unbind can detach the date label's listener.
   */
  private View view2131755370;

  @UiThread
  public LoanRepaymentWithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idenCardTv = Utils.findRequiredViewAsType(source, R.id.iden_card_tv, "field 'idenCardTv'", TextView.class);
    target.houseAddressEt = Utils.findRequiredViewAsType(source, R.id.house_address_et, "field 'houseAddressEt'", EditText.class);
    target.houseSpaceEt = Utils.findRequiredViewAsType(source, R.id.house_space_et, "field 'houseSpaceEt'", EditText.class);
    target.loanValueEt = Utils.findRequiredViewAsType(source, R.id.loan_value_et, "field 'loanValueEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view2131755185 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_date_tv, "field 'loanDateTv', method 'onViewClicked', and method 'onViewClicked'");
    target.loanDateTv = Utils.castView(view, R.id.loan_date_tv, "field 'loanDateTv'", TextView.class);
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each tap runs both handlers: the View form opens the date picker, and the no-argument
        // form is empty.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.photoLv = Utils.findRequiredViewAsType(source, R.id.photo_lv, "field 'photoLv'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.idenCardTv = null;
    target.houseAddressEt = null;
    target.houseSpaceEt = null;
    target.loanValueEt = null;
    target.commitBt = null;
    target.loanDateTv = null;
    target.photoLv = null;

    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;

    this.target = null;
  }
}
