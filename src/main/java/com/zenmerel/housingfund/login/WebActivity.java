/*
 * Shows one page described by a WebBean read from the launching intent, and takes one of three
 * paths. An HTML5 bean loads its URL into the WebView, optionally with the user's name, ID number
 * and phone appended as query parameters. Any other non-table bean is treated as a news id: the
 * fetched item is shown either as a linked page in the WebView or as rich HTML with image, title,
 * time and download button. A table bean renders its HTML in the WebView. Tapping a table inside
 * the rich HTML rewrites the shared webBean into table mode and opens another instance of this
 * activity.
 */
package com.zenmerel.housingfund.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.bean.NewsDetailBean;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.LogUtils;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.squareup.picasso.Picasso;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.sufficientlysecure.htmltextview.ClickableTableSpan;
import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 浏览器
 */

public class WebActivity extends BaseActivity {
    public static final String TAG = WebActivity.class.getSimpleName();
    @BindView(R.id.news_iv)
    ImageView newsIv;
    @BindView(R.id.download_tv)
    TextView downloadTv;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.news_title_tv)
    TextView newsTitleTv;
    @BindView(R.id.news_time_tv)
    TextView newsTimeTv;
    @BindView(R.id.html_tv)
    HtmlTextView htmlTv;

    /**
     * Read from the "WEB_BEAN" extra in getIntentData and stays null until then;
     * ClickableTableSpanImpl later changes this same object in place when it forwards a table.
     */
    WebBean webBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must come before initViews, which uses the bound views; the generated binding
        // throws if any required view is missing from the layout.
        ButterKnife.bind(this);
        // initViews runs first so the WebView client and settings are in place before any URL or
        // HTML is loaded.
        initViews();
        getIntentData();
    }

    // 获取页面数据并显示
    private void getIntentData() {
        Intent intent = getIntent();
        // When the intent or its bean is missing nothing is loaded, and the views stay as
        // initViews left them.
        if (intent != null) {
            webBean = intent.getParcelableExtra("WEB_BEAN");
            if (webBean != null) {
                setBarTitle(webBean.getTitleDisplay());
                // 非表格
                if (!webBean.isTable()) {
                    if (webBean.isHtml5()) {// html5页面
                        htmlTv.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        String targetUrl = webBean.getTargetUrl();
                        // Chooses '&' when the URL already has a query. "page?a=1" becomes
                        // "page?a=1&grxm=...&sfzhm=...&phone=...&internet=2", while "page" gets
                        // "?grxm=..." instead.
                        if (webBean.isAddUserInfo()) {
                            if (targetUrl.contains("?")) {
                                targetUrl += Tools.concatAll("&grxm=", UserInfoManger.getRealName()
                                        , "&sfzhm=", UserInfoManger.getIdenCardCode()
                                        , "&phone=", UserInfoManger.getPhone()
                                        , "&internet=2");
                            } else {
                                targetUrl += Tools.concatAll("?grxm=", UserInfoManger.getRealName()
                                        , "&sfzhm=", UserInfoManger.getIdenCardCode()
                                        , "&phone=", UserInfoManger.getPhone()
                                        , "&internet=2");
                            }
                        }
                        webView.loadUrl(targetUrl);
                    } else {
                        // The views are filled asynchronously by getNews once the request
                        // completes.
                        getNews(webBean.getItemId());
                    }
                } else { // 表格
                    // An empty table payload leaves the page blank.
                    if (!TextUtils.isEmpty(webBean.getTableContent())) {
                        htmlTv.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        getNewContent(webBean.getTableContent());// html格式化
                        // The raw table HTML from the bean is shown at the largest text size, and
                        // loaded with a null base URL so relative references are not resolved
                        // against any host.
                        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                        webView.loadDataWithBaseURL(null, webBean.getTableContent(), "text/html", "utf-8",
                                null);
                    }
                }
            }
        }
    }

    /**
     * 获取资讯内容
     */
    private void getNews(String newsId) {
        // Posts the news id to URLConstant.GET_NEWS_CONTEXT; submitNetParams opens the loading
        // dialog and onComplete closes it before deciding how to render the result.
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<NewsDetailBean>() {
            @Override
            public void onComplete(final NewsDetailBean bean, NetUtils.NetRequestStatus netRequestStatus) {
                // Dismissed before any branch so the dialog closes on success and failure alike.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    // The server marks success with the string "0"; any other value shows the
                    // server's message instead.
                    if ("0".equals(bean.getSuccess())) {
                        //获取数据成功
                        final NewsDetailBean.DataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            String link = dataBean.getLink();
                            // 资讯分为两类
                            if (!TextUtils.isEmpty(link)) {// 有链接，使用loadUrl加载
                                htmlTv.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);
                                webView.loadUrl(link);
                                if (!TextUtils.isEmpty(dataBean.getTitle())) {
                                    newsTitleTv.setVisibility(View.VISIBLE);
                                    newsTitleTv.setText(dataBean.getTitle());
                                } else {
                                    newsTitleTv.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(dataBean.getNewstime())) {
                                    newsTimeTv.setVisibility(View.VISIBLE);
                                    newsTimeTv.setText(dataBean.getNewstime());
                                } else {
                                    newsTimeTv.setVisibility(View.GONE);
                                }
                            } else {// 无链接，使用html格式显示
                                // Sizes the image to full screen width with wrapped height, capped
                                // at five widths: on a 1080 px screen the cap is 5400 px. Picasso
                                // then loads the picture asynchronously.
                                if (!TextUtils.isEmpty(dataBean.getPicurl())) {
                                    newsIv.setVisibility(View.VISIBLE);
                                    int screenWidth = PhoneInfoManager.getWidthPixels();
                                    ViewGroup.LayoutParams lp = newsIv.getLayoutParams();
                                    lp.width = screenWidth;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    newsIv.setLayoutParams(lp);
                                    newsIv.setMaxWidth(screenWidth);
                                    newsIv.setMaxHeight(screenWidth * 5);
                                    Picasso.with(WebActivity.this).load(dataBean.getPicurl()).into(newsIv);
                                }
                                if (!TextUtils.isEmpty(dataBean.getContent())) {
                                    // Each table in the content is drawn as a link with the given
                                    // label, and tapping it goes through ClickableTableSpanImpl.
                                    htmlTv.setVisibility(View.VISIBLE);
                                    webView.setVisibility(View.GONE);
                                    htmlTv.setRemoveFromHtmlSpace(true);
                                    // 添加自定义表格点击事件
                                    htmlTv.setClickableTableSpan(new ClickableTableSpanImpl());
                                    // 设置”表格“字样
                                    DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
                                    drawTableLinkSpan.setTableLinkText("点击查看表格");
                                    htmlTv.setDrawTableLinkSpan(drawTableLinkSpan);
                                    // 显示
                                    htmlTv.setHtml(dataBean.getContent(),
                                            new Html.ImageGetter() {
                                                @Override
                                                public Drawable getDrawable(String source) {
                                                    // Every inline image is replaced by the same
                                                    // placeholder drawable instead of being fetched.
                                                    return getResources().getDrawable(R.drawable.shape_default_white);
                                                }
                                            });
                                }
                                // The button stays hidden, as initViews left it, when there is no
                                // file URL; otherwise the URL is handed to whatever app handles
                                // ACTION_VIEW.
                                if (!TextUtils.isEmpty(dataBean.getFileurl())) {//下载链接
                                    downloadTv.setVisibility(View.VISIBLE);
                                    downloadTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataBean.getFileurl())));
                                        }
                                    });
                                }
                                if (!TextUtils.isEmpty(dataBean.getTitle())) {
                                    newsTitleTv.setVisibility(View.VISIBLE);
                                    newsTitleTv.setText(dataBean.getTitle());
                                } else {
                                    newsTitleTv.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(dataBean.getNewstime())) {
                                    newsTimeTv.setVisibility(View.VISIBLE);
                                    newsTimeTv.setText(dataBean.getNewstime());
                                } else {
                                    newsTimeTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        tip(bean.getMessage());
                    }
                } else {
                    // Transport failures show the status note instead of a server message.
                    tip(netRequestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // An empty id yields null parameters and no loading dialog.
                CommonParameter parameter = null;
                if (!TextUtils.isEmpty(newsId)) {
                    showLoadingDialog();
                    parameter = new CommonParameter();
                    parameter.setNewsId(newsId);
                }
                return parameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_NEWS_CONTEXT;
            }
        });
    }


    /**
     * 方法描述: html为表格去除多余字段
     * 大概思路: 获取tr,table,tbody,td,img 然后去除
     *
     * @param htmltext 需要过滤的html
     * @return String
     */
    public String getNewContent(String htmltext) {
        // Parses the HTML and removes every tr, table, tbody, img and td element together with its
        // children, then returns the serialized document. For example,
        // "<p>a</p><table><tr><td>b</td></tr></table>" keeps only the paragraph.
        Document doc = Jsoup.parse(htmltext);
        //去除tr
        clearElements(doc, "TR");
        //去除table
        clearElements(doc, "TABLE");
        //去除tbody
        clearElements(doc, "TBODY");
        //去除img标签
        clearElements(doc, "img");
        //去除td标签
        clearElements(doc, "TD");
        return doc.toString();
    }

    /**
     * 方法描述: 去除标签
     */
    private void clearElements(Document doc, String tag) {
        // Elements is collected before the loop, so detaching each element from its parent does
        // not disturb the iteration.
        Elements elements = doc.getElementsByTag(tag);
        for (Element element : elements) {
            element.remove();
        }
    }

    private void initViews() {
        // WebView, image and download button start hidden; each later branch reveals only what it
        // needs.
        webView.setVisibility(View.GONE);
        newsIv.setVisibility(View.GONE);
        downloadTv.setVisibility(View.GONE);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Listed app schemes and mailto/tel go to an external app through ACTION_VIEW, and
                // any other non-null URL loads in this same WebView. If startActivity throws, a
                // tip is shown and returning false lets the WebView handle the URL itself.
                if (url != null) {
                    try {
                        if (url.startsWith("housingfund://") || url.startsWith("weixin://")
                                || url.startsWith("alipays://") || url.startsWith("mailto:")
                                || url.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        tip("未找到相关应用");
                        return false;
                    }
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        // JavaScript and DOM storage are enabled for the pages loaded here.
        WebSettings webSettings = webView.getSettings();
        // 是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 是否启用DOM存储
        webSettings.setDomStorageEnabled(true);

        // WebView单独的不启用横向纵向的滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // 设置网页页面自适应屏幕宽度
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置布局
        webView.getSettings().setLoadWithOverviewMode(true);
        // 移除系统注入的JS接口
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // 自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * 是否安装支付宝
     *
     * @param context
     * @return 是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {

        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles this scheme URI, which
        // gives false.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    //自己定义的表格点击事件
    class ClickableTableSpanImpl extends ClickableTableSpan {

        @Override
        public ClickableTableSpan newInstance() {
            return new ClickableTableSpanImpl();
        }

        /**
         * Sets border="1" on each table in the tapped table's HTML and stores the result in the
         * shared webBean with table mode and a fixed title. It then starts a new WebActivity,
         * which takes the table branch of getIntentData. Because the bean is changed in place,
         * this activity's webBean becomes a table bean too.
         */
        @Override
        public void onClick(View widget) {
            LogUtils.log(TAG, getTableHtml());
            Intent intent = new Intent(WebActivity.this, WebActivity.class);
            // 给表格设置边框显示
            String table = getTableHtml();
            Document doc = Jsoup.parse(table);
            Elements allElements = doc.getElementsByTag("TABLE");
            for (Element element : allElements) {
                element.attr("border", "1");
            }
            webBean.setTableContent(doc.toString());
            webBean.setTitleDisplay("表格查看");
            webBean.setTable(true);
            intent.putExtra("WEB_BEAN", webBean);
            startActivity(intent);
        }
    }
}
