/*
 * Binds the annotated fields of PurchaseHouseWithdrawalActivity to the views in its layout and
 * sends commit button clicks to onViewClicked. unbind undoes both. Each required lookup throws if
 * a view id is missing or has the wrong type, so a broken layout fails at bind time rather than
 * later. The activity may touch these fields only after binding and before unbind.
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

public class PurchaseHouseWithdrawalActivity_ViewBinding<T extends PurchaseHouseWithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the commit button so unbind can remove its click listener.
   */
  private View view2131755185;

  @UiThread
  public PurchaseHouseWithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idenCardTv = Utils.findRequiredViewAsType(source, R.id.iden_card_tv, "field 'idenCardTv'", TextView.class);
    target.houseAddressEt = Utils.findRequiredViewAsType(source, R.id.house_address_et, "field 'houseAddressEt'", EditText.class);
    target.housePriceEt = Utils.findRequiredViewAsType(source, R.id.house_price_et, "field 'housePriceEt'", EditText.class);
    target.loanValueEt = Utils.findRequiredViewAsType(source, R.id.loan_value_et, "field 'loanValueEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view2131755185 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not start two eligibility checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.netBackupNumberEt = Utils.findRequiredViewAsType(source, R.id.net_backup_number_et, "field 'netBackupNumberEt'", EditText.class);
    target.downPaymentEt = Utils.findRequiredViewAsType(source, R.id.down_payment_et, "field 'downPaymentEt'", EditText.class);
    target.photoLv = Utils.findRequiredViewAsType(source, R.id.photo_lv, "field 'photoLv'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.idenCardTv = null;
    target.houseAddressEt = null;
    target.housePriceEt = null;
    target.loanValueEt = null;
    target.commitBt = null;
    target.netBackupNumberEt = null;
    target.downPaymentEt = null;
    target.photoLv = null;

    // Clearing the listener means the button no longer holds a callback into the activity after
    // unbinding.
    view2131755185.setOnClickListener(null);
    view2131755185 = null;

    this.target = null;
  }
}
