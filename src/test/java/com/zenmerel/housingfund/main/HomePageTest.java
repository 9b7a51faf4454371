/*
 * Exercises the home tab, NewsActivity, and the screens its banner, news rows and grid entries
 * open, under Robolectric with a TestServer started and the user logged off before each test.
 * home() builds the tab and waits until its grid and news list are filled from the server. Each
 * test then clicks something, takes the Intent the activity started, and either checks its WebBean
 * extra through web() or builds the target activity from that Intent to check what it loaded.
 * Activity fields such as businessGv, dataAdapter and entryAdapter are read directly.
 */
package com.zenmerel.housingfund.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.personal.MoreActivity;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.view.DynamicView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and where its entries lead, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserInfoManger.logOff();
    }

    private NewsActivity home() throws Exception {
        final NewsActivity home = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The grid and the news list load asynchronously, so the tab is returned only after at
        // least seven entries and one news row are present.
        TestServer.await(() -> home.businessGv.getAdapter().getCount() >= 7 && home.dataAdapter.getCount() > 0);
        return home;
    }

    private static WebBean web(Intent intent) {
        // Fails here if the Intent targets any screen other than WebActivity; otherwise it returns
        // the bean stored under "WEB_BEAN".
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("WEB_BEAN");
    }

    @Test
    public void homeShowsBannerEntriesAndNewsFromServer() throws Exception {
        NewsActivity home = home();
        // The banner widget keeps its ViewPager as its first child; the pager is filled with three
        // pages from the server.
        ViewPager pager = (ViewPager) home.bannerCb.getChildAt(0);
        TestServer.await(() -> pager.getAdapter().getCount() == 3);
        // The first page of news holds ten rows, the first being the interest-rate adjustment
        // notice.
        assertEquals(10, home.dataAdapter.getCount());
        assertEquals("关于调整住房公积金贷款利率的通知", home.dataAdapter.getItem(0).getTitle());

        // Gives the pager a 480 by 360 size and a layout pass, so it has a page view at child 0 to
        // click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 360);
        pager.getChildAt(0).performClick();
        WebBean banner = web(shadowOf(home).getNextStartedActivity());
        assertEquals("2101", banner.getItemId());
        // A banner opens server news by item id rather than an HTML5 page.
        assertFalse(banner.isHtml5());

        // Position 1 is the second news row; its item id travels in the WebBean.
        home.dataLV.performItemClick(null, 1, 1);
        assertEquals("2202", web(shadowOf(home).getNextStartedActivity()).getItemId());
    }

    @Test
    public void eachEntryTypeOpensItsScreenWithItsData() throws Exception {
        NewsActivity home = home();
        GridView grid = home.businessGv;

        // tapEntry returns the Intent started by tapping the grid entry of that name; this
        // module-type entry opens ModuleListPageActivity.
        Intent module = TestServer.tapEntry(home, grid, "业务办理");
        assertEquals(ModuleListPageActivity.class.getName(), module.getComponent().getClassName());
        ModuleListPageActivity moduleList = Robolectric.buildActivity(ModuleListPageActivity.class, module).setup().get();
        TestServer.await(() -> moduleList.entryAdapter.getCount() == 7);
        // The settings row stays hidden for this module; the personal-centre test below expects it
        // visible.
        assertEquals(View.GONE, moduleList.settingRl.getVisibility());

        // An HTML5 entry carries its target URL in the bean, so WebActivity loads the page itself
        // rather than fetching news.
        WebBean h5 = web(TestServer.tapEntry(home, grid, "公积金政策"));
        assertTrue(h5.isHtml5());
        assertEquals("https://www.example.com/gjj/policy.html", h5.getTargetUrl());

        // A text-list entry opens a list of three news titles, and its first row opens news by
        // item id.
        Intent listText = TestServer.tapEntry(home, grid, "通知公告");
        ListTextPageActivity texts = Robolectric.buildActivity(ListTextPageActivity.class, listText).setup().get();
        TestServer.await(() -> texts.adapter.getCount() == 3);
        texts.dataLv.performItemClick(null, 0, 0);
        assertEquals("2301", web(shadowOf(texts).getNextStartedActivity()).getItemId());

        Intent listIcon = TestServer.tapEntry(home, grid, "政策法规");
        ListTextIconPageActivity icons = Robolectric.buildActivity(ListTextIconPageActivity.class, listIcon).setup().get();
        TestServer.await(() -> icons.adapter.getCount() == 3);
        // Position 2 is the third row of the icon list, which links to an HTML5 page.
        icons.dataLv.performItemClick(null, 2, 2);
        WebBean linked = web(shadowOf(icons).getNextStartedActivity());
        assertTrue(linked.isHtml5());
        assertEquals("https://www.example.com/gjj/policy/tiqu.html", linked.getTargetUrl());

        // A single-text entry skips the list and opens WebActivity directly, using the entry's
        // name as the displayed title.
        WebBean oneText = web(TestServer.tapEntry(home, grid, "缴存指南"));
        assertEquals("2501", oneText.getItemId());
        assertEquals("缴存指南", oneText.getTitleDisplay());

        Intent appPage = TestServer.tapEntry(home, grid, "中心介绍");
        // An app-page entry becomes an ACTION_VIEW Intent whose custom-scheme URI names the
        // activity to open.
        assertEquals(Intent.ACTION_VIEW, appPage.getAction());
        assertEquals("housingfund://com.zenmerel.housingfund/jumpPage/CenterIntroductionActivity", appPage.getDataString());
    }

    @Test
    public void identityPageCarriesTheLoggedInUser() throws Exception {
        TestServer.loginAs("13800138000");
        NewsActivity home = home();
        WebBean bean = web(TestServer.tapEntry(home, home.businessGv, "贷款进度"));
        // isAddUserInfo makes WebActivity append the logged-in user's name, ID number and phone to
        // the URL as query parameters, as the loaded URL below shows.
        assertTrue(bean.isAddUserInfo());
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("WEB_BEAN", bean)).setup().get();
        WebView web = page.findViewById(R.id.web);
        assertEquals("https://www.example.com/gjj/loan?from=app&grxm=张三&sfzhm=340104198501012313"
                + "&phone=13800138000&internet=2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void personalCentreModuleShowsTheSettingsRow() throws Exception {
        // businessPage gives the module page whose grid holds the entries tapped below.
        ModuleListPageActivity business = TestServer.businessPage();
        ModuleListPageActivity page = Robolectric.buildActivity(ModuleListPageActivity.class,
                TestServer.tapEntry(business, business.businessGv, "个人中心")).setup().get();
        assertEquals(View.VISIBLE, page.settingRl.getVisibility());
        // The personal-centre module lists six entries and shows the settings row, which opens
        // MoreActivity.
        TestServer.await(() -> page.entryAdapter.getCount() == 6);
        page.settingRl.performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dynamicFormCollectsItsRows() throws Exception {
        ModuleListPageActivity business = TestServer.businessPage();
        DynamicActivity form = Robolectric.buildActivity(DynamicActivity.class,
                TestServer.tapEntry(business, business.businessGv, "信息登记")).setup().get();
        assertEquals(2, form.adapter.getCount());
        // Rows are built through getView so their values are bound; getParameter then reads
        // account from the typed row and address as "1" without any typing.
        View account = form.adapter.getView(0, null, form.dataLv);
        form.adapter.getView(1, null, form.dataLv);
        ((EditText) account.findViewById(R.id.value_et)).setText("100200300");
        assertEquals("100200300", form.adapter.getParameter().get("account"));
        assertEquals("1", form.adapter.getParameter().get("address"));
        // a row view made in code finds its child views too
        DynamicView made = new DynamicView(form);
        made.resetData(form.adapter.getItem(0));
        ((EditText) made.findViewById(R.id.value_et)).setText("400500600");
        assertEquals("400500600", form.adapter.getParameter().get("account"));
        form.confirmCommitBt.performClick();
        // lets ButterKnife's debounce take clicks again, for the tests that follow in this JVM
        TestServer.await(() -> true);
    }
}
