/*
 * Binds the single ListView field of ListTextIconPageActivity from source and clears it in unbind.
 * No listeners are set, so unbind only nulls the field and the target. A second unbind throws
 * because the target is already null.
 */
package com.zenmerel.housingfund.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class ListTextIconPageActivity_ViewBinding<T extends ListTextIconPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ListTextIconPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;

    this.target = null;
  }
}
