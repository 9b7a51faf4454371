/*
 * Lists buildings for contract signing, filtered by district tags and a name fragment. onStart and
 * refresh first request the user's district codes and rebuild the tag row with a leading "全部" tag.
 * When that reply arrives, on any outcome, the building list is requested. The building reply is
 * grouped by district name, and each tag tap or name edit recomputes the shown rows. Each tag's
 * check state is its background, compared by identity with checkDrawable and unCheckDrawable.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.facilitatepeople.adapter.ContractBuildingAdapter;
import com.zenmerel.housingfund.facilitatepeople.bean.ContractBuildingBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.constant.URLConstant;
import com.zenmerel.housingfund.utils.info.UserInfoManger;
import com.zenmerel.housingfund.utils.net.NetExcutor;
import com.zenmerel.housingfund.utils.net.listener.SafeNetUIListener;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;
import com.cunoraz.tagview.Tag;
import com.cunoraz.tagview.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/***
 * 合同会签楼盘信息
 */
public class ContractBuildingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_building);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Maps a tag text to its buildings. "全部" holds the whole reply list, and each district name
     * holds the buildings whose xzq code resolves to it. The map is rebuilt on each successful
     * building reply.
     */
    HashMap<String, List<ContractBuildingBean.DataBean>> buildingsByDistrict = new HashMap<>();//数据分类
    @BindView(R.id.tag_group)
    TagView tagGroup;

    @BindView(R.id.data_lv)
    ListView dataLV;

    public ContractBuildingAdapter dataAdapter;

    @BindView(R.id.building_name_et)
    EditText buildingNameEt;

    /**
     * Loaded once in initViews. A tag counts as checked only when its background is this exact
     * object, so newly loaded drawables would never match.
     */
    Drawable checkDrawable;
    Drawable unCheckDrawable;

    private void initViews() {
        checkDrawable = getResources().getDrawable(R.color.blue_text);
        unCheckDrawable = getResources().getDrawable(R.color.gray_hint);
        dataAdapter = new ContractBuildingAdapter(this);
        dataLV.setAdapter(dataAdapter);
        // Each edit of the name field re-filters against the current tag states.
        buildingNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                displaySelected();
            }
        });
        tagGroup.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // A tag whose background is unCheckDrawable becomes checked. Any other background,
                // including checkDrawable, becomes unchecked.
                boolean isCheck = false;
                if (tag.background == unCheckDrawable) {
                    tag.background = checkDrawable;
                    isCheck = true;
                } else {
                    tag.background = unCheckDrawable;
                    isCheck = false;
                }
                // Keeps "全部" exclusive: checking tag 0 unchecks all others, and checking any other
                // tag unchecks tag 0. Unchecking changes no other tag, so every tag can end up
                // unchecked, which gives an empty list. Example: with 全部 checked, tapping the tag
                // at position 2 checks it and unchecks 全部, leaving only that district's buildings.
                if (position == 0) {
                    if (isCheck) {
                        List<Tag> list = tagGroup.getTags();
                        if (list != null && !list.isEmpty()) {
                            int size = list.size();
                            for (int i = 1; i < size; i++) {
                                Tag tagV = list.get(i);
                                if (tagV != null) {
                                    tagV.background = unCheckDrawable;
                                }
                            }
                        }
                    }
                } else {
                    if (isCheck) {
                        tagGroup.getTags().get(0).background = unCheckDrawable;
                    }
                }
                // The changed tags are passed back through addTags before the filter runs.
                tagGroup.addTags(tagGroup.getTags());
                displaySelected();
            }
        });
    }

    /**
     * Collects the texts of checked tags, appends each one's list from buildingsByDistrict, and
     * keeps the rows whose name contains the typed text. Tag texts with no entry add nothing.
     * Districts come out in HashSet order. An empty field keeps every non-empty name because
     * contains("") is true. Rows with empty names are always dropped.
     */
    private void displaySelected() {
        Set<String> selectKey = new HashSet<>();
        List<Tag> tags = tagGroup.getTags();
        if (tags != null && !tags.isEmpty()) {
            for (Tag tag : tags) {
                if (tag.background == checkDrawable) {
                    selectKey.add(tag.text);
                }
            }
        }
        List<ContractBuildingBean.DataBean> selectedBuildings = new ArrayList<>();
        for (String key : selectKey) {
            List<ContractBuildingBean.DataBean> districtBuildings = buildingsByDistrict.get(key);
            if (districtBuildings != null) {
                selectedBuildings.addAll(districtBuildings);
            }
        }
        String selectName = buildingNameEt.getText().toString();
        List<ContractBuildingBean.DataBean> matchedBuildings =new ArrayList<>();
        for(ContractBuildingBean.DataBean dataBean: selectedBuildings){
            String name=dataBean.getBuildingName();
            if(!TextUtils.isEmpty(name) && name.contains(selectName)){
                matchedBuildings.add(dataBean);
            }
        }
        dataAdapter.updateData(matchedBuildings,true);
    }

    /**
     * The district request runs first so that codes can be resolved to names before the buildings
     * are grouped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getXZQInfo(UserInfoManger.getPhone());
    }

    @Override
    public void refresh() {
        super.refresh();
        getXZQInfo(UserInfoManger.getPhone());
    }

    private Map<String, String> districtNames = new HashMap<>();//类型数据

    /**
     * Returns the id itself when it is empty, when districtNames is empty or when the code is
     * unknown. Example: an unmapped code "A1" returns "A1" and so becomes its own group key.
     */
    public String getNameById(String id) {
        if (!TextUtils.isEmpty(id) && !districtNames.isEmpty()) {
            String name = districtNames.get(id);
            if (!TextUtils.isEmpty(name)) {
                return name;
            } else {
                return id;
            }
        } else {
            return id;
        }
    }

    /**
     * submitNetParams shows the loading dialog, and onComplete cancels it after any outcome.
     */
    private void refreshList() {

        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<ContractBuildingBean>() {
            @Override
            public void onComplete(ContractBuildingBean t, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(t.getSuccess())) {
                        List<ContractBuildingBean.DataBean> mData = t.getData();
                        // The whole reply is shown unfiltered at first. The tag and name filter
                        // applies only from the next displaySelected call.
                        dataAdapter.updateData(mData, true);
                        // Cleared on every successful reply, even an empty one, so groups from the
                        // last load do not carry over.
                        buildingsByDistrict.clear();
                        if (mData != null && !mData.isEmpty()) {
                            buildingsByDistrict.put("全部", mData);
                            for (ContractBuildingBean.DataBean dataBean : mData) {
                                // With districtNames {A1→East}, a row with xzq A1 goes under East
                                // and a row with unmapped B2 goes under B2. A row with an empty or
                                // null code joins no district group but stays under 全部.
                                String districtName = getNameById(dataBean.getXzq());
                                if (!TextUtils.isEmpty(districtName)) {
                                    List<ContractBuildingBean.DataBean> list = buildingsByDistrict.get(districtName);
                                    if (list != null) {
                                        list.add(dataBean);
                                    } else {
                                        list = new ArrayList<>();
                                        list.add(dataBean);
                                        buildingsByDistrict.put(districtName, list);
                                    }
                                }
                            }
                        }
                    } else {
                        tip(t.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                // Chooses the list or the no-data view from the adapter on every outcome.
                checkAndDisplayErrorPage();
                cancelLoadingDialog();
            }

            @Override
            public Object submitNetParams() {
                showLoadingDialog();
                return new CommonParameter();
            }

            @Override
            public String createUrl() {
                return URLConstant.GET_BUILDINGS_DETAIL;
            }
        });
    }

    /**
     * Requests PERSONAL_INFO with cxcode "xzq". On success each field name is mapped to its
     * content in districtNames. refreshList is called at the end of every outcome, so the two
     * requests always run in this order.
     */
    private void getXZQInfo(String phone) {
        NetExcutor.executorCommonRequest(this, new SafeNetUIListener<AccountPersonalInfoBean>() {
            @Override
            public void onComplete(AccountPersonalInfoBean t, NetUtils.NetRequestStatus netRequestStatus) {
                if (NetUtils.NetRequestStatus.SUCCESS == netRequestStatus) {
                    if ("0".equals(t.getSuccess())) {
                        List<AccountPersonalInfoBean.DataBean> mData = t.getData();
                        if (mData != null && !mData.isEmpty()) {
                            // Tags are replaced only when the reply has rows. An empty or failed
                            // reply keeps the previous tags and their states.
                            tagGroup.removeAll();
                            Tag tag = new Tag("全部");
                            tag.background = checkDrawable;
                            tag.tagTextColor = getResources().getColor(R.color.white_text);
                            tag.tagTextSize = 16;
                            tagGroup.addTag(tag);
                            for (AccountPersonalInfoBean.DataBean dataBean : mData) {
                                // districtNames is added to but never cleared, so codes from
                                // earlier replies stay resolvable.
                                districtNames.put(dataBean.getFieldName(), dataBean.getFieldContent());
                                tag = new Tag(dataBean.getFieldContent());
                                tag.background = unCheckDrawable;
                                tag.tagTextColor = getResources().getColor(R.color.white_text);
                                tag.tagTextSize = 16;
                                tagGroup.addTag(tag);
                            }
                        }
                    } else {
                        tip(t.getMessage());
                    }
                } else {
                    tip(netRequestStatus.getNote());
                }
                refreshList();
            }

            @Override
            public Object submitNetParams() {
                // With an empty phone no parameter object is built, and null is returned.
                CommonParameter params = null;
                if (!TextUtils.isEmpty(phone)) {
                    params = new CommonParameter();
                    params.setMobile(phone);
                    params.setCxcode("xzq");
                }
                return params;
            }

            @Override
            public String createUrl() {
                return URLConstant.PERSONAL_INFO;
            }
        });
    }

    /**
     * Hides dataLV and shows the base no-data view while the adapter is empty.
     */
    private void checkAndDisplayErrorPage() {
        dataLV.setVisibility(dataAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        setNoDataVisible(dataAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens ContractBuidingSearchActivity without any extras.
     */
    @OnClick(R.id.building_search_ll)
    public void onViewClicked() {
        startActivity(new Intent(this,ContractBuidingSearchActivity.class));
    }
}
