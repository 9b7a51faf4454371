/*
 * Runs the account-closing withdrawal form. On creation it shows the user's name and ID number,
 * fetches the closing reasons and fills a spinner with them. Picking a reason loads that reason's
 * list of required certificate photos, either from a per-reason cache or from the server. Tapping
 * a photo row records its position and opens the picker; takeSuccess puts the chosen image on that
 * row and starts an upload, and onCompleted writes the server's file name back onto the row
 * matched by upload id. Submitting first asks the server whether a withdrawal may go ahead, and
 * only then sends the form.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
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
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

/**
 * 账户销户
 */
public class AccountCancellationWithdrawalActivity extends BaseActivity{
    @BindView(R.id.photo_lv)
    ListViewInScroll photoLv;
    Button commitBt;
    @BindView(R.id.cancellation_reason_ms)
    MaterialSpinner cancellationReasonMs;
    @BindView(R.id.cancellation_reason_rl)
    RelativeLayout cancellationReasonRl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.iden_card_tv)
    TextView idenCardTv;

    /**
     * Holds the photo rows for the selected reason; commit reads its upload state and uploaded
     * pictures from here.
     */
    PhotoAdapter photoAdapter;

    /**
     * Position of the photo row last tapped, starting at 0; takeSuccess uses it to pick which row
     * receives the chosen image.
     */
    private int selectIcon = 0;

    /**
     * 每个原因，缓存他的图标
     */
    private HashMap<String, List<PhotoListBean.DataBean>> photoListHashMap = new HashMap<>();

    /**
     * 每个原因
     */
    private List<AccountPersonalInfoBean.DataBean> fieldList = new ArrayList<>();

    /**
     * 选择的原因
     */
    private AccountPersonalInfoBean.DataBean selectReasonDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initViews, because initViews uses
        // the bound views straight away.
        setContentView(R.layout.activity_account_cancellation_withdrawal);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        photoAdapter = new PhotoAdapter(this);
        photoLv.setAdapter(photoAdapter);
        // Stores the tapped position before opening the picker, since the picker result arrives
        // later in takeSuccess and needs to know the target row.
        photoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectIcon = position;
                showPhotoPick();
            }
        });

        nameTv.setText(UserInfoManger.getRealName());
        idenCardTv.setText(UserInfoManger.getIdenCardCode());
        // Runs last so the reason spinner is filled after the adapter and the user fields are in
        // place.
        getReason();
    }

    @OnClick({R.id.cancellation_reason_rl, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancellation_reason_rl:
                // Expands the spinner only when its popup exists and is not already open, so a
                // second tap does not expand it twice.
                PopupWindow popupWindow = cancellationReasonMs.getPopupWindow();
                if (popupWindow != null && !popupWindow.isShowing()) {
                    cancellationReasonMs.expand();
                }
                break;
            case R.id.commit_bt:
                // Submitting does not post the form directly; it goes through the server
                // pre-check, which calls commit only on success.
                isExistLoanWithdraw();

                break;
        }
    }

    /**
     * Looks up the reason at the spinner position in fieldList, which is filled from the same
     * response as the spinner items, so the indexes line up. A cached photo list is shown at once;
     * otherwise getCardList fetches it. Reasons with an empty field name set the selection but
     * load no photos.
     */
    private void selectPositon(int position) {
        selectReasonDataBean = fieldList.get(position);
        if (selectReasonDataBean != null) {
            String fieldName = selectReasonDataBean.getFieldName();

            if (!TextUtils.isEmpty(fieldName)) {
                List<PhotoListBean.DataBean> list = photoListHashMap.get(fieldName);
                if (list != null) { //已经缓存过
                    photoAdapter.updateData(list, true);
                } else {
                    getCardList(fieldName);
                }
            }
        }
    }

    private void getReason() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {

            @Override
            public void onComplete(final AccountPersonalInfoBean data, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // A success value of "0" marks an accepted response here and in every other
                    // callback in this class.
                    if ("0".equals(data.getSuccess())) {
                        final List<AccountPersonalInfoBean.DataBean> dataBeanList = data.getData();
                        if (dataBeanList != null) {
                            fieldList.clear();
                            fieldList.addAll(dataBeanList);
                        }
                        List<String> itemTexts = new ArrayList<>();

                        if (dataBeanList != null) {
                            for (AccountPersonalInfoBean.DataBean dataBean : dataBeanList) {
                                itemTexts.add(dataBean.getFieldContent());
                            }
                        }

                        cancellationReasonMs.setItems(itemTexts);
                        // The listener is attached after the items are set, and it sends each user
                        // pick through selectPositon.
                        cancellationReasonMs.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Object>() {
                            @Override
                            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                selectPositon(position);
                            }
                        });

                        if (!itemTexts.isEmpty()) { //添加item不全为空，配置请求一次证件列表
                            // Selects the first reason automatically, so selectReasonDataBean is
                            // set and its photo list loads without user action.
                            selectPositon(0);
                        }
                    } else {
                        tip(data.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Closes the dialog opened in submitNetParams; it runs after every branch,
                // including failures.
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                // The loading dialog opens while the request parameters are built, and onComplete
                // closes it.
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setCxcode("xhyy");
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }
        });

    }

    /**
     * Pre-check before submitting, sent with operation "1". Only a "0" success calls commit;
     * otherwise the server message or the network note is shown, and nothing is posted.
     */
    private void isExistLoanWithdraw() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean data, NetUtils.NetRequestStatus netRequestStatus) {
                // The pre-check dialog is closed first, because commit opens its own dialog in its
                // submitNetParams.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(data.getSuccess())) {
                        commit();
                    } else {
                        tip(data.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setiOp("1"); //指定为提取操作
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.CAN_APPYW;
            }
        });

    }

    private void commit() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<BaseBean>() {

            @Override
            public void onComplete(BaseBean data, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(data.getSuccess())) {
                        tip("提交成功");
                        finish();
                    } else {
                        tip(data.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // Validation happens while the parameters are built: with no reason chosen, or
                // with uploads not finished, it shows a tip and returns null instead of
                // parameters.
                if (selectReasonDataBean != null) {
                    if (photoAdapter.isUploadFinish()) {
                        showLoadingDialog();
                        CommonParameter commonParameter = new CommonParameter();
                        commonParameter.setName(UserInfoManger.getRealName());
                        commonParameter.setSfzhm(UserInfoManger.getIdenCardCode());
                        commonParameter.setUploadPictures(photoAdapter.getUploadPictures());
                        // The reason id sent is the reason's field name, the same key used for the
                        // photo cache and for the photo-list request.
                        commonParameter.setReasonId(selectReasonDataBean.getFieldName());

                        return commonParameter;
                    } else {
                        tip("请上传证件图片");
                    }
                } else {
                    tip("请选择原因");
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.WEBGRXH;
            }
        });

    }


    /**
     * fieldName is final so the callback can use it as the cache key for the list it receives.
     */
    private void getCardList(final String fieldName) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<PhotoListBean>() {

            @Override
            public void onComplete(PhotoListBean data, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(data.getSuccess())) {
                        List<PhotoListBean.DataBean> list = data.getData();
                        // Only non-empty lists are cached. An empty or null list is still passed
                        // to the adapter, but choosing that reason again asks the server again.
                        // For example, an empty list for reason "A" leaves no cache entry, so the
                        // next selection of "A" calls getCardList.
                        if (list != null && !list.isEmpty()) {
                            photoListHashMap.put(fieldName, list); //存入hashMap
                        }
                        photoAdapter.updateData(list, true);
                    } else {
                        tip(data.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                CommonParameter commonParameter = new CommonParameter();
                commonParameter.setYwbh("1"); //取款
                commonParameter.setYwyy(fieldName); //取款原因

                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_CRED_CONFIG_BUSINESS;
            }
        });
    }


    /**
     * Upload-service callback for a finished upload. It finds the photo row by upload id, parses
     * the JSON body, and on a "0" success stores the returned file name as the row's url path,
     * then refreshes the list.
     */
    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        super.onCompleted(context, uploadInfo, serverResponse);

        // Uploads whose id the adapter no longer maps to a row are ignored, and so are empty or
        // unparsable responses.
        if (uploadInfo != null) {
            PhotoListBean.DataBean item = photoAdapter.getUploadItem(uploadInfo.getUploadId());
            if (item != null) {
                String responseString = serverResponse.getBodyAsString();
                if (!TextUtils.isEmpty(responseString)) {
                    LogUtils.log(NetUtils.TAG, responseString);
                    UploadFileBean uploadFileBean =
                            GsonUtil.fromJsonStringToObejct(responseString, UploadFileBean.class);
                    if (uploadFileBean != null && "0".equals(uploadFileBean.getSuccess())) {
                        UploadFileBean.DataBean dataBean = uploadFileBean.getData();
                        if (dataBean != null) {
                            item.setUrlPath(dataBean.getFlename());
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Picker callback. The row update and the upload start run on the UI thread because they
     * change adapter items; the image is captured as final for the Runnable.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        final TImage image = result.getImage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If selectIcon points past the current rows, the adapter returns no item and the
                // picked image is dropped.
                PhotoListBean.DataBean item = photoAdapter.getItem(selectIcon);
                if (item != null) {
                    item.setLocalPath(image.getOriginalPath());
                    item.setLocalCompressPath(image.getCompressPath());

                    List<BasicKeyValuePair> list = new ArrayList<>();
                    // The user's phone goes with the upload as a "mobile" form field. The returned
                    // upload id is stored on the row so onCompleted can match the server response
                    // back to it.
                    list.add(new BasicKeyValuePair("mobile", UserInfoManger.getPhone()));
                    //上传图片到服务器
                    item.setUploadId(Tools.uploadFile(AccountCancellationWithdrawalActivity.this, image.getCompressPath(), URLConstant.FILE_UPLOAD, "picture", list));
                }
            }
        });
    }
}
