/*
 * Fills MyBusineesAdapter.ViewHolder's fields from one inflated business row and clears them again
 * on unbind. Each record field on the row comes as a set of three views: a hint label, a value
 * TextView and the RelativeLayout that wraps both. The constructor looks up each set in turn, then
 * the status label, the delete divider and the delete button. No click listeners are attached
 * here; the delete action is wired in the adapter's getView each time a row is bound. unbind nulls
 * every field and then the target, so calling it a second time throws.
 */
package com.zenmerel.housingfund.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

/**
 * Instantiated by ButterKnife.bind(this, view) in the ViewHolder constructor, with the row's root
 * view as the source to search.
 */
public class MyBusineesAdapter$ViewHolder_ViewBinding<T extends MyBusineesAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MyBusineesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type, fails as soon as the holder is created.
    target.transactionTypeHint = Utils.findRequiredViewAsType(source, R.id.transaction_type_hint, "field 'transactionTypeHint'", TextView.class);
    target.transactionTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_type_tv, "field 'transactionTypeTv'", TextView.class);
    // The wrapping layouts are bound so that a whole hint and value pair can be hidden at once, as
    // getView does for the amount and rate rows.
    target.transactionTypeRl = Utils.findRequiredViewAsType(source, R.id.transaction_type_rl, "field 'transactionTypeRl'", RelativeLayout.class);
    target.acceptanceNumberHint = Utils.findRequiredViewAsType(source, R.id.acceptance_number_hint, "field 'acceptanceNumberHint'", TextView.class);
    target.acceptanceNumberTv = Utils.findRequiredViewAsType(source, R.id.acceptance_number_tv, "field 'acceptanceNumberTv'", TextView.class);
    target.acceptanceNumberRl = Utils.findRequiredViewAsType(source, R.id.acceptance_number_rl, "field 'acceptanceNumberRl'", RelativeLayout.class);
    target.clientNameHint = Utils.findRequiredViewAsType(source, R.id.client_name_hint, "field 'clientNameHint'", TextView.class);
    target.clientNameTv = Utils.findRequiredViewAsType(source, R.id.client_name_tv, "field 'clientNameTv'", TextView.class);
    target.clientNameRl = Utils.findRequiredViewAsType(source, R.id.client_name_rl, "field 'clientNameRl'", RelativeLayout.class);
    target.cardCodeHint = Utils.findRequiredViewAsType(source, R.id.card_code_hint, "field 'cardCodeHint'", TextView.class);
    target.cardCodeTv = Utils.findRequiredViewAsType(source, R.id.card_code_tv, "field 'cardCodeTv'", TextView.class);
    target.cardCodeRl = Utils.findRequiredViewAsType(source, R.id.card_code_rl, "field 'cardCodeRl'", RelativeLayout.class);
    target.commitTimeHint = Utils.findRequiredViewAsType(source, R.id.commit_time_hint, "field 'commitTimeHint'", TextView.class);
    target.commitTimeTv = Utils.findRequiredViewAsType(source, R.id.commit_time_tv, "field 'commitTimeTv'", TextView.class);
    target.commitTimeRl = Utils.findRequiredViewAsType(source, R.id.commit_time_rl, "field 'commitTimeRl'", RelativeLayout.class);
    target.examineTimeHint = Utils.findRequiredViewAsType(source, R.id.examine_time_hint, "field 'examineTimeHint'", TextView.class);
    target.examineTimeTv = Utils.findRequiredViewAsType(source, R.id.examine_time_tv, "field 'examineTimeTv'", TextView.class);
    target.examineTimeRl = Utils.findRequiredViewAsType(source, R.id.examine_time_rl, "field 'examineTimeRl'", RelativeLayout.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.moneyRl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'", RelativeLayout.class);
    target.rateHint = Utils.findRequiredViewAsType(source, R.id.rate_hint, "field 'rateHint'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.rateRl = Utils.findRequiredViewAsType(source, R.id.rate_rl, "field 'rateRl'", RelativeLayout.class);
    // The status label carries the status text, and getView also colours its background.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The divider is bound as a plain View without a cast, because it is never used as a more
    // specific type.
    target.deleteDivider = Utils.findRequiredView(source, R.id.delete_divider, "field 'deleteDivider'");
    // The delete button's listener is replaced on every getView, so nothing here holds a listener
    // that unbind would need to clear.
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-seven view fields are cleared so that the holder no longer refers to the row's
    // views once it is unbound.
    target.transactionTypeHint = null;
    target.transactionTypeTv = null;
    target.transactionTypeRl = null;
    target.acceptanceNumberHint = null;
    target.acceptanceNumberTv = null;
    target.acceptanceNumberRl = null;
    target.clientNameHint = null;
    target.clientNameTv = null;
    target.clientNameRl = null;
    target.cardCodeHint = null;
    target.cardCodeTv = null;
    target.cardCodeRl = null;
    target.commitTimeHint = null;
    target.commitTimeTv = null;
    target.commitTimeRl = null;
    target.examineTimeHint = null;
    target.examineTimeTv = null;
    target.examineTimeRl = null;
    target.moneyHint = null;
    target.moneyTv = null;
    target.moneyRl = null;
    target.rateHint = null;
    target.rateTv = null;
    target.rateRl = null;
    target.statusTv = null;
    target.deleteDivider = null;
    target.deleteTv = null;

    this.target = null;
  }
}
