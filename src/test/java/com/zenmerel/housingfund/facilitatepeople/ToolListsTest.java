/*
 * Checks three tool screens for a logged-in user against the test server: the rate query's two
 * tabs, the branch list with its map markers, and the contract-building list with its district
 * tags and name filter. Each test builds its screen, waits for server data to fill the adapters,
 * then acts and reads back the adapters, the map or the started intent.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cunoraz.tagview.TagView;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.facilitatepeople.bean.SubbranceBean;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rate tabs, branch map and contract buildings against the stand-in server, as a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ToolListsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Logging off first gives each test the same starting state before it logs in as the first
        // user.
        UserInfoManger.logOff();
        TestServer.loginAs("13800138000");
    }

    @Test
    public void bothRateTabsShowTheirRates() throws Exception {
        RateQueryActivity activity = Robolectric.buildActivity(RateQueryActivity.class).setup().get();
        List<ListAdapter> pages = new ArrayList<>();
        // Waits for both rate pages to be attached, since the pager may add them after setup.
        TestServer.await(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Takes each page's data_lv adapter. The order follows getFragments, so the check
            // below accepts the two rates in either order.
            pages.add(((ListView) page.getView().findViewById(R.id.data_lv)).getAdapter());
        }
        TestServer.await(() -> pages.get(0).getCount() > 0 && pages.get(1).getCount() > 0);
        List<String> rates = new ArrayList<>();
        for (ListAdapter page : pages) {
            // The second-to-last row of each page holds the rate that is compared.
            rates.add(((AccountPersonalInfoBean.DataBean) page.getItem(page.getCount() - 2)).getFieldContent());
        }
        assertEquals(true, rates.contains("3.10%"));
        assertEquals(true, rates.contains("4.90%"));

        // Tapping the commercial-loan header moves the pager to page 1.
        activity.findViewById(R.id.commercial_loan_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.request_materiel_vp)).getCurrentItem());
    }

    @Test
    public void tappingABranchMovesTheMarkerToIt() throws Exception {
        BranchQueueActivity activity = Robolectric.buildActivity(BranchQueueActivity.class).setup().get();
        // Four branches load, and before any tap the map's first marker carries the first branch's
        // name.
        TestServer.await(() -> activity.dataAdapter.getCount() == 4);
        assertEquals(activity.dataAdapter.getItem(0).getName(), activity.map.getMap().getMapScreenMarkers().get(0).getTitle());

        ListView list = activity.findViewById(R.id.data_lv);
        // Tapping row 2 leaves a single marker, for that branch, with the camera centred on it.
        // Latitude is checked on the camera target and longitude on the marker.
        list.performItemClick(null, 2, 2);
        SubbranceBean.DataBean branch = activity.dataAdapter.getItem(2);
        List<Marker> markers = activity.map.getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(branch.getName(), markers.get(0).getTitle());
        LatLng target = activity.map.getMap().getCameraPosition().target;
        assertEquals(Double.parseDouble(branch.getLatitude()), target.latitude, 1e-9);
        assertEquals(Double.parseDouble(branch.getLongitude()), markers.get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void aDistrictTagAndATypedNameNarrowTheBuildings() throws Exception {
        ContractBuildingActivity activity = Robolectric.buildActivity(ContractBuildingActivity.class).setup().get();
        TagView tags = activity.findViewById(R.id.tag_group);
        // Before any filter there are five district tags and five buildings.
        TestServer.await(() -> tags.getChildCount() == 5 && activity.dataAdapter.getCount() == 5);

        assertEquals("包河区", ((TextView) tags.getChildAt(4)).getText().toString());
        // The fifth tag, 包河区, narrows the list to two buildings. Typing 二期 then leaves one, and
        // the filter applies as the text changes, with no search tap.
        tags.getChildAt(4).performClick();
        assertEquals(2, activity.dataAdapter.getCount());

        ((TextView) activity.findViewById(R.id.building_name_et)).setText("二期");
        assertEquals(1, activity.dataAdapter.getCount());
        assertEquals("滨湖苑二期", activity.dataAdapter.getItem(0).getBuildingName());

        // The search row opens the separate search screen.
        activity.findViewById(R.id.building_search_ll).performClick();
        assertEquals(ContractBuidingSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
