/*
 * Connects PersonalInfoActivity's annotated fields to views found under a source view and sends
 * clicks on the three change rows to onViewClicked. The constructor looks up every required view,
 * casting the list, scroll view and rows to their declared types. It keeps the three clickable
 * views in fields so that unbind can detach their listeners later. unbind clears every field and
 * listener and then drops the target, so a second call throws.
 */
package com.zenmerel.housingfund.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a null target means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * These three fields keep the clickable rows so unbind can remove the listeners that hold the
   * activity.
   */
  private View view2131755424;

  private View view2131755426;

  private View view2131755428;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted field name appears in the
    // error message.
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    target.housingFundDivider = Utils.findRequiredView(source, R.id.housing_fund_divider, "field 'housingFundDivider'");
    target.changePasswordDivider = Utils.findRequiredView(source, R.id.change_password_divider, "field 'changePasswordDivider'");
    // A single lookup serves both the field and the click handler, and castView checks that the
    // view is a RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.change_login_password_rl, "field 'changeLoginPasswordRl' and method 'onViewClicked'");
    target.changeLoginPasswordRl = Utils.castView(view, R.id.change_login_password_rl, "field 'changeLoginPasswordRl'", RelativeLayout.class);
    view2131755424 = view;
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has been handled, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changeLoginPasswordDivider = Utils.findRequiredView(source, R.id.change_login_password_divider, "field 'changeLoginPasswordDivider'");
    view = Utils.findRequiredView(source, R.id.change_register_info_rl, "field 'changeRegisterInfoRl' and method 'onViewClicked'");
    target.changeRegisterInfoRl = Utils.castView(view, R.id.change_register_info_rl, "field 'changeRegisterInfoRl'", RelativeLayout.class);
    view2131755426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changeRegisterInfoDivider = Utils.findRequiredView(source, R.id.change_register_info_divider, "field 'changeRegisterInfoDivider'");
    view = Utils.findRequiredView(source, R.id.change_mobile_rl, "field 'changeMobileRl' and method 'onViewClicked'");
    target.changeMobileRl = Utils.castView(view, R.id.change_mobile_rl, "field 'changeMobileRl'", RelativeLayout.class);
    view2131755428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.housingFundDivider = null;
    target.changePasswordDivider = null;
    target.changeLoginPasswordRl = null;
    target.changeLoginPasswordDivider = null;
    target.changeRegisterInfoRl = null;
    target.changeRegisterInfoDivider = null;
    target.changeMobileRl = null;
    target.contentSv = null;

    // Clearing the listeners removes the anonymous callbacks that capture the activity, so the
    // views no longer keep it reachable after unbind.
    view2131755424.setOnClickListener(null);
    view2131755424 = null;
    view2131755426.setOnClickListener(null);
    view2131755426 = null;
    view2131755428.setOnClickListener(null);
    view2131755428 = null;

    this.target = null;
  }
}
