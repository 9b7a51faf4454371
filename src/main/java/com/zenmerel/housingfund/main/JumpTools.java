/*
 * Routes an entry to a screen chosen by its target type string. jumpTarget reads the entry's type
 * and path and then does one of four things. It may start a list page with the entry as the
 * ENTRY_BEAN extra, or open WebActivity with a WebBean built from the entry's module name and
 * path. It may also hand the path to Tools.startSchemeActivity. For ListOneText it fetches the
 * entry's detail list over the network and opens the first item directly. Each web launch passes
 * its WebBean under the WEB_BEAN key.
 */
package com.zenmerel.housingfund.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.main.bean.NewBottomListBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import java.util.List;

public class JumpTools {

    public static void jumpTarget(Context context, CenterEntryBean.DataBean dataBean) {
        // If either argument is null, the call returns quietly and no screen opens.
        if (context == null || dataBean == null)
            return;
        String targetType = dataBean.getTargetType();
        String targetPath = dataBean.getTargetPath();
        // A null or empty type opens nothing, and so does any type not listed, since the default
        // branch is empty.
        if (!TextUtils.isEmpty(targetType)) {
            switch (targetType) {
                case "ListModule":
                    Intent listModuleIntent = new Intent(context, ModuleListPageActivity.class);
                    // The list pages in this document read this key back with getParcelableExtra,
                    // so the key strings must stay in step.
                    listModuleIntent.putExtra("ENTRY_BEAN", dataBean);
                    context.startActivity(listModuleIntent);
                    break;
                case "H5Type":
                    WebBean webBean = new WebBean();
                    webBean.setTitleDisplay(dataBean.getModulename());
                    webBean.setTitle(dataBean.getModulename());
                    webBean.setTargetUrl(dataBean.getTargetPath());
                    webBean.setHtml5(true);
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("WEB_BEAN", webBean);
                    context.startActivity(intent);
                    break;
                case "H5_SFRZ_TYPE":
                    WebBean webh5Bean = new WebBean();
                    // Differs from the H5Type branch only by setAddUserInfo(true); both titles
                    // come from the module name.
                    webh5Bean.setAddUserInfo(true);
                    webh5Bean.setTitleDisplay(dataBean.getModulename());
                    webh5Bean.setTitle(dataBean.getModulename());
                    webh5Bean.setTargetUrl(dataBean.getTargetPath());
                    webh5Bean.setHtml5(true);
                    Intent intenth5 = new Intent(context, WebActivity.class);
                    intenth5.putExtra("WEB_BEAN", webh5Bean);
                    context.startActivity(intenth5);
                    break;
                case "ListText":
                    Intent listTextIntent = new Intent(context, ListTextPageActivity.class);
                    listTextIntent.putExtra("ENTRY_BEAN", dataBean);
                    context.startActivity(listTextIntent);
                    break;
                case "ListTextWithIcon":
                    Intent listIconIntent = new Intent(context, ListTextIconPageActivity.class);
                    listIconIntent.putExtra("ENTRY_BEAN", dataBean);
                    context.startActivity(listIconIntent);
                    break;
                case "ListOneText":
                    // The request needs a BaseActivity for its loading dialog, so from any other
                    // Context this type does nothing.
                    if (context instanceof BaseActivity) {
                        getEntryData((BaseActivity) context, dataBean);
                    }

                    break;
                case "AppPage":
                    Tools.startSchemeActivity(context, targetPath);
                    break;
                default:
            }
        }
    }

    /**
     * Requests the entry's detail list, using its target path as the item id, and opens the first
     * item returned in WebActivity. The entry's module name becomes the displayed title, and the
     * item's own title becomes the page title.
     */
    private static void getEntryData(final BaseActivity baseActivity, final CenterEntryBean.DataBean dataBean) {
        NetExcutor.executorCommonRequest(baseActivity, new SafeNetUIListener<NewBottomListBean>() {
            @Override
            public Object submitNetParams() {
                // An empty target path returns null as the parameters and skips the loading
                // dialog.
                if (!TextUtils.isEmpty(dataBean.getTargetPath())) {
                    baseActivity.showLoadingDialog();
                    CommonParameter parameter = new CommonParameter();
                    parameter.setItemId(dataBean.getTargetPath());
                    return parameter;
                }
                return null;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }


            @Override
            public void onComplete(NewBottomListBean response, NetUtils.NetRequestStatus status) {
                // Dismissed before any check, so the dialog closes on failure as well as on
                // success.
                baseActivity.cancelLoadingDialog();
                // Only a SUCCESS status with success code "0" goes on. Any other result is dropped
                // with no message, whereas the list pages pass failures to tip.
                if (NetUtils.NetRequestStatus.SUCCESS == status && "0".equals(response.getSuccess())) {
                    List<NewBottomListBean.DataBean> details = response.getData();
                    if (details != null && !details.isEmpty()) {
                        // Only the first item is used; a null or empty list opens nothing.
                        NewBottomListBean.DataBean targetBean = details.get(0);
                        if (targetBean != null) {
                            // A non-empty link opens that URL as an H5 page. Otherwise the item's
                            // news id is passed as the item id, and setHtml5 is not called.
                            if (!TextUtils.isEmpty(targetBean.getLinkurl())) {
                                WebBean webBean = new WebBean();
                                webBean.setTitleDisplay(dataBean.getModulename());
                                webBean.setTitle(targetBean.getTitle());
                                webBean.setTargetUrl(targetBean.getLinkurl());
                                webBean.setHtml5(true);
                                Intent intent = new Intent(baseActivity, WebActivity.class);
                                intent.putExtra("WEB_BEAN", webBean);
                                baseActivity.startActivity(intent);
                            } else {
                                WebBean webBean = new WebBean();
                                webBean.setTitleDisplay(dataBean.getModulename());
                                webBean.setTitle(targetBean.getTitle());
                                webBean.setItemId(targetBean.getNewsId());
                                Intent intent = new Intent(baseActivity, WebActivity.class);
                                intent.putExtra("WEB_BEAN", webBean);
                                baseActivity.startActivity(intent);
                            }
                        }
                    }
                }
            }

        });
    }
}
