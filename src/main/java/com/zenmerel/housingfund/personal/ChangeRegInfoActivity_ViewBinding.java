/*
 * Binds the registration-info screen's title bar, three input fields and reset button to the
 * activity's fields. It routes debounced reset-button clicks to the activity's
 * onViewClicked(View). unbind clears every field and the listener, and it can run only once.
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

public class ChangeRegInfoActivity_ViewBinding<T extends ChangeRegInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Retained so unbind can remove the listener independently of the activity's resetBt field.
   */
  private View resetBtView;

  @UiThread
  public ChangeRegInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has a different type.
    target.backTitlebarIv = Utils.findRequiredViewAsType(source, R.id.back_titlebar_iv, "field 'backTitlebarIv'", RelativeLayout.class);
    target.titleTitlebarTv = Utils.findRequiredViewAsType(source, R.id.title_titlebar_tv, "field 'titleTitlebarTv'", TextView.class);
    target.titleBarRL = Utils.findRequiredViewAsType(source, R.id.titleBarRL, "field 'titleBarRL'", RelativeLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.identEt = Utils.findRequiredViewAsType(source, R.id.ident_et, "field 'identEt'", EditText.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTitlebarIv = null;
    target.titleTitlebarTv = null;
    target.titleBarRL = null;
    target.phoneEt = null;
    target.nameEt = null;
    target.identEt = null;
    target.resetBt = null;

    // Detaching the listener releases its captured reference to the activity.
    resetBtView.setOnClickListener(null);
    resetBtView = null;

    this.target = null;
  }
}
