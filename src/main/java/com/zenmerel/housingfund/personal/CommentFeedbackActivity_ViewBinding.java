/*
 * Binds the feedback screen's two checkboxes, text field and submit button to the activity, and
 * routes debounced submit-button clicks to the activity's parameterless onViewClicked(). unbind
 * nulls the fields and detaches the listener, and it throws if called again.
 */
package com.zenmerel.housingfund.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.housingfund.R;

public class CommentFeedbackActivity_ViewBinding<T extends CommentFeedbackActivity> implements Unbinder {
  protected T target;

  private View confirmCommitBtView;

  @UiThread
  public CommentFeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commentCb = Utils.findRequiredViewAsType(source, R.id.comment_cb, "field 'commentCb'", CheckBox.class);
    target.questionCb = Utils.findRequiredViewAsType(source, R.id.question_cb, "field 'questionCb'", CheckBox.class);
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
    // The view is looked up untyped first because the same view serves both the listener and the
    // Button field; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.confirm_commit_bt, "field 'confirmCommitBt' and method 'onViewClicked'");
    target.confirmCommitBt = Utils.castView(view, R.id.confirm_commit_bt, "field 'confirmCommitBt'", Button.class);
    confirmCommitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded, matching the handler's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentCb = null;
    target.questionCb = null;
    target.feedbackEt = null;
    target.confirmCommitBt = null;

    confirmCommitBtView.setOnClickListener(null);
    confirmCommitBtView = null;

    this.target = null;
  }
}
