/*
 * Changes the signed-in user's mobile number in two steps: first request an SMS code for the
 * current number, then submit the new number with that code. onCreate prefills the name, ID number
 * and current phone from UserInfoManger. Each step is a NetExcutor request. Its submitNetParams
 * checks the input and shows the loading dialog only when it builds parameters, and its onComplete
 * dismisses the dialog. A successful code request starts a countdown that keeps the code link
 * disabled, and a successful change stores the new number and closes the screen.
 */
package com.zenmerel.housingfund.personal;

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
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.InputCheckUtil;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class ChangeMobileActivity extends BaseActivity {
    @BindView(R.id.back_titlebar_iv)
    RelativeLayout backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;


    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;
    @BindView(R.id.old_phone_et)
    EditText phoneEt;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.sms_code_rl)
    RelativeLayout smsCodeRl;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.ident_et)
    EditText identEt;
    @BindView(R.id.new_phone_et)
    EditText newPhoneEt;
    @BindView(R.id.reset_bt)
    Button resetBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        ButterKnife.bind(this);
        nameEt.setText(UserInfoManger.getRealName() );
        identEt.setText(UserInfoManger.getIdenCardCode() );
        phoneEt.setText(UserInfoManger.getPhone());
    }

    // 计时监听
    private CountDownTimer timer;
    /**
     * Seconds are rounded down, e.g. 30,500 ms shows "30秒重新获取" with the link disabled, and 800 ms
     * still shows 0 seconds disabled. Only 0 or less restores the link text and enables it.
     */
    public void calculateTimeDisplay(long millisUntilFinished) {

        long countTime = millisUntilFinished / 1000;
        if (millisUntilFinished > 0) {
            getSmsCodeTv.setText(countTime + "秒重新获取");
            getSmsCodeTv.setEnabled(false);

        } else {
            getSmsCodeTv.setText("获取验证码");
            getSmsCodeTv.setEnabled(true);
        }
    }


    @OnClick({R.id.get_sms_code_tv, R.id.reset_bt})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks which step runs.
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                getIdentifyingCode();
                break;
            case R.id.reset_bt:
                changeMobile();
                break;
        }
    }

    private void changeMobile() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {

                    // The new number is saved as both the current phone and the last-login phone
                    // before the screen finishes.
                    if ("0".equals(result.getSuccess())) {
                        tip("修改成功");
                        UserInfoManger.setPhone(newPhoneEt.getText().toString());
                        UserInfoManger.setLastLoginPhone(newPhoneEt.getText().toString());
                        finish();
                    } else {
                        tip(result.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // Returns null unless the new number passes checkPhoneNumber and a code was typed.
                // Each failing case shows its own tip.
                CommonParameter parameter = null;

                if (InputCheckUtil.checkPhoneNumber(newPhoneEt.getText().toString())) {
                    if(TextUtils.isEmpty( smsCodeEt.getText()) ){
                        tip("请输入短信验证码" );
                        return null ;
                    }
                    showLoadingDialog();
                    parameter = new CommonParameter();
                    parameter.setNewmobile(newPhoneEt.getText().toString());
                    parameter.setNewvercode(smsCodeEt.getText().toString());
                    // The old number is read from the edit field at submit time, not from
                    // UserInfoManger.
                    parameter.setOldmobile(phoneEt.getText().toString());
                } else {
                    tip("请输入正确的手机号码");
                }
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.CHANGEPHONE;
            }
        });
    }

    private void getIdentifyingCode() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean result, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {

                    if ("0".equals(result.getSuccess())) {
                        tip(result.getMessage());
                        // Cancelling the old timer first keeps two countdowns from writing to the
                        // same link after a repeat request.
                        if (timer != null)
                            timer.cancel();
                        // Runs for 65,000 ms in 1,000 ms ticks, and each tick redraws the
                        // remaining seconds on the link.
                        timer = new CountDownTimer(65000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                calculateTimeDisplay(millisUntilFinished);
                            }

                            @Override
                            public void onFinish() {
                                // Passing 0 takes the branch that re-enables the link.
                                calculateTimeDisplay(0);
                            }
                        };
                        timer.start();
                    } else {
                        // A server-side failure is shown as a single-button dialog rather than a
                        // tip.
                        showChooseSingleDialog(result.getMessage(), "确定", null, true);
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                CommonParameter parameter = null;
                // The code is sent to the number in the current-phone field, which onCreate filled
                // from UserInfoManger.
                String phone = phoneEt.getText().toString();
                if (InputCheckUtil.checkPhoneNumber(phone)) {
                    showLoadingDialog();
                    parameter = new CommonParameter();
                    parameter.setMobile(phone);
                    // A fixed vercode value is sent with every code request.
                    parameter.setVercode("0000");
                } else {
                    tip("请输入正确的手机号码");
                }
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.DEAL_VERCODE;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from updating the link after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
