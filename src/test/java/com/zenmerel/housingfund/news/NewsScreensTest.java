/*
 * Covers how WebActivity shows content (server news text, an HTML5 URL, a table page) and the news
 * screens leading to it: the centre-introduction tiles, the news grid and title list, and the
 * paged news tab. Helpers build a WebActivity from a WebBean (open), check and unwrap the WebBean
 * of a started Intent (web), build a "NEWS" extra from JSON (news), and tap a named entry on the
 * business module page (entry). Each test follows the chain of started Intents from screen to
 * screen, waiting for server data where it loads asynchronously.
 */
package com.zenmerel.housingfund.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.login.WebActivity;
import com.zenmerel.housingfund.login.bean.WebBean;
import com.zenmerel.housingfund.main.ModuleListPageActivity;
import com.zenmerel.housingfund.main.bean.NewsItemBean;
import com.zenmerel.housingfund.news.fragment.NewsListFragment;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sufficientlysecure.htmltextview.ClickableTableSpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News screens and the web screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserInfoManger.logOff();
    }

    private static Intent news(String json) {
        // Gson turns the JSON into a NewsItemBean.DataBean, which is put under the "NEWS" key that
        // NewsTitleListActivity reads.
        return new Intent().putExtra("NEWS", new Gson().fromJson(json, NewsItemBean.DataBean.class));
    }

    private static WebActivity open(WebBean bean) {
        return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("WEB_BEAN", bean)).setup().get();
    }

    private static WebBean web(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("WEB_BEAN");
    }

    @Test
    public void newsOpensItsTextAndItsTableInTheTableView() throws Exception {
        // Only the title and item id are set and html5 is left off, so WebActivity fetches the
        // news by id and renders its HTML into html_tv.
        WebBean bean = new WebBean();
        bean.setTitleDisplay("最新动态");
        bean.setItemId("2101");
        WebActivity page = open(bean);
        TextView html = page.findViewById(R.id.html_tv);
        TestServer.await(() -> html.getText().toString().contains("缴存基数"));
        assertEquals("公积金缴存基数年度调整工作启动", ((TextView) page.findViewById(R.id.news_title_tv)).getText().toString());
        // The download view is shown for this news.
        assertEquals(View.VISIBLE, page.findViewById(R.id.download_tv).getVisibility());
        assertTrue(html.getText().toString().contains("点击查看表格"));

        // Tables in the news HTML become ClickableTableSpan spans in the text view; clicking the
        // first one starts WebActivity with a table bean.
        ClickableTableSpan[] tables = ((Spanned) html.getText()).getSpans(0, html.length(), ClickableTableSpan.class);
        tables[0].onClick(html);
        WebBean table = web(shadowOf(page).getNextStartedActivity());
        assertTrue(table.isTable());
        assertTrue(table.getTableContent().contains("border=\"1\""));
        WebView tableView = open(table).findViewById(R.id.web);
        // The table page is shown with loadDataWithBaseURL, so the HTML is checked in the loaded
        // data, not in a URL.
        assertTrue(shadowOf(tableView).getLastLoadDataWithBaseURL().data.contains("<td>12%</td>"));
    }

    @Test
    public void unknownNewsTellsTheServersMessage() throws Exception {
        WebBean bean = new WebBean();
        bean.setItemId("0000");
        WebActivity page = open(bean);
        // For an unknown item id the server's "news does not exist" message is toasted, and the
        // title view stays hidden.
        TestServer.await(() -> "该资讯不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.news_title_tv).getVisibility());
    }

    @Test
    public void phoneAndMailLinksLeaveTheWebScreen() throws Exception {
        WebBean bean = new WebBean();
        bean.setHtml5(true);
        bean.setTargetUrl("https://www.example.com/gjj/hall.html");
        WebActivity page = open(bean);
        WebView web = page.findViewById(R.id.web);
        // A tel: link is handled by the client, which returns true and starts an ACTION_VIEW
        // Intent for the same URI instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:12329"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:12329", dial.getDataString());
        // mailto: links are handled the same way.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:gjj@example.com"));
        assertEquals("mailto:gjj@example.com", shadowOf(page).getNextStartedActivity().getDataString());
        // An ordinary https link is loaded in the same WebView; only the loaded URL is checked,
        // not the return value.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.com/gjj/a.html");
        assertEquals("https://www.example.com/gjj/a.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void centreIntroductionTilesOpenTheirPages() throws Exception {
        CenterIntroductionActivity tiles = Robolectric.buildActivity(CenterIntroductionActivity.class).setup().get();
        // Position 1 is the second tile, the organisation-structure page.
        tiles.businessGv.performItemClick(null, 1, 1);
        WebBean bean = web(shadowOf(tiles).getNextStartedActivity());
        assertEquals("组织机构", bean.getTitleDisplay());
        TextView html = open(bean).findViewById(R.id.html_tv);
        TestServer.await(() -> html.getText().toString().contains("归集科"));
    }

    /** Taps the entry of that name on the home tab's 业务办理 module page, which lists the server's entries. */
    private static Intent entry(String name) throws Exception {
        ModuleListPageActivity page = TestServer.businessPage();
        // The grid is looked up by id and passed to tapEntry.
        return TestServer.tapEntry(page, page.findViewById(R.id.business_gv), name);
    }

    @Test
    public void newsGridOpensTheServersColumnsThenTitlesThenTheLinkedPage() throws Exception {
        NewsGridActivity grid = Robolectric.buildActivity(NewsGridActivity.class, entry("新闻中心")).setup().get();
        GridView cells = grid.businessGv;
        // The news-centre column grid loads two columns from the server.
        TestServer.await(() -> cells.getAdapter().getCount() == 2);
        assertEquals("专题报道", grid.adapter.getItem(0).getItemName());
        cells.performItemClick(null, 0, 0);
        Intent children = shadowOf(grid).getNextStartedActivity();
        // A column with sub-columns opens another NewsGridActivity rather than a title list.
        assertEquals(NewsGridActivity.class.getName(), children.getComponent().getClassName());
        NewsGridActivity topics = Robolectric.buildActivity(NewsGridActivity.class, children).setup().get();
        // Asserted without waiting, so this level's items are present as soon as setup returns.
        assertEquals(2, topics.adapter.getCount());
        assertEquals("服务专题", topics.adapter.getItem(1).getItemName());
        topics.businessGv.performItemClick(null, 1, 1);
        Intent titles = shadowOf(topics).getNextStartedActivity();
        // A column with no further levels opens the title list.
        assertEquals(NewsTitleListActivity.class.getName(), titles.getComponent().getClassName());

        NewsTitleListActivity list = Robolectric.buildActivity(NewsTitleListActivity.class, titles).setup().get();
        TestServer.await(() -> list.dataAdapter.getCount() == 2);
        list.dataLV.performItemClick(null, 0, 0);
        WebBean bean = web(shadowOf(list).getNextStartedActivity());
        // This title row links to an HTML5 page, and WebActivity loads that URL as given.
        assertTrue(bean.isHtml5());
        assertEquals("https://www.example.com/gjj/topic/service-1.html", bean.getTargetUrl());
        WebView web = open(bean).findViewById(R.id.web);
        assertEquals("https://www.example.com/gjj/topic/service-1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void unknownCategoryShowsTheNoDataView() throws Exception {
        // The server knows no category with this id, so the list shows the no-data view and hides
        // the refresh layout.
        NewsTitleListActivity list = Robolectric.buildActivity(NewsTitleListActivity.class,
                news("{\"itemId\":\"99\",\"itemName\":\"无此栏目\"}")).setup().get();
        TestServer.await(() -> list.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.refreshFL.getVisibility());
    }

    @Test
    public void newsTabListsItsItemsAndPagesOn() throws Exception {
        NewsListActivity tabs = Robolectric.buildActivity(NewsListActivity.class, entry("热点问答")).setup().get();
        NewsListFragment first = null;
        // Keeps the first non-null fragment in the manager's list; the cast throws
        // ClassCastException if that fragment is not a NewsListFragment.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            first = first == null ? (NewsListFragment) fragment : first;
        }
        // Copied into a final local so the lambdas below can use it.
        NewsListFragment tab = first;
        // The first page has ten items, numbered from 1 in their titles.
        TestServer.await(() -> tab.dataAdapter.getCount() == 10);
        assertEquals("热点问答", ((TextView) tabs.findViewById(R.id.title_titlebar_tv)).getText().toString());
        assertEquals("住房公积金热点问答（1）", tab.dataAdapter.getItem(0).getTitle());

        // Load-more fetches the next page, which adds five items: 10 + 5 = 15.
        tab.getView().findViewById(R.id.load_more_rl).performClick();
        TestServer.await(() -> tab.dataAdapter.getCount() == 15);
        assertEquals("住房公积金热点问答（15）", tab.dataAdapter.getItem(14).getTitle());
        // a row opens its news in the web screen
        ((ListView) tab.getView().findViewById(R.id.data_lv)).performItemClick(null, 14, 14);
        WebBean news = web(shadowOf(tabs).getNextStartedActivity());
        assertEquals("2715", news.getItemId());
        assertEquals("住房公积金热点问答（15）", news.getTitle());

        // Refreshing drops the later pages and reloads the first, so the count returns to ten.
        tab.refresh();
        TestServer.await(() -> tab.dataAdapter.getCount() == 10);
    }
}
