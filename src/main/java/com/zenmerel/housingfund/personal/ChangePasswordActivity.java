package com.zenmerel.housingfund.personal;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zenmerel.housingfund.utils.InputCheckUtil;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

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
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_change_password);
        ButterKnife.bind(this);
        setBarTitle("修改登录密码");
        phoneEt.setText(UserInfoManger.getPhone());
    }

    @OnClick({R.id.get_sms_code_tv, R.id.reset_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                getIdentifyingCode();
                break;
            case R.id.reset_bt:
                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    tip(result.getMessage());
                    if ("0".equals(result.getSuccess())) {
                        finish();
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                String phone = phoneEt.getText().toString().trim();
                String smsCode = smsCodeEt.getText().toString().trim();
                String password = newPasswordEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    tip("手机号不能为空");
                } else if (TextUtils.isEmpty(smsCode)) {
                    tip("验证码不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    tip("新密码不能为空");
                } else if (!password.equals(confirmPasswordEt.getText().toString())) {
                    tip("两次输入的密码不一致");
                } else {
                    showLoadingDialog();
                    CommonParameter parameter = new CommonParameter();
                    parameter.setMobile(phone);
                    parameter.setSmsCode(smsCode);
                    parameter.setNewpassword(password);
                    return parameter;
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.RESET_PASSWORD;
            }
        });
    }

    public void calculateTimeDisplay(long time) {
        if (time > 0) {
            getSmsCodeTv.setText(time / 1000 + "秒重新获取");
            getSmsCodeTv.setEnabled(false);
        } else {
            getSmsCodeTv.setText("获取验证码");
            getSmsCodeTv.setEnabled(true);
        }
    }

    /**
     * 获取验证码
     */
    private void getIdentifyingCode() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(result.getSuccess())) {
                        tip(result.getMessage());
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new CountDownTimer(65000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                calculateTimeDisplay(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                calculateTimeDisplay(0);
                            }
                        };
                        timer.start();
                    } else {
                        showChooseSingleDialog(result.getMessage(), "确定", null, true);
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                String phoneNumber = phoneEt.getText().toString();
                if (InputCheckUtil.checkPhoneNumber(phoneNumber)) {
                    showLoadingDialog();
                    CommonParameter commonParameter = new CommonParameter();
                    commonParameter.setMobile(phoneNumber);
                    commonParameter.setVercode("0000");
                    return commonParameter;
                } else {
                    tip("请输入正确的手机号码");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.DEAL_VERCODE;
            }
        });
    }
}
