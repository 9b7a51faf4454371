/*
 * Wires the account cancellation withdrawal form. A photo list, a reason spinner, a clickable
 * reason row, name and ID card text views, and a commit button are found in the source view. The
 * reason row and the commit button both forward clicks to the activity's onViewClicked. unbind
 * clears the five fields and then the two listeners, and it throws on a second call.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class AccountCancellationWithdrawalActivity_ViewBinding<T extends AccountCancellationWithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable cancellation_reason_rl row, so its listener can still be removed in unbind
   * after the field is nulled.
   */
  private View view2131755186;

  /**
   * Holds the commit_bt view. The button has no field on the activity, so this is the only
   * reference unbind has for detaching its listener.
   */
  private View view2131755185;

  @UiThread
  public AccountCancellationWithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ListViewInScroll and MaterialSpinner are type-checked too, so a view of another class under
    // these ids throws at bind time.
    target.photoLv = Utils.findRequiredViewAsType(source, R.id.photo_lv, "field 'photoLv'", ListViewInScroll.class);
    target.cancellationReasonMs = Utils.findRequiredViewAsType(source, R.id.cancellation_reason_ms, "field 'cancellationReasonMs'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.cancellation_reason_rl, "field 'cancellationReasonRl' and method 'onViewClicked'");
    target.cancellationReasonRl = Utils.castView(view, R.id.cancellation_reason_rl, "field 'cancellationReasonRl'", RelativeLayout.class);
    view2131755186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idenCardTv = Utils.findRequiredViewAsType(source, R.id.iden_card_tv, "field 'idenCardTv'", TextView.class);
    // The description names only the method, since commit_bt is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view2131755185 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoLv = null;
    target.cancellationReasonMs = null;
    target.cancellationReasonRl = null;
    target.nameTv = null;
    target.idenCardTv = null;

    view2131755186.setOnClickListener(null);
    view2131755186 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;

    this.target = null;
  }
}
