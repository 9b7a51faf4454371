/*
 * Screen for changing the login password with an SMS code. onCreate binds the views, hands the
 * phone field and the code button to SmsCodeHelper, and prefills the stored phone number. Taps on
 * the code button and the reset button are passed to the helper; the reset call also gets the code
 * field and both password fields. The helper is cancelled in onDestroy.
 */
package com.zenmerel.housingfund.personal;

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
import com.zenmerel.housingfund.login.SmsCodeHelper;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

/**
 * 修改登录密码：短信验证码设置新密码
 */
public class ChangePasswordActivity extends BaseActivity {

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
    @BindView(R.id.reset_bt)
    Button resetBt;
    private SmsCodeHelper smsCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_change_password);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind; otherwise the helper would receive null views.
        smsCodeHelper = new SmsCodeHelper(this, phoneEt, getSmsCodeTv);
        setBarTitle("修改登录密码");
        phoneEt.setText(UserInfoManger.getPhone());
    }

    @OnClick({R.id.get_sms_code_tv, R.id.reset_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                smsCodeHelper.getIdentifyingCode();
                break;
            case R.id.reset_bt:
                // Any checking of the code and the two passwords is left to the helper; this
                // screen passes the fields unread.
                smsCodeHelper.resetPassword(smsCodeEt, newPasswordEt, confirmPasswordEt);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created in onCreate, so it exists by the time onDestroy runs.
        smsCodeHelper.cancel();
    }
}
