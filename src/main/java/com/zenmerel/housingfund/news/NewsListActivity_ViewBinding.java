/*
 * Connects NewsListActivity to its layout. The constructor looks up three clickable
 * RelativeLayouts, a LinePageIndicator, a ViewPager and a LinearLayout, and stores them in the
 * activity's fields. It routes clicks on the three layouts to the single onViewClicked(View)
 * method. unbind reverses this by nulling every field and detaching the three listeners, and it
 * must be called at most once.
 */
package com.zenmerel.housingfund.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import com.viewpagerindicator.LinePageIndicator;

public class NewsListActivity_ViewBinding<T extends NewsListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View view2131755214;

  private View view2131755216;

  private View view2131755218;

  @UiThread
  public NewsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with IllegalStateException if button1 is absent, and castView fails
    // the same way if that view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.button1, "field 'btton1' and method 'onViewClicked'");
    target.btton1 = Utils.castView(view, R.id.button1, "field 'btton1'", RelativeLayout.class);
    view2131755214 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed. The view is passed on because all three buttons share onViewClicked, which can
    // tell them apart only by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RelativeLayout.class);
    view2131755216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", RelativeLayout.class);
    view2131755218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator, pager and tab row take no listeners; they are only looked up and assigned.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinePageIndicator.class);
    target.requestMaterielVp = Utils.findRequiredViewAsType(source, R.id.request_materiel_vp, "field 'requestMaterielVp'", ViewPager.class);
    target.indicatorTabLl = Utils.findRequiredViewAsType(source, R.id.indicator_tab_ll, "field 'indicatorTabLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btton1 = null;
    target.button2 = null;
    target.button3 = null;
    target.indicator = null;
    target.requestMaterielVp = null;
    target.indicatorTabLl = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131755214.setOnClickListener(null);
    view2131755214 = null;
    view2131755216.setOnClickListener(null);
    view2131755216 = null;
    view2131755218.setOnClickListener(null);
    view2131755218 = null;

    this.target = null;
  }
}
