/*
 * Hosts the app's five main screens as child activities inside a TabHost and switches between them
 * from a bottom radio group. On creation the layout is bound, each entry of tags and classes is
 * registered as a tab in array order, and a click on the first radio button selects the first tab.
 * Every time the screen starts, it either quits the process when BaseActivity reports a finish-all
 * request, or opens the login screen if no user is logged in. It also offers a two-button choice
 * dialog that child screens can show and dismiss through the shared chooseDialog field.
 */
package com.zenmerel.housingfund.main;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.accountquery.AccountQueryActivity;
import com.zenmerel.housingfund.businessguide.BusinessGuideActivity;
import com.zenmerel.housingfund.facilitatepeople.FacilitateToolsActivity;
import com.zenmerel.housingfund.login.MobileSmsLoginActivity;
import com.zenmerel.housingfund.personal.PersonalCenterActivity;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

/**
 * 主页面,承载各个标签页
 */
public class MainActivity extends ActivityGroup {
    /**
     * Tab indices passed to setCurrentTab; they rely on initViews adding tabs in the same order as
     * the tags and classes arrays, so reordering the arrays means changing these values too.
     */
    private static final int NEWS_TAB = 0;                         // 新闻资讯,业务指南,账户查询,便民工具,个人中心TAB
    private static final int BUSINESS_GUIDE_TAB = 1;
    private static final int ACCOUNT_QUERY_TAB = 2;
    private static final int FACILITATE_TOOLS_TAB = 3;
    private static final int PERSONAL_CENTER_TAB = 4;

    /**
     * Parallel to classes: index i gives both the tab tag and the activity started for that tab,
     * so both arrays must keep the same length and order.
     */
    private final String[] tags = new String[]{"首页", "业务指南", "账户查询", "便民工具", "个人中心"};//标签名称
    private final Class<?>[] classes = new Class<?>[]{NewsActivity.class, BusinessGuideActivity.class,
            AccountQueryActivity.class, FacilitateToolsActivity.class, PersonalCenterActivity.class};
    @BindView(R.id.main_rg)
    RadioGroup mainRG;
    @BindView(R.id.news_rb)
    RadioButton newsRb;
    @BindView(R.id.business_guide_rb)
    RadioButton businessGuideRb;
    @BindView(R.id.account_query_rb)
    RadioButton accountQueryRb;
    @BindView(R.id.facilitate_tools_rb)
    RadioButton facilitateToolsRb;
    @BindView(R.id.personal_center_rb)
    RadioButton personalCenterRb;
    private TabHost tabHost;
    /**
     * Holds only the most recently created choice dialog; each showChooseDoubleDialog call
     * replaces it, so dismissChooseDialog acts on that latest one.
     */
    public Dialog chooseDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilitate_people_main);
        // Binding must come before initViews, which reads the radio button fields and clicks
        // newsRb.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Fallback for dialog buttons given a null listener: it just closes the current choice dialog.
     */
    public View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissChooseDialog();
        }
    };

    /**
     * 显示双按钮
     *
     * @param content           提示内容
     * @param chooseFirst       选择按钮1文案
     * @param chooseFirstClick  选择按钮1点击监听,null 为默认实现
     * @param chooseSecond      选择按钮2文案
     * @param chooseSecondClick 选择按钮2点击监听,null 为默认实现
     * @param isBack            返回键是否可用
     */
    public void showChooseDoubleDialog(String content, String chooseFirst, View.OnClickListener chooseFirstClick,
                                       String chooseSecond, View.OnClickListener chooseSecondClick, boolean isBack) {
        // Skips the whole dialog when the activity is finishing or destroyed, so no dialog is
        // attached to a window that is going away.
        if (!isOver()) {
            chooseDialog = new Dialog(this, R.style.HintDialog);
            final View dialogChooseView = LayoutInflater.from(this).inflate(R.layout.dialog_for_choose, null);
            chooseDialog.setContentView(dialogChooseView);
            // isBack only controls whether the back key can cancel the dialog; touches outside are
            // always ignored by the setting further down.
            chooseDialog.setCancelable(isBack);
            LinearLayout titleLayout = (LinearLayout) dialogChooseView.findViewById(R.id.layout_title);
            TextView contentTv = (TextView) dialogChooseView.findViewById(R.id.tv_dialog_content);
            LinearLayout buttonsLayout = (LinearLayout) dialogChooseView.findViewById(R.id.layout_buttons);
            LinearLayout buttonSingleLayout = (LinearLayout) dialogChooseView.findViewById(R.id.layout_button_single);
            Button leftBtn = (Button) dialogChooseView.findViewById(R.id.dialog_common_choose_first);
            Button rightBtn = (Button) dialogChooseView.findViewById(R.id.dialog_common_choose_second);
            // The shared layout also holds a title and a single-button row; both are hidden so
            // only the content text and the two buttons appear.
            buttonSingleLayout.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.VISIBLE);
            contentTv.setText(content);
            contentTv.setContentDescription(content);
            leftBtn.setText(chooseFirst);
            leftBtn.setContentDescription(chooseFirst);
            rightBtn.setText(chooseSecond);
            rightBtn.setContentDescription(chooseSecond);
            // A caller-supplied listener replaces the default one entirely, so it does not close
            // the dialog by itself and must call dismissChooseDialog if the dialog should go away.
            if (null != chooseFirstClick) {
                leftBtn.setOnClickListener(chooseFirstClick);
            } else {
                leftBtn.setOnClickListener(onDefaultClickListener);
            }
            if (null != chooseSecondClick) {
                rightBtn.setOnClickListener(chooseSecondClick);
            } else {
                rightBtn.setOnClickListener(onDefaultClickListener);
            }
            chooseDialog.setCanceledOnTouchOutside(false);

            Window window = chooseDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                window.setWindowAnimations(R.style.dialogWindowAnim);
                // Width is three quarters of the screen width in pixels; the height wraps the content.
                layoutParams.width = dm.widthPixels * 3 / 4;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }

            chooseDialog.show();
        }
    }

    /**
     * 隐藏选择弹框
     */
    public void dismissChooseDialog() {
        if (null != chooseDialog && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
    }

    /**
     * Reports whether the activity is finishing or destroyed; isDestroyed is consulted only on SDK
     * 18 and later, so older devices rely on isFinishing alone.
     */
    public boolean isOver() {
        boolean destroyed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            destroyed = isDestroyed();
        }
        return isFinishing() || destroyed;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, so a finish-all flag set elsewhere ends the
        // process here, and a user who is still logged out is sent to login each time.
        if (BaseActivity.isFinishAll()) {
            finish();
            System.exit(0);
        } else {
            if (!UserInfoManger.isLogin()){
                startActivity(new Intent(this, MobileSmsLoginActivity.class));
            }
        }
    }

    private void initViews() {
        tabHost = (TabHost) findViewById(R.id.tab_BinHaiBureau);
        // The local activity manager is needed so the tab contents, given as intents, run as child
        // activities of this group.
        tabHost.setup(this.getLocalActivityManager());
        for (int i = 0; i < tags.length; i++) {
            Intent intent = new Intent(this, classes[i]);
            // Every tab gets a freshly inflated copy of the same indicator view; which tab is
            // visible is driven by the radio group instead.
            tabHost.addTab(tabHost.newTabSpec(tags[i]).setIndicator(getIndicator(0, tags[i])).setContent(intent));
        }
        // Goes through onViewClicked so the first radio button gets checked and the first tab is
        // shown at start.
        newsRb.performClick();
    }

    /**
     * Sets all five buttons explicitly so exactly the clicked one stays checked, whatever state
     * the radio group was in.
     */
    private void changeSelected(int checkedId) {
        newsRb.setChecked(checkedId == R.id.news_rb);
        businessGuideRb.setChecked(checkedId == R.id.business_guide_rb);
        accountQueryRb.setChecked(checkedId == R.id.account_query_rb);
        facilitateToolsRb.setChecked(checkedId == R.id.facilitate_tools_rb);
        personalCenterRb.setChecked(checkedId == R.id.personal_center_rb);
    }

    private View getIndicator(int imgID, String textID) {
        return LayoutInflater.from(this).inflate(R.layout.indicator_tab_home, null);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling the activity is finished and the whole process exits, so
        // pressing back on any tab closes the app.
        super.onBackPressed();
        finish();
        System.exit(0);
    }

    @OnClick({R.id.news_rb, R.id.business_guide_rb, R.id.account_query_rb, R.id.facilitate_tools_rb, R.id.personal_center_rb})
    public void onViewClicked(View view) {
        // Maps each radio button id to its tab index; only the ids listed in the annotation reach
        // here, and the default branch does nothing.
        switch (view.getId()) {
            case R.id.news_rb:
                changeSelected(view.getId());
                tabHost.setCurrentTab(NEWS_TAB);
                break;
            case R.id.business_guide_rb:
                changeSelected(view.getId());
                tabHost.setCurrentTab(BUSINESS_GUIDE_TAB);
                break;
            case R.id.account_query_rb:
                changeSelected(view.getId());
                tabHost.setCurrentTab(ACCOUNT_QUERY_TAB);
                break;
            case R.id.facilitate_tools_rb:
                changeSelected(view.getId());
                tabHost.setCurrentTab(FACILITATE_TOOLS_TAB);
                break;
            case R.id.personal_center_rb:
                changeSelected(view.getId());
                tabHost.setCurrentTab(PERSONAL_CENTER_TAB);
                break;
            default:
                break;
        }
    }
}
