/*
 * Logs a user in with a phone number and an SMS code. onCreate fills in the last login phone. The
 * code button sends the number and, on success, starts a 65-second countdown that keeps the button
 * disabled and counting. The login button sends phone and code, stores the returned user data, and
 * closes the screen. Each request goes through NetExcutor with a listener that supplies the URL
 * and parameters and then handles the response. onStart closes the screen if a user is already
 * logged in, and onDestroy stops the countdown.
 */
package com.zenmerel.housingfund.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.bean.LoginBean;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.InputCheckUtil;
import com.zenmerel.housingfund.utils.constant.ParameterConstant;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class MobileSmsLoginActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they must stay non-private and
     * are unusable before that call.
     */
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.sms_code_rl)
    RelativeLayout smsCodeRl;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.forget_password_tv)
    TextView forgetPasswordTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.hint_title_tv)
    TextView hintTitleTv;
    @BindView(R.id.back_titlebar_iv)
    RelativeLayout backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.activity_login)
    RelativeLayout activityLogin;
    /**
     * The one countdown shared by the SMS-code callback and onDestroy; null until the first
     * successful code request.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_sms_login);
        ButterKnife.bind(this);
        phoneEt.setText(UserInfoManger.getLastLoginPhone());
    }

    /**
     * 登陆
     */
    private void login() {
        // submitNetParams supplies the body and createUrl the endpoint; onComplete handles the
        // reply.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<LoginBean>() {
            @Override
            public void onComplete(LoginBean result, NetUtils.NetRequestStatus status) {
                // Dismissed on every outcome, including network failure, to match the
                // showLoadingDialog call in submitNetParams.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // A success field of "0" means the server accepted the login; any other value
                    // shows the server's message.
                    if ("0".equals(result.getSuccess())) {
                        LoginBean.DataBean dataBean = result.getData();
                        // A success reply with no data neither logs in nor closes the screen.
                        if (dataBean != null) {
                            UserInfoManger.login(result.getData());
                            UserInfoManger.setPhone(phoneEt.getText().toString().trim());
                            finish();
                        }
                    } else {//登陆失败
                        tip(result.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // The phone is checked before the code, so only one tip shows; on either failure
                // this returns null without showing the loading dialog.
                String phone = phoneEt.getText().toString().trim();
                String smsCode = smsCodeEt.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(smsCode)) {
                        showLoadingDialog();
                        CommonParameter parameter = new CommonParameter();
                        parameter.setLoginType(ParameterConstant.PHONE_LOGIN_TYPE);
                        parameter.setUserName(phone);
                        parameter.setSmsCode(smsCode);
                        return parameter;
                    } else {
                        tip("验证码不能为空");
                    }
                } else {
                    tip("手机号不能为空");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.LOGIN;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattached on every resume; setOnClickListener replaces the previous listener rather
        // than adding a second one.
        View backV = findViewById(R.id.back_titlebar_iv);
        if (backV != null) {
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setFinishAll();
                    finish();
                }
            });
        }
    }

    /**
     * Integer division truncates: 12,345 ms shows "12秒重新获取" with the button disabled, and 0
     * restores the label and re-enables it.
     */
    public void calculateTimeDisplay(long time) {
        long seconds = time / 1000;
        if (time > 0) {
            getSmsCodeTv.setText(seconds + "秒重新获取");
            getSmsCodeTv.setEnabled(false);
        } else {
            getSmsCodeTv.setText("获取验证码");
            getSmsCodeTv.setEnabled(true);
        }
    }

    @OnClick({R.id.get_sms_code_tv, R.id.register_tv, R.id.login_bt, R.id.forget_password_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv://重新获取验证码
                getIdentifyingCode();
                break;
            case R.id.register_tv://注册
                // Register replaces this screen, while forgot-password opens on top of it and
                // returns here.
                startActivity(new Intent(this, RegisterActivity.class));
                this.finish();
                break;
            case R.id.login_bt://登陆
                login();
                break;
            case R.id.forget_password_tv://忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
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
                        // Cancelling first stops an earlier countdown from still updating the
                        // label alongside the new one.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // 65,000 ms in total, ticking every 1,000 ms, so the label counts down
                        // from about 64.
                        timer = new CountDownTimer(65000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                                calculateTimeDisplay(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {

                                // onFinish passes 0 so the label resets even if the last tick
                                // showed a small positive value.
                                calculateTimeDisplay(0);
                            }
                        };

                        timer.start();
                    } else {
                        // A rejected code request shows a dialog that needs confirming instead of
                        // a short tip.
                        showChooseSingleDialog(result.getMessage(), "确定", null, true);
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                String phoneNumber = phoneEt.getText().toString();
                // A number that fails InputCheckUtil.checkPhoneNumber gets a tip and null
                // parameters, and no loading dialog is shown.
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

    /**
     * 如果登陆成功，销毁当前页面
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning here after logging in elsewhere closes this screen at
        // once.
        if (UserInfoManger.isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
