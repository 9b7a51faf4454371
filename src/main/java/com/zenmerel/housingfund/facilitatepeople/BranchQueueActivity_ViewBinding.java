/*
 * Binds four views of a BranchQueueActivity: a map view, the data list, the content layout and a
 * pull-to-refresh frame. Each is looked up once in the constructor, and unbind clears all four
 * fields before dropping the target.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zenmerel.housingfund.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BranchQueueActivity_ViewBinding<T extends BranchQueueActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BranchQueueActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, naming the field in the
    // message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.refreshFL = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFL'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the field references are cleared; no method is called on the views themselves.
    target.map = null;
    target.dataLV = null;
    target.content = null;
    target.refreshFL = null;

    // The target is dropped last, after its fields have been cleared.
    this.target = null;
  }
}
