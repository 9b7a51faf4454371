/*
 * Shows the feedback screen, binding two checkboxes, a feedback text field and a submit button
 * through ButterKnife, with the submit button routed to onViewClicked().
 */
package com.zenmerel.housingfund.personal;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;

public class CommentFeedbackActivity extends BaseActivity {
    @BindView(R.id.comment_cb)
    CheckBox commentCb;
    @BindView(R.id.question_cb)
    CheckBox questionCb;
    @BindView(R.id.feedback_et)
    EditText feedbackEt;
    @BindView(R.id.confirm_commit_bt)
    Button confirmCommitBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_feedback);
        // Binding must come after setContentView, and initViews after binding, so the bound fields
        // are non-null when used.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // TODO: 此功能暂无
    }

    @OnClick(R.id.confirm_commit_bt)
    public void onViewClicked() {
    }
}
