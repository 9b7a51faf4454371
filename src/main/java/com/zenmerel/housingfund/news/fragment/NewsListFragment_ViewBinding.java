/*
 * Butter Knife binding for NewsListFragment. It looks up four views by id, casts them into the
 * fragment's fields and routes clicks on the load-more row to onViewClicked. unbind clears them
 * all.
 */
package com.zenmerel.housingfund.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewsListFragment_ViewBinding<T extends NewsListFragment> implements Unbinder {
  protected T target;

  private View loadMoreRlView;

  @UiThread
  public NewsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.load_more_rl, "field 'loadMoreRl' and method 'onViewClicked'");
    target.loadMoreRl = Utils.castView(view, R.id.load_more_rl, "field 'loadMoreRl'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener.
    loadMoreRlView = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    target.refreshFL = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFL'", PtrClassicFrameLayout.class);
    target.loadMoreTv = Utils.findRequiredViewAsType(source, R.id.load_more_tv, "field 'loadMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again, because target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMoreRl = null;
    target.dataLV = null;
    target.refreshFL = null;
    target.loadMoreTv = null;

    loadMoreRlView.setOnClickListener(null);
    loadMoreRlView = null;

    this.target = null;
  }
}
