/*
 * Collects a loan-repayment withdrawal application. The screen shows the signed-in user's name and
 * ID card number, asks for house address, area, loan amount and loan date, and lists the
 * certificate photos the server requires. Tapping a photo row records its index, and the picker's
 * result is uploaded; the upload callback then writes the server's file name back into that row.
 * Submitting first asks the server whether an application may be made, and only on success code
 * "0" sends the form with the uploaded pictures. Each request goes through NetExcutor with a
 * SafeNetUIListener that supplies the parameters, the URL and the completion handler.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.onlineoffice.adapter.PhotoAdapter;
import com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean.PhotoListBean;
import com.zenmerel.housingfund.main.bean.UploadFileBean;
import com.zenmerel.housingfund.utils.BaseBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.DateUtils;
import com.zenmerel.housingfund.utils.LogUtils;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.BasicKeyValuePair;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.GsonUtil;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.zenmerel.housingfund.utils.view.ListViewInScroll;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

/**
 * 还贷支取
 */
public class LoanRepaymentWithdrawalActivity extends BaseActivity {
    /**
     * Index of the photo row last tapped. takeSuccess reads it to decide which row gets the picked
     * image, so it must be set before the picker returns.
     */
    private int selectIcon = 0;  //当前选择的附件图片


    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.iden_card_tv)
    TextView idenCardTv;

    @BindView(R.id.house_address_et)
    EditText houseAddressEt;  //房屋地址
    @BindView(R.id.house_space_et)
    EditText houseSpaceEt;  //房屋面积

    @BindView(R.id.loan_value_et)
    EditText loanValueEt; //贷款金额
    @BindView(R.id.loan_date_tv)
    TextView loanDateTv;//贷款日期
    @BindView(R.id.photo_lv)
    ListViewInScroll photoLv;

    @BindView(R.id.commit_bt)
    Button commitBt;

    private DatePickerDialog dateDialog;

    /**
     * The chosen loan date. mMonth is zero-based like Calendar.MONTH, so it is shifted by one only
     * for display and is passed unchanged when commit rebuilds the Calendar.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Sent as the IZqyy field of the submission and as the Ywyy value when fetching the photo
     * list, so both requests use the same value.
     */
    private static final String LOAN_IZQYY="34";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_repayment_withdrawal);
        // Binding must come before initViews and initDate, because both use the bound views.
        ButterKnife.bind(this);
        initViews();
        initDate();
    }

    /**
     * Shows the date as year/month/day without zero padding; for example, month index 0 and day 5
     * give a label ending in "/1/5".
     */
    public void display() {
        loanDateTv.setText(new StringBuffer()
                        .append(mYear).append("/")
                        .append(mMonth + 1).append("/")
                        .append(mDay)
        );
    }

    private void initDate() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on today's date. mdateListener is already set here because field
        // initializers run before onCreate.
        dateDialog = DatePickerDialog.newInstance(mdateListener, mYear, mMonth, mDay);
        dateDialog.setAccentColor(getResources().getColor(R.color.blue_text));
        display();
    }

    //时间选择器
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date so that commit sends it, then refreshes the label.
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }
    };

    PhotoAdapter photoAdapter;

    /**
     * Sets up the photo list, fills the identity labels from UserInfoManger and starts the request
     * for the required photo list.
     */
    private void initViews() {
        photoAdapter = new PhotoAdapter(this);
        photoLv.setAdapter(photoAdapter);
        photoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is remembered before the picker opens so that the result lands in this
                // row.
                selectIcon = position;
                showPhotoPick();
            }
        });
        nameTv.setText(UserInfoManger.getRealName());
        idenCardTv.setText(UserInfoManger.getIdenCardCode());

        getCardList(LOAN_IZQYY);
    }

    @OnClick({R.id.commit_bt, R.id.loan_date_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_bt:
                // Submission has two steps: the existence check runs first, and it calls commit
                // only when the server answers with success code "0".
                isExistLoanWithdraw();
                break;
            case R.id.loan_date_tv:
                // Reuses the single dialog created in initDate.
                dateDialog.show(getFragmentManager(), "Datepickerdialog");
                break;
        }
    }

    /**
     * 是否已存在还贷支取申请
     */
    private void isExistLoanWithdraw() {

        // The loading dialog is shown inside submitNetParams and is dismissed first thing in
        // onComplete, whatever the outcome.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean t, NetUtils.NetRequestStatus status) {

                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // Code "0" lets the application go ahead. Any other code shows the server's
                    // message and stops the flow.
                    if ("0".equals(t.getSuccess())) {
                        commit();
                    } else {
                        tip(t.getMessage());
                    }
                } else {
                    // On a network-level failure, the status note is shown instead of a server
                    // message.
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setiOp("2");
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.CAN_APPYW;
            }
        });
    }

    private void commit() {
        //SMPHONE	手机号
        //SGRXM	个人姓名
        //SSFZHM	身份证号码
        //SFWZUOLO	房屋座落
        //DCJZMJ	建筑面积
        //DCDKJE	贷款金额
        //SDKRQ	贷款日期
        //IZQYY	支取原因

        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean t, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    // On success, a toast is shown and the screen closes, which ends the
                    // application flow.
                    if ("0".equals(t.getSuccess())) {
                        tip("提交成功");
                        finish();
                    } else {
                        tip(t.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            // Checks the fields in this order: address, area, amount, date, then photo uploads.
            // The first failing check shows its message and the method returns null; the loading
            // dialog is shown only after all checks pass.
            @Override
            public Object submitNetParams() {
                if (!TextUtils.isEmpty(houseAddressEt.getText())) {
                    if (!TextUtils.isEmpty(houseSpaceEt.getText())) {
                        if (!TextUtils.isEmpty(loanValueEt.getText())) {
                            if (!TextUtils.isEmpty(loanDateTv.getText())) {
                                // Submission waits until the adapter's isUploadFinish check
                                // passes, because the pictures sent below come from
                                // getUploadPictures.
                                if (photoAdapter.isUploadFinish()) {
                                    showLoadingDialog();
                                    CommonParameter parameter = new CommonParameter();
                                    parameter.setSMphone(UserInfoManger.getPhone());
                                    parameter.setIZqyy(LOAN_IZQYY);
                                    parameter.setSSfzhm(UserInfoManger.getIdenCardCode());
                                    parameter.setSGrxm(UserInfoManger.getRealName());
                                    parameter.setUploadPictures(photoAdapter.getUploadPictures());
                                    parameter.setSFwzuoluo(houseAddressEt.getText().toString());
                                    parameter.setDcJzmj(houseSpaceEt.getText().toString());
                                    parameter.setDcDkje(loanValueEt.getText().toString());
                                    // Builds the date from mYear, mMonth and mDay rather than from
                                    // the label text, which is for display only. mMonth goes in
                                    // zero-based, as Calendar expects.
                                    Calendar ca = Calendar.getInstance();
                                    ca.set(Calendar.YEAR, mYear);
                                    ca.set(Calendar.MONTH, mMonth);
                                    ca.set(Calendar.DAY_OF_MONTH, mDay);
                                    parameter.setSDkrq(DateUtils.getYYYYMMDD(ca));

                                    return parameter;
                                } else {
                                    tip("请上传证件图片");
                                }
                            } else {
                                tip("请输入贷款日期");
                            }

                        } else {
                            tip("请输入贷款金额");
                        }
                    } else {
                        tip("请输入房屋面积");
                    }
                } else {
                    tip("请输入房屋地址");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.WEB_SYDK_HDTQ;
            }
        });
    }

    /**
     * 获取需上传的证件图片列表
     */
    private void getCardList(final String fieldName) {

        // No loading dialog is shown here. When a "0" response arrives, its list replaces the
        // adapter's data; otherwise only a message is shown.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<PhotoListBean>() {
            @Override
            public void onComplete(PhotoListBean t, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(t.getSuccess())) {
                        List<PhotoListBean.DataBean> list = t.getData();
                        photoAdapter.updateData(list, true);
                    } else {
                        tip(t.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setYwbh("2");
                commonParameter.setYwyy(fieldName);
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_CRED_CONFIG_BUSINESS;
            }
        });
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        super.onCompleted(context, uploadInfo, serverResponse);

        if (uploadInfo != null) {
            // A null result means no row holds this upload id, and the response is ignored.
            PhotoListBean.DataBean bean = photoAdapter.getUploadItem(uploadInfo.getUploadId());
            if (bean != null) {
                String body = serverResponse.getBodyAsString();
                // An empty body, a null parse result, a code other than "0" or missing data each
                // leaves the row without a URL path, and nothing is shown to the user.
                if (!TextUtils.isEmpty(body)) {
                    LogUtils.log(NetUtils.TAG, body);
                    UploadFileBean uploadFileBean = GsonUtil.fromJsonStringToObejct(body, UploadFileBean.class);
                    if (uploadFileBean != null) {
                        if ("0".equals(uploadFileBean.getSuccess())) {
                            UploadFileBean.DataBean detailBean = uploadFileBean.getData();
                            if (detailBean != null) {
                                // Stores the server's returned file name as the row's URL path,
                                // then redraws the list.
                                bean.setUrlPath(detailBean.getFlename());
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

        }

    }

    @Override
    public void takeSuccess(TResult result) {

        super.takeSuccess(result);
        final TImage image = result.getImage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhotoListBean.DataBean dataBean = photoAdapter.getItem(selectIcon);
                if (dataBean != null) {
                    dataBean.setLocalPath(image.getOriginalPath());
                    dataBean.setLocalCompressPath(image.getCompressPath());

                    List<BasicKeyValuePair> list = new ArrayList<BasicKeyValuePair>();
                    list.add(new BasicKeyValuePair("mobile", UserInfoManger.getPhone()));
                    // The upload id is saved on the row so that onCompleted can find the row when
                    // the server responds.
                    dataBean.setUploadId(Tools.uploadFile(LoanRepaymentWithdrawalActivity.this, image.getCompressPath(), URLConstant.FILE_UPLOAD, "picture", list));
                }

            }
        });
    }

    /**
     * Also bound to loan_date_tv. The binding calls it right after onViewClicked(View), and it
     * does nothing.
     */
    @OnClick(R.id.loan_date_tv)
    public void onViewClicked() {}
}
