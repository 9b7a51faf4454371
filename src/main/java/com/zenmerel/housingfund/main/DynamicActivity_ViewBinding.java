/*
 * Binds DynamicActivity's list and confirm button, and sends confirm-button clicks to the
 * activity's no-argument onViewClicked. unbind clears both fields, removes the listener and drops
 * the target; calling it twice throws.
 */
package com.zenmerel.housingfund.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class DynamicActivity_ViewBinding<T extends DynamicActivity> implements Unbinder {
  protected T target;

  /**
   * The confirm button view, held only so unbind can detach its listener.
   */
  private View view2131755200;

  @UiThread
  public DynamicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dataLv = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.confirm_commit_bt, "field 'confirmCommitBt' and method 'onViewClicked'");
    target.confirmCommitBt = Utils.castView(view, R.id.confirm_commit_bt, "field 'confirmCommitBt'", Button.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null here means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLv = null;
    target.confirmCommitBt = null;

    view2131755200.setOnClickListener(null);
    view2131755200 = null;

    this.target = null;
  }
}
