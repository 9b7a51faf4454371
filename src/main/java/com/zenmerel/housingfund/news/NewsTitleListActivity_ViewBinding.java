/*
 * Looks up NewsTitleListActivity's list and pull-to-refresh views in a source view, assigns them
 * to the activity's fields, and clears them on unbind. It is built once per binding, and unbind
 * may be called only once.
 */
package com.zenmerel.housingfund.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewsTitleListActivity_ViewBinding<T extends NewsTitleListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewsTitleListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type, using the quoted
    // field name in its message.
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    target.refreshFL = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFL'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataLV = null;
    target.refreshFL = null;

    this.target = null;
  }
}
