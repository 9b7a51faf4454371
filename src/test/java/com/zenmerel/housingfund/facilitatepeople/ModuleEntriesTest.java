package com.zenmerel.housingfund.facilitatepeople;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The tools tab's module entries (parentid 4) open the form-download screens through their AppPage routes. */
@RunWith(RobolectricTestRunner.class)
public class ModuleEntriesTest {

    private FacilitateToolsActivity tools;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserInfoManger.logOff();
        tools = Robolectric.buildActivity(FacilitateToolsActivity.class).setup().get();
        grid = tools.findViewById(R.id.business_gv);
        TestServer.await(() -> grid.getAdapter().getCount() >= 8);
    }

    /** Taps the entry named so and returns the intent it starts, resolved to its activity. */
    private Intent open(String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((CenterEntryBean.DataBean) grid.getAdapter().getItem(i)).getModulename())) {
                grid.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(tools).getNextStartedActivity();
        assertNotNull(name, intent);
        ResolveInfo info = tools.getPackageManager().resolveActivity(intent, 0);
        return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void formDownloadScreenAndItsDetailOpenFromTheEntries() throws Exception {
        Intent list = open("表格下载");
        assertEquals(TableDownloadActivity.class.getName(), list.getComponent().getClassName());
        TableDownloadActivity download = Robolectric.buildActivity(TableDownloadActivity.class, list).setup().get();
        download.findViewById(R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) download.findViewById(R.id.request_materiel_vp)).getCurrentItem());

        Intent detail = open("表格样例");
        assertEquals(TableDownloadDetailActivity.class.getName(), detail.getComponent().getClassName());
        TableDownloadDetailActivity screen = Robolectric.buildActivity(TableDownloadDetailActivity.class, detail).setup().get();
        assertNotNull(screen.findViewById(R.id.instance_download_bt));

        Intent image = open("表格图片");
        assertEquals(TableImageActivity.class.getName(), image.getComponent().getClassName());
        TableImageActivity imageScreen = Robolectric.buildActivity(TableImageActivity.class, image).setup().get();
        assertNotNull(imageScreen.imageHead);
    }
}
