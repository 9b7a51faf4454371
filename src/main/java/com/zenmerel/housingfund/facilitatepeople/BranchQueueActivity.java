/*
 * Shows a server-supplied list of branch points beside a map and centres the map on a marker for
 * one branch. onCreate binds the views, starts the MapView with the saved state and wires the list
 * and the pull handler. onStart and the pull-down gesture both run headRefresh, which issues one
 * request. On success the adapter's rows are replaced and the first branch is drawn on the map. A
 * later row tap replaces that marker.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.adapter.LatticePointAdapter;
import com.zenmerel.housingfund.facilitatepeople.bean.SubbranceBean;
import com.zenmerel.housingfund.utils.AMapUtil;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.PullMode;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网点排队信息
 */
public class BranchQueueActivity extends BaseActivity {

    private PullMode pullMode = PullMode.HEADER;
    /**
     * Set back to 1 by headRefresh before each full reload.
     */
    public int currentPageNum = 1;
    /**
     * Cleared at the end of every completed list request, whatever its outcome.
     */
    private AtomicBoolean isGetListRunning = new AtomicBoolean(false);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lattice_point);
        ButterKnife.bind(this);
        // initMap and initViews must follow ButterKnife.bind, because they use the bound map,
        // dataLV and refreshFL fields.
        initMap(savedInstanceState);
        initViews();
    }

    /**
     * MapView.onCreate receives the saved state before getMap is used. The camera starts at a
     * fixed coordinate at zoom 15.
     */
    private void initMap(@Nullable Bundle savedInstanceState) {
        map.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = map.getMap();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.915143, 116.403963), 15));
        }
    }

    /**
     * Branch coordinates arrive as strings and are parsed only when Tools.isDouble accepts both.
     * For example, latitude "30.5" and longitude "114.3" give LatLonPoint(30.5, 114.3): old
     * markers are cleared, one titled marker is added, and the camera jumps there at zoom 15. A
     * null branch or an unparsable value leaves the map untouched.
     */
    private void reFreshMarkers(SubbranceBean.DataBean branch) {
        if (branch != null) {
            String lat = branch.getLatitude();
            String lng = branch.getLongitude();
            if (Tools.isDouble(lat) && Tools.isDouble(lng)) {
                branchPoint = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
                // Clearing before adding leaves at most one branch marker on the map.
                aMap.clear();
                if (branchPoint != null) {
                    LatLng latLng = AMapUtil.convertToLatLng(branchPoint);
                    if (latLng != null) {
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(latLng);
                        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_places_selected));
                        markerOption.title(branch.getName());
                        aMap.addMarker(markerOption);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 15));
                    }
                }
            }
        }
    }

    private LatLonPoint branchPoint;
    private AMap aMap;
    @BindView(R.id.map)
    MapView map;

    /**
     * onResume, onPause, onSaveInstanceState and onDestroy each pass through to the MapView so the
     * map follows the activity's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @BindView(R.id.data_lv)
    ListView dataLV;
    public LatticePointAdapter dataAdapter;

    private void initViews() {
        dataAdapter = new LatticePointAdapter(this);
        dataLV.setAdapter(dataAdapter);
        dataLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the tapped row's branch by position in the adapter, and that branch
                // becomes the only marker.
                SubbranceBean.DataBean infoBean = dataAdapter.getItem(position);
                reFreshMarkers(infoBean);
            }
        });
        initRefreList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, not only on first creation, so the list is reloaded
        // each time the activity becomes visible.
        headRefresh();
    }

    private void headRefresh() {
        pullMode = PullMode.HEADER;
        currentPageNum = 1;
        refreshList();
    }

    private void footRefresh() {
        pullMode = PullMode.FOOTER;
        refreshList();
    }

    @Override
    public void refresh() {
        super.refresh();
        headRefresh();
    }

    /**
     * Pulling down runs headRefresh. checkCanDoLoadMore returns false, so the footer gesture never
     * starts a load.
     */
    public void initRefreList() {
        refreshFL.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                headRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The default check is run against dataLV instead of the frame's content view, so
                // pull-down starts only when the list cannot scroll further up.
                return super.checkCanDoRefresh(frame, dataLV, header);
            }
        });

        // A resistance of 1.7 slows the drag. A pull of 1.2 header heights is needed to trigger a
        // refresh. The header closes over 1000 ms, the refresh fires on release rather than during
        // the pull, and the header stays shown while loading.
        refreshFL.setResistance(1.7f);
        refreshFL.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshFL.setDurationToClose(1000);
        refreshFL.setPullToRefresh(false);
        refreshFL.setKeepHeaderWhenRefresh(true);
    }

    /**
     * Requests GET_SUBBRANCH with a default CommonParameter. The server's success field must equal
     * the string "0" for the rows to be applied. Any other value shows the server message, and a
     * failed transport shows the status note. Both failure cases leave the adapter as it was.
     */
    private void refreshList() {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<SubbranceBean>() {

            @Override
            public void onComplete(SubbranceBean subbranceBean, NetUtils.NetRequestStatus netRequestStatus) {
                cancelLoadingDialog();
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(subbranceBean.getSuccess())) {
                        List<SubbranceBean.DataBean> mData = subbranceBean.getData();
                        // The new rows are shown, then item 0 is placed on the map. An empty reply
                        // keeps the previous marker.
                        dataAdapter.updateData(mData, true);
                        if (mData != null && !mData.isEmpty()) {
                            reFreshMarkers(mData.get(0));
                        }
                    } else {
                        tip(subbranceBean.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // These steps run on every outcome: the pull header closes, the running flag
                // clears, and the view is chosen from the adapter's current size.
                refreshFL.refreshComplete();
                isGetListRunning.set(false);
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                return new CommonParameter();
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_SUBBRANCH;
            }
        });
    }

    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.refresh_fl)
    PtrClassicFrameLayout refreshFL;

    /**
     * Shows the content layout when the adapter has rows and the base no-data view otherwise. A
     * failed load that leaves old rows keeps them visible.
     */
    private void checkAndDisplayErrorPage() {
        content.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
