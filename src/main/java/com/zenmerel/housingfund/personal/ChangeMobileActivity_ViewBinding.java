/*
 * Butter Knife binding for ChangeMobileActivity. It finds eleven views by id, casts each into the
 * activity's field, and sends clicks on the SMS-code link and on the reset button to onViewClicked
 * with the clicked view. unbind nulls every field and detaches both listeners, and it can run only
 * once.
 */
package com.zenmerel.housingfund.personal;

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

public class ChangeMobileActivity_ViewBinding<T extends ChangeMobileActivity> implements Unbinder {
  protected T target;

  private View getSmsCodeTvView;

  private View resetBtView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // change that breaks this fails at bind time.
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", RelativeLayout.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    // The field phoneEt is bound to old_phone_et, and the activity reads it as the current number.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.old_phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv' and method 'onViewClicked'");
    target.getSmsCodeTv = Utils.castView(view, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    // The raw views are kept only so unbind can remove their listeners.
    getSmsCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    target.smsCodeRl = Utils.findRequiredViewAsType(source, R.id.sms_code_rl, "field 'smsCodeRl'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.identEt = Utils.findRequiredViewAsType(source, R.id.ident_et, "field 'identEt'", EditText.class);
    target.newPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'newPhoneEt'", EditText.class);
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
    // Calling unbind twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleBarRL = null;
    target.phoneEt = null;
    target.getSmsCodeTv = null;
    target.smsCodeEt = null;
    target.smsCodeRl = null;
    target.nameEt = null;
    target.identEt = null;
    target.newPhoneEt = null;
    target.resetBt = null;

    // Detaching the listeners drops their reference to the activity, which each listener holds
    // through target.
    getSmsCodeTvView.setOnClickListener(null);
    getSmsCodeTvView = null;
    resetBtView.setOnClickListener(null);
    resetBtView = null;

    // Clearing target marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
