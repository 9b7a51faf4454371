/*
 * Sends SMS verification codes for a phone field owned by a host activity and turns the send label
 * into a countdown. It also submits password resets for screens that supply the code and
 * new-password fields. Both requests go through NetExcutor with a listener that builds the
 * parameters, names the URL and handles the reply on the host activity. A successful code send
 * starts a 65-second CountDownTimer whose ticks rewrite the label, and the host must call cancel
 * when it is destroyed. A new send cancels the old timer first, so only one timer is alive at a
 * time.
 */
package com.zenmerel.housingfund.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.InputCheckUtil;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 短信验证码：发送验证码并在按钮上倒计时；另有忘记密码和修改登录密码共用的重置密码请求
 */
public class SmsCodeHelper {

    private final BaseActivity activity;
    private final EditText phoneEt;
    private final TextView getSmsCodeTv;
    /**
     * Null until the first successful send; replaced on every later one.
     */
    private CountDownTimer timer;

    public SmsCodeHelper(BaseActivity activity, EditText phoneEt, TextView getSmsCodeTv) {
        this.activity = activity;
        this.phoneEt = phoneEt;
        this.getSmsCodeTv = getSmsCodeTv;
    }

    /**
     * Integer division drops the fraction, so 64999 ms shows 64 seconds. Zero or any lower value
     * restores the label and makes it tappable again, which onFinish relies on by passing 0.
     */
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
     * 页面销毁时停止倒计时
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 获取验证码
     */
    public void getIdentifyingCode() {
        NetExcutor.executorCommonRequest(activity, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                activity.cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(result.getSuccess())) {
                        activity.tip(result.getMessage());
                        // Cancelling before replacing stops an older timer from still writing to
                        // the same label alongside the new one.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Runs 65000 ms with a tick every 1000 ms, so the label counts down from
                        // about 64 and then resets.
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
                        // A failure reply is shown in a dialog rather than a tip and starts no
                        // countdown.
                        activity.showChooseSingleDialog(result.getMessage(), "确定", null, true);
                    }
                } else {
                    activity.tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // Unlike the reset and register paths, the number is not trimmed, so it is checked
                // and sent exactly as typed.
                String phoneNumber = phoneEt.getText().toString();
                if (InputCheckUtil.checkPhoneNumber(phoneNumber)) {
                    activity.showLoadingDialog();
                    CommonParameter commonParameter = new CommonParameter();
                    commonParameter.setMobile(phoneNumber);
                    commonParameter.setVercode("0000");
                    return commonParameter;
                } else {
                    activity.tip("请输入正确的手机号码");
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
     * 重置登录密码（忘记密码、修改登录密码），成功后关闭页面
     */
    public void resetPassword(final EditText smsCodeEt, final EditText newPasswordEt, final EditText confirmPasswordEt) {
        NetExcutor.executorCommonRequest(activity, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                activity.cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    activity.tip(result.getMessage());
                    if ("0".equals(result.getSuccess())) {
                        // On success value "0" the host activity is finished; other values keep it
                        // open after the tip.
                        activity.finish();
                    }
                } else {
                    activity.tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // Reads the same phoneEt the code request used, so both requests take the number
                // from one field.
                String phone = phoneEt.getText().toString().trim();
                String smsCode = smsCodeEt.getText().toString().trim();
                String password = newPasswordEt.getText().toString();
                // Same order as registration: phone, code, new password, then the match check;
                // only the first failure is tipped and null is returned.
                if (TextUtils.isEmpty(phone)) {
                    activity.tip("手机号不能为空");
                } else if (TextUtils.isEmpty(smsCode)) {
                    activity.tip("验证码不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    activity.tip("新密码不能为空");
                } else if (!password.equals(confirmPasswordEt.getText().toString())) {
                    activity.tip("两次输入的密码不一致");
                } else {
                    activity.showLoadingDialog();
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
}
