/*
 * Attaches BusinessGuideListActivity's list, refresh frame and load-more row, and routes clicks on
 * that row to onViewClicked. It keeps its own reference to the load-more view, so unbind can still
 * detach the listener after the target's fields are nulled. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.zenmerel.housingfund.businessguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BusinessGuideListActivity_ViewBinding<T extends BusinessGuideListActivity> implements Unbinder {
  protected T target;

  private View loadMoreRlView;

  @UiThread
  public BusinessGuideListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    target.refreshFL = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFL'", PtrClassicFrameLayout.class);
    View view;
    // The view is found once and serves both the field and the click listener; the cast is a
    // separate step, so its error message names only the field.
    view = Utils.findRequiredView(source, R.id.load_more_rl, "field 'loadMoreRl' and method 'onViewClicked'");
    target.loadMoreRl = Utils.castView(view, R.id.load_more_rl, "field 'loadMoreRl'", RelativeLayout.class);
    loadMoreRlView = view;
    // The debouncing wrapper stops a quick double tap from calling onViewClicked twice in a row.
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
    this.target = null;

    target.dataLV = null;
    target.refreshFL = null;
    target.loadMoreRl = null;

    // Removing the listener stops the row from calling into the activity after unbind; the local
    // reference is then dropped.
    loadMoreRlView.setOnClickListener(null);
    loadMoreRlView = null;
  }
}
