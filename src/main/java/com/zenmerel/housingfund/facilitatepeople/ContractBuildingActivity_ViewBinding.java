/*
 * Connects a ContractBuildingActivity to its inflated layout. The constructor finds the list, tag
 * view and text field by id and writes them into the activity's fields. It also gives the search
 * container a click listener that calls the activity's onViewClicked. unbind reverses all of this
 * and can succeed only once.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.cunoraz.tagview.TagView;

public class ContractBuildingActivity_ViewBinding<T extends ContractBuildingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's listener, because the activity has no field
   * for it.
   */
  private View buildingSearchLl;

  @UiThread
  public ContractBuildingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dataLV = Utils.findRequiredViewAsType(source, R.id.data_lv, "field 'dataLV'", ListView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagView.class);
    target.buildingNameEt = Utils.findRequiredViewAsType(source, R.id.building_name_et, "field 'buildingNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.building_search_ll, "method 'onViewClicked'");
    buildingSearchLl = view;
    // The debouncing listener ignores taps that arrive before the next frame, so a quick double
    // tap runs the search handler once.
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

    target.dataLV = null;
    target.tagGroup = null;
    target.buildingNameEt = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view.
    buildingSearchLl.setOnClickListener(null);
    buildingSearchLl = null;

    this.target = null;
  }
}
