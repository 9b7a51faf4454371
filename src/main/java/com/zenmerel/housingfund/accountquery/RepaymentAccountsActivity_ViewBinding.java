/*
 * Binds RepaymentAccountsActivity's two list fields to views found by id under the given root, and
 * sets them back to null on unbind. unbind may run only once: it clears target before releasing
 * the fields, so a second call finds null and throws IllegalStateException.
 */
package com.zenmerel.housingfund.accountquery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

public class RepaymentAccountsActivity_ViewBinding<T extends RepaymentAccountsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RepaymentAccountsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and type-checked. The quoted text names the field in the error
    // raised when the id is absent or the view has another type.
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    target.headDataLv = Utils.findRequiredViewAsType(source, R.id.head_data_lv, "field 'headDataLv'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataLV = null;
    target.headDataLv = null;
  }
}
