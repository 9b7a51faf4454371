/*
 * Wires the rate query screen. It looks up two clickable loan rows, a page indicator and a view
 * pager in the source view and stores them on the activity. Both rows send their clicks to the
 * activity's single onViewClicked. unbind reverses this by clearing the activity's fields and the
 * rows' listeners, and it must run once, after the constructor.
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

import com.viewpagerindicator.LinePageIndicator;
import com.zenmerel.housingfund.R;

public class RateQueryActivity_ViewBinding<T extends RateQueryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.fundLoanRl because unbind nulls that field before it detaches this
   * view's listener.
   */
  private View fundLoanRlView;

  private View commercialLoanRlView;

  @UiThread
  public RateQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fund_loan_rl, "field 'fundLoanRl' and method 'onViewClicked'");
    target.fundLoanRl = Utils.castView(view, R.id.fund_loan_rl, "field 'fundLoanRl'", RelativeLayout.class);
    fundLoanRlView = view;
    // The debouncing listener drops rapid repeat clicks. The clicked view is passed through, so
    // onViewClicked can tell the fund row from the commercial row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commercial_loan_rl, "field 'commercialLoanRl' and method 'onViewClicked'");
    target.commercialLoanRl = Utils.castView(view, R.id.commercial_loan_rl, "field 'commercialLoanRl'", RelativeLayout.class);
    commercialLoanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinePageIndicator.class);
    target.requestMaterielVp = Utils.findRequiredViewAsType(source, R.id.request_materiel_vp, "field 'requestMaterielVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fundLoanRl = null;
    target.commercialLoanRl = null;
    target.indicator = null;
    target.requestMaterielVp = null;

    // Removing the listeners stops the rows from keeping the activity reachable through the
    // anonymous classes, which capture target.
    fundLoanRlView.setOnClickListener(null);
    fundLoanRlView = null;
    commercialLoanRlView.setOnClickListener(null);
    commercialLoanRlView = null;

    this.target = null;
  }
}
