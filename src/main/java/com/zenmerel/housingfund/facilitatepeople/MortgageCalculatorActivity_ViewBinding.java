/*
 * Binds MortgageCalculatorActivity to its layout. Each required view is found by id, cast to its
 * declared type and written into the activity, and three of them also get click listeners. The two
 * tab containers pass the clicked view to onViewClicked(View) so the activity can tell them apart
 * by id. The reset container calls the no-argument overload. unbind undoes the work and can run
 * only once.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.viewpagerindicator.LinePageIndicator;

public class MortgageCalculatorActivity_ViewBinding<T extends MortgageCalculatorActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views so that unbind can still detach their listeners
   * after it has nulled the matching activity fields.
   */
  private View loanRepaymentRlView;

  private View loanLimitRlView;

  private View resetTitlebarRlView;

  @UiThread
  public MortgageCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error. castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.loan_repayment_rl, "field 'loanRepaymentRl' and method 'onViewClicked'");
    target.loanRepaymentRl = Utils.castView(view, R.id.loan_repayment_rl, "field 'loanRepaymentRl'", RelativeLayout.class);
    loanRepaymentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and the activity switches on its id to choose the page.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_limit_rl, "field 'loanLimitRl' and method 'onViewClicked'");
    target.loanLimitRl = Utils.castView(view, R.id.loan_limit_rl, "field 'loanLimitRl'", RelativeLayout.class);
    loanLimitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and typed in one step.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinePageIndicator.class);
    target.requestMaterielVp = Utils.findRequiredViewAsType(source, R.id.request_materiel_vp, "field 'requestMaterielVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.reset_titlebar_rl, "field 'resetTitlebarRl' and method 'onViewClicked'");
    target.resetTitlebarRl = Utils.castView(view, R.id.reset_titlebar_rl, "field 'resetTitlebarRl'", RelativeLayout.class);
    resetTitlebarRlView = view;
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
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loanRepaymentRl = null;
    target.loanLimitRl = null;
    target.indicator = null;
    target.requestMaterielVp = null;
    target.resetTitlebarRl = null;

    // Each anonymous listener captures target, so the listeners are detached here; otherwise the
    // views would keep the activity reachable.
    loanRepaymentRlView.setOnClickListener(null);
    loanRepaymentRlView = null;
    loanLimitRlView.setOnClickListener(null);
    loanLimitRlView = null;
    resetTitlebarRlView.setOnClickListener(null);
    resetTitlebarRlView = null;

    this.target = null;
  }
}
