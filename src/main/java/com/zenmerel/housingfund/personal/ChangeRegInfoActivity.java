/*
 * Lets the user edit their registered name and identity-card number, with all three fields
 * prefilled from the values UserInfoManger holds. Pressing the reset button starts a request
 * through NetExcutor, which takes its parameters from submitNetParams and its address from
 * createUrl, and hands the reply to onComplete. Only a reply whose success code is "0" writes the
 * new name and card number back into UserInfoManger and closes the screen. Any other reply, or a
 * network failure, shows a message and leaves the screen open.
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
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

public class ChangeRegInfoActivity extends BaseActivity {
    @BindView(R.id.back_titlebar_iv)
    RelativeLayout backTitlebarIv;
    @BindView(R.id.title_titlebar_tv)
    TextView titleTitlebarTv;
    @BindView(R.id.titleBarRL)
    RelativeLayout titleBarRL;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.ident_et)
    EditText identEt;
    @BindView(R.id.reset_bt)
    Button resetBt;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_reg_info);
        // Must follow setContentView so the annotated fields are filled before the prefill lines
        // below read them.
        ButterKnife.bind(this);
        nameEt.setText(UserInfoManger.getRealName());//真实姓名
        identEt.setText(UserInfoManger.getIdenCardCode());//身份证号码
        phoneEt.setText(UserInfoManger.getPhone());//电话

    }

    @OnClick(R.id.reset_bt)
    public void onViewClicked(View view) {
        // Only reset_bt reaches this handler through the binding, and any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.reset_bt:
                changeReginfo();
                break;
        }
    }

    /**
     * 重置信息
     */
    private void changeReginfo() {

        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus netRequestStatus) {
                // Closes the dialog opened in submitNetParams; it runs before any branch, so every
                // outcome, including a network failure, dismisses it.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {

                    if ("0".equals(baseBean.getSuccess())) {
                        tip("修改成功");
                        // Only the name and card number are written back here; the phone value
                        // that was sent is not stored.
                        UserInfoManger.setIdenCardCode(identEt.getText().toString());
                        UserInfoManger.setRealName(nameEt.getText().toString());

                        finish();
                    } else {
                        tip(baseBean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {

                // Name is checked before card number, so with an empty name the first tip shows,
                // null is returned and the card number is not checked. The loading dialog opens
                // only after both checks pass.
                if (TextUtils.isEmpty(nameEt.getText())) {
                    tip("请输入姓名");
                    return null;
                }

                if (TextUtils.isEmpty(identEt.getText())) {
                    tip("请输入身份证号码");
                    return null;
                }
                showLoadingDialog();

                // The phone number is sent as typed, with no emptiness check.
                CommonParameter parameter = new CommonParameter();
                parameter.setMobile(phoneEt.getText().toString());// 手机号码
                parameter.setGrxm(nameEt.getText().toString());// 姓名 真实
                parameter.setSfzhm(identEt.getText().toString());// 身份证号码
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.RESETGRXM;
            }
        });
    }


}
