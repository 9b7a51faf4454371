/*
 * Shows the home screen: a paged image banner, a grid of entry tiles and a list of news items,
 * each filled by its own server request. Each time the screen starts, three requests run through
 * NetExcutor. Each listener builds its parameters and shows the loading dialog in submitNetParams,
 * and names its endpoint in createUrl. In onComplete it hides the dialog, then either feeds the
 * banner or an adapter, or shows the server message or the request status note. Taps on news rows
 * and banner pages open WebActivity with a WebBean, and grid taps are passed to JumpTools.
 */
package com.zenmerel.housingfund.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.main.adapter.NewsListAdapter;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.main.bean.NewBottomListBean;
import com.zenmerel.housingfund.news.adapter.NewsMiddleAdapter;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.DensityUtil;
import com.zenmerel.housingfund.utils.PullMode;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.ParameterConstant;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.PhoneInfoManager;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主页面Activity
 */
public class NewsActivity extends BaseActivity {

    /**
     * These view fields are filled by the view binding class, so none of them can be used before
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    /**
     * Tapping this layout runs onViewClicked through the click listener set by the view binding
     * class.
     */
    @BindView(R.id.test_rl)
    RelativeLayout testRl;

    @BindView(R.id.banner_cb)
    ConvenientBanner bannerCb;

    @BindView(R.id.business_gv)
    GridView businessGv;

    @BindView(R.id.data_lv)
    ListView dataLV;
    /**
     * Supplies the news list rows; the row click reads items back from it by position.
     */
    public NewsListAdapter dataAdapter;
    /**
     * Supplies the entry grid; its contents come from getNewsCenter.
     */
    private NewsMiddleAdapter newsMiddleAdapter;

    /**
     * 拉取模式
     */
    private PullMode pullMode = PullMode.HEADER;

    /**
     * 当前页码
     */
    public int currentPageNum = 1;

    /**
     * 正在获取列表
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);
    public static final String ENTRY_BEAN = "ENTRY_BEAN";
    public static final String NEWS = "NEWS";
    /**
     * Copy of the banner items last received from the server, read by the banner click listener so
     * that a page index maps to the item shown on that page.
     */
    private List<NewBottomListBean.DataBean> bannerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout, and must precede initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * 初始视图
     */
    private void initViews() {

        /**
         * 新闻列表
         */
        dataAdapter = new NewsListAdapter(this);
        dataLV.setAdapter(dataAdapter);

        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so position indexes the adapter directly.
                NewBottomListBean.DataBean dataBean = dataAdapter.getItem(position);
                // An item with a link opens that URL as an HTML5 page; an item without one passes
                // only its news id as the item id, leaving WebActivity to load the content.
                if (!TextUtils.isEmpty(dataBean.getLinkurl())) {
                    WebBean webBean = new WebBean();
                    webBean.setTitleDisplay("最新动态");
                    webBean.setTitle(dataBean.getTitle());
                    webBean.setTargetUrl(dataBean.getLinkurl());
                    webBean.setHtml5(true);
                    Intent intent = new Intent(NewsActivity.this, WebActivity.class);
                    // The bean travels under the WEB_BEAN extra key, the same key the banner click
                    // uses.
                    intent.putExtra("WEB_BEAN", webBean);
                    startActivity(intent);
                } else {
                    WebBean webBean = new WebBean();
                    webBean.setTitleDisplay("最新动态");
                    webBean.setTitle(dataBean.getTitle());
                    webBean.setItemId(dataBean.getNewsId());
                    Intent intent = new Intent(NewsActivity.this, WebActivity.class);
                    intent.putExtra("WEB_BEAN", webBean);
                    startActivity(intent);
                }
            }
        });

        /**
         * banner
         */
        List<Integer> localImages = new ArrayList<>();
        // Two copies of one local drawable fill the banner until getScrollBanner replaces the
        // pages with server items; if the server returns no items, these pages stay.
        localImages.add(R.drawable.ic_local_banner);
        localImages.add(R.drawable.ic_local_banner);

        bannerCb.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages);

        /**
         * gridview
         */
        newsMiddleAdapter = new NewsMiddleAdapter(this);
        businessGv.setAdapter(newsMiddleAdapter);

        businessGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CenterEntryBean.DataBean dataBean = newsMiddleAdapter.getItem(position);
                // JumpTools decides where the tapped entry leads.
                JumpTools.jumpTarget(NewsActivity.this, dataBean);
            }
        });
    }

    /**
     * Banner page holder for local drawable ids: createView makes one stretched ImageView and
     * UpdateUI later sets the page's drawable on it, so UpdateUI depends on createView having run
     * first.
     */
    public static class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 加载页面数据
         */
        getNewsCenter();
        // The requests run in onStart rather than onCreate, so all three sections are fetched
        // again each time the screen becomes visible, including on return from WebActivity. The
        // requests are independent and may complete in any order.
        getScrollBanner();
        getBottomNews();
    }


    /**
     * 获取中间二级列表
     */
    private void getNewsCenter() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<CenterEntryBean>() {
            @Override
            public void onComplete(CenterEntryBean result, NetUtils.NetRequestStatus requestStatus) {
                // Hides the dialog shown in submitNetParams before the result is handled, whether
                // the request succeeded or failed.
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    // A successful transport still needs the server's success field to equal "0";
                    // any other value shows the server's message instead of updating the grid.
                    if ("0".equals(result.getSuccess())) {
                        newsMiddleAdapter.updateData(result.getData(), true);
                    } else {
                        tip(result.getMessage());
                    }
                } else {
                    // On a network-level failure the note attached to the request status is shown.
                    tip(requestStatus.getNote());
                }
            }

            @Override
            public Object submitNetParams() {
                // The dialog appears while the request parameters are assembled, which is the
                // start of the request, and is closed in onComplete.
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // Asks for the entry module's first page for the Android client, using constants
                // from ParameterConstant.
                commonParameter.setModuleid(ParameterConstant.CENTER_ENTRY_PAGE);
                commonParameter.setFirstpage(ParameterConstant.FIRST_PAGE_ENTRY);
                commonParameter.setIinternet(ParameterConstant.IINTERNET_ANDROID);
                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_APP_MODULE;
            }
        });
    }

    /**
     * 获取底部列表
     */
    private void getBottomNews() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<NewBottomListBean>() {
            @Override
            public void onComplete(NewBottomListBean result, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(result.getSuccess())) {
                        dataAdapter.updateData(result.getData(), true);
                    } else {
                        tip(result.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }

            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // Requests items of type newslist under item id 22; the banner request uses the
                // same URL with a different id and type.
                commonParameter.setItemId("22");
                commonParameter.setItemtype("newslist");

                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }
        });
    }

    /**
     * 获取顶部banner
     */
    private void getScrollBanner() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<NewBottomListBean>() {
            @Override
            public void onComplete(NewBottomListBean result, NetUtils.NetRequestStatus requestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == requestStatus) {
                    if ("0".equals(result.getSuccess())) {

                        List<NewBottomListBean.DataBean> data = result.getData();
                        // A missing or empty list leaves the current banner pages, the click
                        // listener and the turning state as they were.
                        if (data != null && !data.isEmpty()) {
                            // The copy is refilled in place before the listener is set, so taps
                            // read the same items the pages are built from.
                            bannerList.clear();
                            bannerList.addAll(data);

                            bannerCb.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // position is the banner page index, and it matches bannerList
                                    // because the pages and the copy come from the same data list.
                                    NewBottomListBean.DataBean dataBean = bannerList.get(position);
                                    // Same choice as the news list click: open the link as an
                                    // HTML5 page if present, otherwise pass the news id.
                                    if (!TextUtils.isEmpty(dataBean.getLinkurl())) {
                                        WebBean webBean = new WebBean();
                                        webBean.setTitleDisplay("最新动态");
                                        webBean.setTitle(dataBean.getTitle());
                                        webBean.setTargetUrl(dataBean.getLinkurl());
                                        webBean.setHtml5(true);
                                        Intent intent = new Intent(NewsActivity.this, WebActivity.class);
                                        intent.putExtra("WEB_BEAN", webBean);
                                        startActivity(intent);
                                    } else {
                                        WebBean webBean = new WebBean();
                                        webBean.setTitleDisplay("最新动态");
                                        webBean.setTitle(dataBean.getTitle());
                                        webBean.setItemId(dataBean.getNewsId());
                                        Intent intent = new Intent(NewsActivity.this, WebActivity.class);
                                        intent.putExtra("WEB_BEAN", webBean);
                                        startActivity(intent);
                                    }
                                }
                            });

                            // Replaces the local pages with one page per server item, each
                            // inflated from item_banner with an image and a title.
                            bannerCb.setPages(
                                    new CBViewHolderCreator<Holder>() {
                                        @Override
                                        public Holder createHolder() {
                                            return new Holder<NewBottomListBean.DataBean>() {
                                                private ImageView imageView;
                                                private TextView textView;

                                                @Override
                                                public View createView(Context context) {
                                                    View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
                                                    // The two child views are kept in fields so UpdateUI
                                                    // can refill them when the holder shows another
                                                    // item.
                                                    imageView = (ImageView) view.findViewById(R.id.banner_ic);
                                                    textView = (TextView) view.findViewById(R.id.banner_title);
                                                    return view;
                                                }

                                                @Override
                                                public void UpdateUI(Context context, int position, NewBottomListBean.DataBean data) {
                                                    // A missing picture URL loads the placeholder
                                                    // drawable at the same size, and a failed download
                                                    // falls back to the same drawable through error.
                                                    if (!TextUtils.isEmpty(data.getPicurl())) {
                                                        // The image is resized to the full screen width by
                                                        // 180dp and centre-cropped so every page has the
                                                        // same frame.
                                                        Picasso.with(context)
                                                                .load(data.getPicurl())
                                                                .resize(PhoneInfoManager.getWidthPixels(),
                                                                        DensityUtil.dip2px(context, 180))
                                                                .centerCrop()
                                                                .error(R.drawable.shape_defualt_bg)
                                                                .into(imageView);
                                                    } else {
                                                        Picasso.with(context)
                                                                .load(R.drawable.shape_defualt_bg)
                                                                .resize(PhoneInfoManager.getWidthPixels(),
                                                                        DensityUtil.dip2px(context, 180))
                                                                .centerCrop()
                                                                .into(imageView);
                                                    }

                                                    // An empty title clears the text, so a reused view
                                                    // shows no title left over from an earlier page.
                                                    if (!TextUtils.isEmpty(data.getTitle())) {
                                                        textView.setText(data.getTitle());
                                                    } else {
                                                        textView.setText("");
                                                    }
                                                }
                                            };
                                        }
                                    }, data)
                            ;
                            // Pages advance every 4000 ms; turning starts only once server items
                            // exist, so the local pages set in initViews do not rotate on their
                            // own.
                            bannerCb.startTurning(4000);
                            // The two drawables serve as the page indicator dots, which the next
                            // lines centre horizontally and make visible.
                            bannerCb.setPageIndicator(new int[]{R.drawable.banner_white, R.drawable.banner_blue});
                            bannerCb.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            bannerCb.setPointViewVisible(true);
                        }

                    } else {
                        tip(result.getMessage());
                    }
                } else {
                    tip(requestStatus.getNote());
                }

            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                CommonParameter commonParameter = new CommonParameter();
                // Banner items are requested with type scrollpic and item id 21 from the same
                // endpoint as the news list.
                commonParameter.setItemtype("scrollpic");
                commonParameter.setItemId("21");

                return commonParameter;
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_TITLES_DETAIL;
            }
        });
    }

    @OnClick({R.id.test_rl})
    public void onViewClicked() {
        // Opens a screen through a custom-scheme URI handled by Tools.startSchemeActivity instead
        // of naming an activity class.
        Tools.startSchemeActivity(this, "housingfund://com.zenmerel.housingfund/jumpPage/RegisterActivity");
    }
}
