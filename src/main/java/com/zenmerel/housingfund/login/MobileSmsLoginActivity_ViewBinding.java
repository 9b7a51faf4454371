/*
 * Wires the mobile SMS login screen. The constructor finds twelve views in the source view and
 * assigns them to the activity. Four of them, the get-code text, login button, forgot-password
 * text and register text, also get debounced listeners that call the activity's onViewClicked with
 * the tapped view. unbind undoes both steps and marks the binding cleared, and a second unbind
 * throws. Every lookup is required, so a layout lacking any of these ids fails in the constructor.
 */
package com.zenmerel.housingfund.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class MobileSmsLoginActivity_ViewBinding<T extends MobileSmsLoginActivity> implements Unbinder {
  protected T target;

  /**
   * One saved view per clickable control. These stay valid after the activity's fields are nulled,
   * so unbind can still remove the listeners.
   */
  private View getSmsCodeTvView;

  private View loginBtView;

  private View forgetPasswordTvView;

  private View registerTvView;

  @UiThread
  public MobileSmsLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message when phone_et is
    // missing or is not an EditText.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv' and method 'onViewClicked'");
    target.getSmsCodeTv = Utils.castView(view, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    getSmsCodeTvView = view;
    // All four click listeners forward to the same onViewClicked, which gets the tapped view so it
    // can tell them apart. The debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    target.smsCodeRl = Utils.findRequiredViewAsType(source, R.id.sms_code_rl, "field 'smsCodeRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_tv, "field 'forgetPasswordTv' and method 'onViewClicked'");
    target.forgetPasswordTv = Utils.castView(view, R.id.forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar views and the root layout are bound as plain fields with no click handling
    // here, and backTitlebarIv is type-checked as a RelativeLayout.
    target.hintTitleTv = Utils.findRequiredViewAsType(source, R.id.hint_title_tv, "field 'hintTitleTv'", TextView.class);
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", RelativeLayout.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and the field clears work on one reference before
    // this.target is dropped at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEt = null;
    target.getSmsCodeTv = null;
    target.smsCodeEt = null;
    target.smsCodeRl = null;
    target.loginBt = null;
    target.forgetPasswordTv = null;
    target.registerTv = null;
    target.hintTitleTv = null;
    target.backTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleBarRL = null;
    target.activityLogin = null;

    // Listeners are removed after the fields because each anonymous listener holds target.
    // Clearing them lets the activity be freed even if a view outlives it.
    getSmsCodeTvView.setOnClickListener(null);
    getSmsCodeTvView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;

    this.target = null;
  }
}
