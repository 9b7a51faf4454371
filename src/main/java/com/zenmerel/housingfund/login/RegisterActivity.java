/*
 * Registration screen: the user enters a phone number, an SMS code and a password twice, then
 * submits. Views are bound after the layout is set. The SMS label and the register button share
 * one click handler that dispatches by view id. Code sending and its countdown are handed to an
 * SmsCodeHelper, which is built in onCreate and cancelled in onDestroy. Submission validates the
 * inputs and builds a CommonParameter; on a reply marked "0" it opens the SMS login screen and
 * closes this one.
 */
package com.zenmerel.housingfund.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 注册：手机号、短信验证码和登录密码
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.login_password_et)
    EditText passwordEt;
    @BindView(R.id.confirm_password_et)
    EditText confirmPasswordEt;
    @BindView(R.id.login_register_bt)
    Button registerBt;
    /**
     * Created in onCreate after binding, because it keeps references to phoneEt and getSmsCodeTv,
     * which stay null until ButterKnife.bind runs.
     */
    private SmsCodeHelper smsCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_register);
        ButterKnife.bind(this);
        smsCodeHelper = new SmsCodeHelper(this, phoneEt, getSmsCodeTv);
        setBarTitle("注册");
    }

    @OnClick({R.id.get_sms_code_tv, R.id.login_register_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                smsCodeHelper.getIdentifyingCode();
                break;
            case R.id.login_register_bt:
                register();
                break;
        }
    }

    private void register() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                // The reply message is shown for any answer that arrives, but only the success
                // value "0" leaves the screen; any other value keeps the form open for correction.
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    tip(result.getMessage());
                    if ("0".equals(result.getSuccess())) {
                        startActivity(new Intent(RegisterActivity.this, MobileSmsLoginActivity.class));
                        finish();
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // Phone and code are trimmed but the password is not, so "abc " and "abc" count as
                // different in the confirmation check.
                String phone = phoneEt.getText().toString().trim();
                String smsCode = smsCodeEt.getText().toString().trim();
                String password = passwordEt.getText().toString();
                // Checks run in order and only the first failing one is tipped; for example, an
                // empty phone hides an empty code.
                if (TextUtils.isEmpty(phone)) {
                    tip("手机号不能为空");
                } else if (TextUtils.isEmpty(smsCode)) {
                    tip("验证码不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    tip("密码不能为空");
                } else if (!password.equals(confirmPasswordEt.getText().toString())) {
                    tip("两次输入的密码不一致");
                } else {
                    // The loading dialog is shown only on this path, which pairs with the
                    // cancelLoadingDialog in onComplete; failed checks return null without showing
                    // it.
                    showLoadingDialog();
                    CommonParameter parameter = new CommonParameter();
                    parameter.setMobile(phone);
                    parameter.setSmsCode(smsCode);
                    parameter.setPassword(password);
                    return parameter;
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.REGISTER;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so its ticks no longer update the label of a destroyed
        // screen.
        smsCodeHelper.cancel();
    }
}
