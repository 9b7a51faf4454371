/*
 * Binds MoreActivity's list view and two clickable rows, and forwards their clicks to the
 * activity. The about row calls onViewClicked with the clicked view, while the log-off row calls
 * an overload that takes no arguments. unbind nulls all three fields, detaches both listeners, and
 * can run only once.
 */
package com.zenmerel.housingfund.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  /**
   * Retained click targets, needed by unbind to detach the listeners after the target's fields are
   * cleared.
   */
  private View view2131755290;

  private View view2131755292;

  @UiThread
  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    // The message names both the field and the method, so a missing about_us_rl fails with a clear
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.about_us_rl, "field 'aboutUsRl' and method 'onViewClicked'");
    target.aboutUsRl = Utils.castView(view, R.id.about_us_rl, "field 'aboutUsRl'", RelativeLayout.class);
    view2131755290 = view;
    // Debounced, so a rapid second tap is ignored. The view is forwarded so the handler can check
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoff_rl, "field 'logoffRl' and method 'onViewClicked'");
    target.logoffRl = Utils.castView(view, R.id.logoff_rl, "field 'logoffRl'", RelativeLayout.class);
    view2131755292 = view;
    // This listener calls onViewClicked without arguments, so MoreActivity must provide both that
    // overload and the one taking a View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.aboutUsRl = null;
    target.logoffRl = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // activity.
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;

    this.target = null;
  }
}
