/*
 * Binds MainActivity's radio group and five radio buttons. A tap on any of the five buttons calls
 * onViewClicked with the tapped view, so one handler tells them apart by id; the group itself gets
 * no click listener. Each button's view is kept in its own field so unbind can detach exactly the
 * listeners added here after nulling the six target fields. The target is cleared last, and a
 * second unbind throws.
 */
package com.zenmerel.housingfund.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;
  /**
   * One field per button listener; set in the constructor and nulled in unbind.
   */
  private View newsRbView;
  private View businessGuideRbView;
  private View accountQueryRbView;
  private View facilitateToolsRbView;
  private View personalCenterRbView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups raise an error quoting the field text if an id is missing or the view has
    // another class.
    target.mainRG = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'mainRG'", RadioGroup.class);
    // Looking the view up first and then casting it keeps the untyped view for the listener and
    // for newsRbView.
    view = Utils.findRequiredView(source, R.id.news_rb, "field 'newsRb' and method 'onViewClicked'");
    target.newsRb = Utils.castView(view, R.id.news_rb, "field 'newsRb'", RadioButton.class);
    newsRbView = view;
    // Debounced, so a quick second tap on the bar is ignored rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same bind, remember and forward steps repeat for each remaining button, and every
    // listener passes the tapped view through unchanged.
    view = Utils.findRequiredView(source, R.id.business_guide_rb, "field 'businessGuideRb' and method 'onViewClicked'");
    target.businessGuideRb = Utils.castView(view, R.id.business_guide_rb, "field 'businessGuideRb'", RadioButton.class);
    businessGuideRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_query_rb, "field 'accountQueryRb' and method 'onViewClicked'");
    target.accountQueryRb = Utils.castView(view, R.id.account_query_rb, "field 'accountQueryRb'", RadioButton.class);
    accountQueryRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facilitate_tools_rb, "field 'facilitateToolsRb' and method 'onViewClicked'");
    target.facilitateToolsRb = Utils.castView(view, R.id.facilitate_tools_rb, "field 'facilitateToolsRb'", RadioButton.class);
    facilitateToolsRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_center_rb, "field 'personalCenterRb' and method 'onViewClicked'");
    target.personalCenterRb = Utils.castView(view, R.id.personal_center_rb, "field 'personalCenterRb'", RadioButton.class);
    personalCenterRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRG = null;
    target.newsRb = null;
    target.businessGuideRb = null;
    target.accountQueryRb = null;
    target.facilitateToolsRb = null;
    target.personalCenterRb = null;

    // Listeners are removed through the remembered views because the target's fields were nulled
    // just above.
    newsRbView.setOnClickListener(null);
    newsRbView = null;
    businessGuideRbView.setOnClickListener(null);
    businessGuideRbView = null;
    accountQueryRbView.setOnClickListener(null);
    accountQueryRbView = null;
    facilitateToolsRbView.setOnClickListener(null);
    facilitateToolsRbView = null;
    personalCenterRbView.setOnClickListener(null);
    personalCenterRbView = null;

    this.target = null;
  }
}
