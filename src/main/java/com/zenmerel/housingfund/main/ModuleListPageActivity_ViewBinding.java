/*
 * Wires the module list screen's grid and settings row: the constructor finds both required views
 * in source and stores them in the target's fields, and unbind clears those fields and the target,
 * throwing if it is called a second time.
 */
package com.zenmerel.housingfund.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class ModuleListPageActivity_ViewBinding<T extends ModuleListPageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModuleListPageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.businessGv = Utils.findRequiredViewAsType(source, R.id.business_gv, "field 'businessGv'", GridView.class);
    target.settingRl = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessGv = null;
    target.settingRl = null;

    this.target = null;
  }
}
