/*
 * Wires MyBusinessActivity's views for ButterKnife. The constructor looks up the settings row and
 * both list views in the source view, stores them in the activity's fields, and routes
 * settings-row clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling the fields and detaching the click listener, and it can succeed only once.
 */
package com.zenmerel.housingfund.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;

public class MyBusinessActivity_ViewBinding<T extends MyBusinessActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131755230;

  @UiThread
  public MyBusinessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_rl, "field 'settingRl' and method 'onViewClicked'");
    target.settingRl = Utils.castView(view, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListViewInScroll.class);
    target.reservationLv = Utils.findRequiredViewAsType(source, R.id.reservation_lv, "field 'reservationLv'", ListViewInScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingRl = null;
    target.dataLv = null;
    target.reservationLv = null;

    view2131755230.setOnClickListener(null);
    view2131755230 = null;

    this.target = null;
  }
}
