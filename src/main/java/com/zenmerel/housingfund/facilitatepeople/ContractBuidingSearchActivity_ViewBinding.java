/*
 * Binds five views of a ContractBuidingSearchActivity; the search field, the cancel text and the
 * clear-history text also send clicks to target.onViewClicked. Those three views are kept in this
 * object so unbind can remove their listeners after clearing the target's fields, and the target
 * reference is dropped last.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.tagview.TagView;
import com.zenmerel.housingfund.R;

public class ContractBuidingSearchActivity_ViewBinding<T extends ContractBuidingSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here, not read back from the target, because unbind nulls the target's fields before
   * removing the listeners.
   */
  private View searchEtView;

  private View cancelTvView;

  private View clearHistoryTvView;

  @UiThread
  public ContractBuidingSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view yields a
    // message that mentions both.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once; the clicked view is passed on so a single handler can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only bound; no click handler is attached.
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", TagView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_history_tv, "field 'clearHistoryTv' and method 'onViewClicked'");
    target.clearHistoryTv = Utils.castView(view, R.id.clear_history_tv, "field 'clearHistoryTv'", TextView.class);
    clearHistoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEt = null;
    target.cancelTv = null;
    target.tagGroup = null;
    target.typeTv = null;
    target.clearHistoryTv = null;

    // Removing the listeners breaks the link from the views back to the target held by the
    // anonymous listeners.
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    clearHistoryTvView.setOnClickListener(null);
    clearHistoryTvView = null;

    // Cleared last, after the fields and listeners have been released.
    this.target = null;
  }
}
