/*
 * Binds PersonalCenterActivity's settings row and business grid. A tap on the settings row calls
 * the activity's no-argument onViewClicked through a debounced listener. unbind clears both fields
 * and the listener, and throws if called twice.
 */
package com.zenmerel.housingfund.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class PersonalCenterActivity_ViewBinding<T extends PersonalCenterActivity> implements Unbinder {
  protected T target;

  private View view2131755186;

  @UiThread
  public PersonalCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if setting_rl is absent or is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.setting_rl, "field 'settingRl' and method 'onViewClicked'");
    target.settingRl = Utils.castView(view, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    view2131755186 = view;
    // Only one clickable view is bound, so the handler needs no view argument to tell the source
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The grid is looked up only; no listener is attached to it here.
    target.businessGv = Utils.findRequiredViewAsType(source, R.id.business_gv, "field 'businessGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingRl = null;
    target.businessGv = null;

    // The kept view reference lets the listener be removed even though target.settingRl is already
    // null.
    view2131755186.setOnClickListener(null);
    view2131755186 = null;

    this.target = null;
  }
}
