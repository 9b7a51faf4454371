/*
 * Binds the activity's businessGv field to the GridView with id business_gv inside the given
 * source view, and clears that field again on unbind.
 */
package com.zenmerel.housingfund.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class CenterIntroductionActivity_ViewBinding<T extends CenterIntroductionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CenterIntroductionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the view is missing
    // or is not a GridView, so the layout must contain it.
    target.businessGv = Utils.findRequiredViewAsType(source, R.id.business_gv, "field 'businessGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessGv = null;

    this.target = null;
  }
}
