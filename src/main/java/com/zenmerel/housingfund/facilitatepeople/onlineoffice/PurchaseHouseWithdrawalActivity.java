/*
 * Lets the logged-in buyer apply to withdraw funds for a house purchase. It shows the user's name
 * and ID number, loads the required document photos into photoAdapter, and uploads each photo as
 * soon as the user picks it. A tap on submit first asks the server whether the withdrawal is
 * allowed. Only on a "0" reply does it run commit, which validates the five input fields and the
 * uploads before sending the form. selectIcon ties a tapped row to the photo result that arrives
 * later, and each row's upload id ties a finished upload back to its row.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

/**
 * 购房人本人提取
 */
public class PurchaseHouseWithdrawalActivity extends BaseActivity {
    /**
     * The same code "11" goes out as the reason in getCardList and as IZqyy in the submitted form,
     * so the photo list and the application match.
     */
    private static final String HOUSE_IZQYY = "11";//获取证件照片配置的参数
    @BindView(R.id.name_tv)
    TextView nameTv;//姓名
    @BindView(R.id.iden_card_tv)
    TextView idenCardTv;//证件号码
    @BindView(R.id.house_address_et)
    EditText houseAddressEt;//房屋地址
    @BindView(R.id.house_price_et)
    EditText housePriceEt;//房屋总价
    @BindView(R.id.loan_value_et)
    EditText loanValueEt;//贷款金额
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.net_backup_number_et)
    EditText netBackupNumberEt;//网备号
    @BindView(R.id.photo_lv)
    ListViewInScroll photoLv;
    @BindView(R.id.down_payment_et)
    EditText downPaymentEt;//首付金额
    PhotoAdapter photoAdapter;
    /**
     * Row index of the last tapped photo item. takeSuccess reads it when the picker returns, so a
     * new photo lands on whichever row was tapped last.
     */
    private int selectIcon = 0;
    private HashMap<String, List<PhotoListBean.DataBean>> photoListHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_house_withdrawal);
        // Binding must come before initViews, which reads the bound views and would find null
        // fields otherwise.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        photoAdapter = new PhotoAdapter(this);
        photoLv.setAdapter(photoAdapter);
        photoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectIcon = position;
                showPhotoPick();
            }
        });
        nameTv.setText(UserInfoManger.getRealName());
        idenCardTv.setText(UserInfoManger.getIdenCardCode());
        // The photo configuration is requested once at creation, and the list stays empty until
        // the reply fills the adapter.
        getCardList(HOUSE_IZQYY);
    }

    @OnClick(R.id.commit_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_bt:
                // Submission takes two requests: the eligibility check runs first, and commit is
                // called only from its success callback.
                isExistLoanWithdraw();
                break;
        }
    }

    /**
     * 确认提交
     */
    private void commit() {
        // A success of "0" means the form was accepted and the activity closes. Otherwise the
        // server message or the network status note is shown.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(baseBean.getSuccess())) {
                        tip("提交成功");
                        finish();
                    } else {
                        tip(baseBean.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // Checks run in a fixed order: address, total price, net backup number, down
                // payment, loan amount, then uploads. Only the first failure is shown and null is
                // returned. For example, an empty price and an empty loan amount together show
                // only "请输入房屋总价".
                if (!TextUtils.isEmpty(houseAddressEt.getText())) {//房屋地址不能为空
                    if (!TextUtils.isEmpty(housePriceEt.getText())) {//房屋总价不能为空
                        if (!TextUtils.isEmpty(netBackupNumberEt.getText())) {//网备号不能为空
                            if (!TextUtils.isEmpty(downPaymentEt.getText())) {//首付金额不能为空
                                if (!TextUtils.isEmpty(loanValueEt.getText())) {//贷款金额不能为空
                                    if (photoAdapter.isUploadFinish()) {
                                        // The loading dialog opens only after every check passes,
                                        // so a failed validation leaves no dialog open. onComplete
                                        // closes it after a reply.
                                        showLoadingDialog();
                                        CommonParameter parameter = new CommonParameter();
                                        parameter.setSGrxm(UserInfoManger.getRealName());
                                        parameter.setSMphone(UserInfoManger.getPhone());
                                        parameter.setSSfzhm(UserInfoManger.getIdenCardCode());
                                        parameter.setIZqyy(HOUSE_IZQYY);
                                        // The picture list comes from photoAdapter and is read
                                        // only after isUploadFinish has passed above.
                                        parameter.setUploadPictures(photoAdapter.getUploadPictures());
                                        parameter.setSFwzuoluo(houseAddressEt.getText().toString());//房屋坐落
                                        parameter.setDcFwzj(housePriceEt.getText().toString());//房屋总价
                                        parameter.setDcFwsfk(downPaymentEt.getText().toString());//房屋首付款
                                        parameter.setDcDkje(loanValueEt.getText().toString());//贷款金额
                                        parameter.setNetNumber(netBackupNumberEt.getText().toString());//网备号
                                        return parameter;
                                    } else {
                                        tip("请上传证件图片");
                                    }
                                } else {
                                    tip("请输入贷款金额");
                                }
                            } else {
                                tip("请输入首付金额");
                            }
                        } else {
                            tip("请输入网备号");
                        }
                    } else {
                        tip("请输入房屋总价");
                    }
                } else {
                    tip("请输入房屋地址");
                }

                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.PURCHASE_DRAW;
            }
        });
    }

    /**
     * 是否可以提现
     */
    private void isExistLoanWithdraw() {
        // onComplete closes the dialog opened in submitNetParams before it either calls commit or
        // shows the error.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {
            @Override
            public void onComplete(BaseBean baseBean, NetUtils.NetRequestStatus status) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(baseBean.getSuccess())) {
                        commit();
                    } else {
                        tip(baseBean.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // The fixed operation code "2" is the only parameter sent to CAN_APPYW.
                commonParameter.setiOp("2");
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.CAN_APPYW;
            }
        });
    }

    /**
     * 获取需要上传的证件照片
     */
    private void getCardList(final String fieldName) {
        // No loading dialog is shown for this request. A "0" reply passes its data rows to
        // photoAdapter.updateData, and any other reply is shown as a tip.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<PhotoListBean>() {
            @Override
            public void onComplete(PhotoListBean bean, NetUtils.NetRequestStatus status) {
                if (NetUtils.NetRequestStatus.SUCCESS == status) {
                    if ("0".equals(bean.getSuccess())) {
                        List<PhotoListBean.DataBean> list = bean.getData();
                        photoAdapter.updateData(list, true);
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    tip(status.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = new CommonParameter();
                // The fixed Ywbh "2" and the reason passed in as Ywyy select the photo set. Here
                // the reason is always HOUSE_IZQYY.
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

    /**
     * Matches a finished upload to its row through the upload id saved in takeSuccess, and ignores
     * uploads the adapter does not know. The row's urlPath is set to the returned file name, and
     * the list refreshed, only when the reply parses, has success "0" and carries data. Any other
     * reply leaves the row unchanged.
     */
    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        super.onCompleted(context, uploadInfo, serverResponse);
        if (uploadInfo != null) {
            PhotoListBean.DataBean item = photoAdapter.getUploadItem(uploadInfo.getUploadId());
            if (item != null) {
                String uploadResult = serverResponse.getBodyAsString();
                if (!TextUtils.isEmpty(uploadResult)) {
                    LogUtils.log(NetUtils.TAG, uploadResult);
                    UploadFileBean fileBean = GsonUtil.fromJsonStringToObejct(uploadResult, UploadFileBean.class);
                    if (fileBean != null && "0".equals(fileBean.getSuccess())) {
                        UploadFileBean.DataBean fileBeanData = fileBean.getData();
                        if (fileBeanData != null) {
                            item.setUrlPath(fileBeanData.getFlename());
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the original and compressed paths on the tapped row, then uploads the compressed file
     * under the form field "picture" with the phone number as "mobile". The returned upload id is
     * stored on the row so onCompleted can find it.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        final TImage image = result.getImage();
        // The row update and the upload start are posted to the UI thread because they change
        // adapter data.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PhotoListBean.DataBean dataBean = photoAdapter.getItem(selectIcon);
                if (dataBean != null) {
                    dataBean.setLocalPath(image.getOriginalPath());
                    dataBean.setLocalCompressPath(image.getCompressPath());
                    List<BasicKeyValuePair> params = new ArrayList<BasicKeyValuePair>();
                    params.add(new BasicKeyValuePair("mobile", UserInfoManger.getPhone()));
                    dataBean.setUploadId(Tools.uploadFile(PurchaseHouseWithdrawalActivity.this, image.getCompressPath(), URLConstant.FILE_UPLOAD, "picture", params));
                }
            }
        });
    }
}
