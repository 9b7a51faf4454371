/*
 * Connects NewsActivity's annotated view fields to views found in a source view and wires the
 * test_rl click to onViewClicked; unbind later undoes both.
 */
package com.zenmerel.housingfund.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so that unbind can remove its listener after the activity fields are
   * cleared.
   */
  private View view2131755390;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.bannerCb = Utils.findRequiredViewAsType(source, R.id.banner_cb, "field 'bannerCb'", ConvenientBanner.class);
    target.businessGv = Utils.findRequiredViewAsType(source, R.id.business_gv, "field 'businessGv'", GridView.class);
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.test_rl, "field 'testRl' and method 'onViewClicked'");
    target.testRl = Utils.castView(view, R.id.test_rl, "field 'testRl'", RelativeLayout.class);
    view2131755390 = view;
    // The debouncing listener ignores repeated taps that arrive before the current one has been
    // handled.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchRl = null;
    target.bannerCb = null;
    target.businessGv = null;
    target.dataLV = null;
    target.testRl = null;

    view2131755390.setOnClickListener(null);
    view2131755390 = null;

    this.target = null;
  }
}
