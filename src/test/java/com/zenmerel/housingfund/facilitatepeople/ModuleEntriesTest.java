/*
 * Opens the tools tab with no login, waits for its grid to show at least eight entries, and taps
 * entries by name through TestServer.tapEntry, which returns the intent the tab starts. From those
 * intents the test builds the form-download screen with its three tab fragments, the sample-detail
 * screen and the image screen. MediaStoreImages replaces MediaStore.Images.Media.insertImage in
 * the download test and records each path it receives, so the gallery step can be checked against
 * the file on disk.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.news.fragment.NewsListFragment;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.xiaopan.sketch.cache.DiskCache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tools tab's module entries (parentid 4) open the form-download screens through their AppPage routes;
 * the form lists and the sample download come from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleEntriesTest {

    /**
     * Both are rebuilt in setUp before each test; grid is the tab's entry grid.
     */
    private FacilitateToolsActivity tools;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserInfoManger.logOff();
        tools = Robolectric.buildActivity(FacilitateToolsActivity.class).setup().get();
        grid = tools.findViewById(R.id.business_gv);
        // The entries come from the server, so at least eight must be present before any is
        // tapped.
        TestServer.await(() -> grid.getAdapter().getCount() >= 8);
    }

    private Intent open(String name) throws Exception {
        return TestServer.tapEntry(tools, grid, name);
    }

    /** The device's media store, which records what it is given: the framework's own decodes in native code. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        /**
         * Image paths in the order insertImage received them.
         */
        static final List<String> inserted = new ArrayList<>();

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted.add(imagePath);
            // Numbers the returned URI by how many inserts there have been, so the first insert
            // returns .../media/1.
            return "content://media/external/images/media/" + inserted.size();
        }
    }

    @Test
    @Config(shadows = MediaStoreImages.class)
    public void formDownloadScreenAndItsDetailOpenFromTheEntries() throws Exception {
        Intent list = open("表格下载");
        assertEquals(TableDownloadActivity.class.getName(), list.getComponent().getClassName());
        TableDownloadActivity download = Robolectric.buildActivity(TableDownloadActivity.class, list).setup().get();
        // button3 selects the third tab, pager index 2.
        download.findViewById(R.id.button3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) download.findViewById(R.id.request_materiel_vp)).getCurrentItem());

        // each tab lists its own category's forms; the personal tab pages on with its load-more row
        NewsListFragment[] tabs = new NewsListFragment[3];
        for (int i = 0; i < 3; i++) {
            // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>,
            // which is how each tab's fragment is found.
            tabs[i] = (NewsListFragment) download.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.request_materiel_vp + ":" + i);
        }
        // The personal tab's first page holds ten forms and the other tabs hold three each. The
        // personal tab's load-more then adds two, giving twelve.
        TestServer.await(() -> tabs[0].dataAdapter.getCount() == 10 && tabs[1].dataAdapter.getCount() == 3
                && tabs[2].dataAdapter.getCount() == 3);
        assertEquals("住房公积金个人缴存登记表", tabs[0].dataAdapter.getItem(0).getTitle());
        assertEquals("单位缴存登记表", tabs[1].dataAdapter.getItem(0).getTitle());
        assertEquals("个人住房贷款申请表", tabs[2].dataAdapter.getItem(0).getTitle());
        tabs[0].getView().findViewById(R.id.load_more_rl).performClick();
        TestServer.await(() -> tabs[0].dataAdapter.getCount() == 12);
        assertEquals("提取授权委托书", tabs[0].dataAdapter.getItem(11).getTitle());

        // a screen left before its next page arrives takes it in without its views
        ActivityController<TableDownloadActivity> left = Robolectric.buildActivity(TableDownloadActivity.class, list).setup();
        NewsListFragment gone = (NewsListFragment) left.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.request_materiel_vp + ":0");
        TestServer.await(() -> gone.dataAdapter.getCount() == 10);
        gone.getView().findViewById(R.id.load_more_rl).performClick();
        // Tears the screen down while page 2 is still in flight. The wait below passes only if the
        // late response still reaches the fragment's adapter after onDestroy.
        left.pause().stop().destroy();
        TestServer.await(() -> gone.dataAdapter.getCount() == 12);

        Intent detail = open("表格样例");
        assertEquals(TableDownloadDetailActivity.class.getName(), detail.getComponent().getClassName());
        TableDownloadDetailActivity screen = Robolectric.buildActivity(TableDownloadDetailActivity.class, detail).setup().get();

        // the sample download saves the served file into Sketch's disk cache and tips; a missing one fails
        String sample = System.getProperty("housingfund.sample");
        // The cache file for the sample's key. Deleting it first means the byte comparison can
        // pass only after a fresh download.
        File saved = new DiskCache(screen).fileOf(sample);
        saved.delete();
        screen.findViewById(R.id.instance_download_bt).performClick();
        TestServer.await(() -> "已保存到本地".equals(ShadowToast.getTextOfLatestToast()));
        // Byte-for-byte comparison with the file the server serves from stubs/server/data/files.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/form-sample.png")),
                Files.readAllBytes(saved.toPath()));
        // and the cached file is saved to the gallery
        File[] gallery = new File(Environment.getExternalStorageDirectory(), "cttripImage").listFiles();
        // Exactly one image was written to cttripImage, and its path is the only one insertImage
        // received.
        assertEquals(1, gallery.length);
        assertEquals(Collections.singletonList(gallery[0].getAbsolutePath()), MediaStoreImages.inserted);
        // The finally block restores the property even if the wait fails, so later steps use the
        // original sample name.
        try {
            // Points the download at a file name the server has no file for. Draining the main
            // looper before the tap lets this second click through ButterKnife's debounce.
            System.setProperty("housingfund.sample", sample.replace("form-sample", "missing"));
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.instance_download_bt).performClick();
            TestServer.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("housingfund.sample", sample);
        }

        Intent image = open("表格图片");
        assertEquals(TableImageActivity.class.getName(), image.getComponent().getClassName());
        TableImageActivity imageScreen = Robolectric.buildActivity(TableImageActivity.class, image).setup().get();
        // Checks only that the image view was bound.
        assertNotNull(imageScreen.imageHead);
    }
}
