package com.zenmerel.housingfund.businessguide;

import android.content.Intent;
import android.view.View;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BusinessGuideScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Reads the title from the adapter's data item rather than from the row view.
     */
    private static String title(BusinessGuideListActivity screen, int position) {
        return screen.dataAdapter.getItem(position).getTitle();
    }

    @Test
    public void guideTabOpensTheListWhichPagesOnOncePerPage() throws Exception {
        BusinessGuideActivity tab = Robolectric.buildActivity(BusinessGuideActivity.class).setup().get();
        TestServer.await(() -> tab.businessGv.getCount() > 0);
        assertEquals("业务指南", tab.businessAdapter.getItem(0).getModulename());
        Intent started = TestServer.tapEntry(tab, tab.businessGv, "业务指南");
        assertEquals("housingfund://com.zenmerel.housingfund/jumpPage/BusinessGuideListActivity", started.getDataString());

        BusinessGuideListActivity screen = Robolectric.buildActivity(BusinessGuideListActivity.class, started).setup().get();
        TestServer.await(() -> screen.dataAdapter.getCount() > 0);
        assertEquals(10, screen.dataLV.getCount());
        assertEquals("单位住房公积金缴存登记", title(screen, 0));
        assertEquals(View.VISIBLE, screen.refreshFL.getVisibility());

        // two quick taps while page 2 is loading load it once
        screen.findViewById(R.id.load_more_rl).performClick();
        TestServer.start(); // re-enables ButterKnife's click debounce, as the next frame would
        screen.findViewById(R.id.load_more_rl).performClick();
        TestServer.await(() -> screen.dataAdapter.getCount() > 10);
        // Thirteen items mean page 2's three were added exactly once; a doubled load would give
        // 16.
        assertEquals(13, screen.dataAdapter.getCount());
        assertEquals(3, screen.currentPageNum);
        assertEquals("提前还款", title(screen, 10));
        assertEquals("异地转移接续", title(screen, 12));

        // past the last page the counter stays, so the next tap asks for the same page again
        screen.findViewById(R.id.load_more_rl).performClick();
        // The loading dialog closing shows that the request past the end has finished.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(13, screen.dataAdapter.getCount());
        assertEquals(3, screen.currentPageNum);

        screen.refresh();
        TestServer.await(() -> screen.dataAdapter.getCount() == 10);
        // Refresh replaces the thirteen items with page 1's ten and sets the counter to the next
        // page, 2.
        assertEquals(2, screen.currentPageNum);
        assertEquals("单位住房公积金缴存登记", title(screen, 0));
    }
}
