/*
 * Wires ForgetPasswordActivity to its layout. It finds six required views in the source view,
 * stores them in the target's fields, and gives the SMS-code text and the reset button debounced
 * click listeners that both call target.onViewClicked. unbind undoes this: it clears the fields,
 * removes the two listeners and drops the target, so a second unbind throws.
 */
package com.zenmerel.housingfund.login;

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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the SMS-code view's click listener.
   */
  private View view2131755287;

  /**
   * Kept only so unbind can remove the reset button's click listener.
   */
  private View view2131755321;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type, so
    // a layout change fails here at bind time.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv' and method 'onViewClicked'");
    target.getSmsCodeTv = Utils.castView(view, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    view2131755287 = view;
    // Both listeners send clicks to the same onViewClicked, so that method must switch on the view
    // id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_bt, "field 'resetPasswordBt' and method 'onViewClicked'");
    target.resetPasswordBt = Utils.castView(view, R.id.reset_password_bt, "field 'resetPasswordBt'", Button.class);
    view2131755321 = view;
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
    // Guards against a double unbind, which would otherwise dereference the already-cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.getSmsCodeTv = null;
    target.smsCodeEt = null;
    target.newPasswordEt = null;
    target.confirmPasswordEt = null;
    target.resetPasswordBt = null;

    // Removing the listeners breaks the view-to-target reference held by the anonymous listener
    // classes.
    view2131755287.setOnClickListener(null);
    view2131755287 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;

    this.target = null;
  }
}
