/*
 * Resets a login password with an SMS code. The screen binds the phone, code and two password
 * inputs, then hands the work to SmsCodeHelper. The helper receives the phone field and the code
 * text view at creation and the remaining inputs when reset is tapped.
 */
package com.zenmerel.housingfund.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;

/**
 * 忘记密码：短信验证码重置登录密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.new_password_et)
    EditText newPasswordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.reset_password_bt)
    Button resetPasswordBt;
    private SmsCodeHelper smsCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_forget_password);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, or the helper would receive null views.
        smsCodeHelper = new SmsCodeHelper(this, phoneEt, getSmsCodeTv);
        setBarTitle("忘记密码");
    }

    @OnClick({R.id.get_sms_code_tv, R.id.reset_password_bt})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach here, and any other id is ignored because
        // there is no default branch.
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                smsCodeHelper.getIdentifyingCode();
                break;
            case R.id.reset_password_bt:
                smsCodeHelper.resetPassword(smsCodeEt, newPasswordEt, confirmPasswordEt);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // smsCodeHelper is set in onCreate, so it exists by the time onDestroy runs.
        smsCodeHelper.cancel();
    }
}
