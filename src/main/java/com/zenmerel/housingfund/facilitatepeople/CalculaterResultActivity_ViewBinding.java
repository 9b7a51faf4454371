/*
 * Binds CalculaterResultActivity's two list views by id on construction and nulls them in unbind.
 * unbind may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

public class CalculaterResultActivity_ViewBinding<T extends CalculaterResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CalculaterResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name is used in its message.
    target.headDataLv = Utils.findRequiredViewAsType(source, R.id.head_data_lv, "field 'headDataLv'", ListViewInScroll.class);
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headDataLv = null;
    target.dataLv = null;

    this.target = null;
  }
}
