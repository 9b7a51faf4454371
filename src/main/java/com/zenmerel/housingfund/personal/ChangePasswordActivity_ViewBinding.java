/*
 * Binds the change-password screen's views to the activity's fields and wires its two clickable
 * views, the SMS code text and the reset button, to the activity's single onViewClicked(View)
 * handler, while unbind later reverses all of this. The constructor must run on the UI thread
 * after the layout is inflated, because each required lookup throws if its id is absent or the
 * view has the wrong type.
 */
package com.zenmerel.housingfund.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View getSmsCodeTvView;

  private View resetBtView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv' and method 'onViewClicked'");
    target.getSmsCodeTv = Utils.castView(view, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    getSmsCodeTvView = view;
    // Both clickable views share onViewClicked, which tells them apart by the id of the view
    // passed in; the debouncing base class filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_bt, "field 'resetBt' and method 'onViewClicked'");
    target.resetBt = Utils.castView(view, R.id.reset_bt, "field 'resetBt'", Button.class);
    resetBtView = view;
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
    // A second call throws, because the first call cleared target, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.getSmsCodeTv = null;
    target.smsCodeEt = null;
    target.newPasswordEt = null;
    target.confirmPasswordEt = null;
    target.resetBt = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity so it
    // can be collected.
    getSmsCodeTvView.setOnClickListener(null);
    getSmsCodeTvView = null;
    resetBtView.setOnClickListener(null);
    resetBtView = null;

    this.target = null;
  }
}
