/*
 * Checks MainActivity's start-up routing, its five tabs and the radio buttons that switch them,
 * and the one- and two-button choice dialogs, under Robolectric with a TestServer started and the
 * user logged off before each test. Without a login MainActivity starts the login screen; after
 * TestServer.loginAs it starts nothing and hosts one tab per screen, each tab looked up by its tag
 * through ShadowTabHost. The dialogs are found through ShadowDialog and their buttons are clicked
 * to check the listener and closing behaviour.
 */
package com.zenmerel.housingfund.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.accountquery.AccountQueryActivity;
import com.zenmerel.housingfund.businessguide.BusinessGuideActivity;
import com.zenmerel.housingfund.facilitatepeople.FacilitateToolsActivity;
import com.zenmerel.housingfund.login.MobileSmsLoginActivity;
import com.zenmerel.housingfund.personal.PersonalCenterActivity;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        UserInfoManger.logOff();
    }

    @Test
    public void withoutUserOpensLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no login, the first Intent MainActivity starts is for MobileSmsLoginActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MobileSmsLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsFiveTabsAndRadioButtonsSwitchThem() throws Exception {
        TestServer.loginAs("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Null means a logged-in start opens no other screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        TabHost tabHost = main.findViewById(R.id.tab_BinHaiBureau);
        String[] tags = {"首页", "业务指南", "账户查询", "便民工具", "个人中心"};
        Class<?>[] screens = {NewsActivity.class, BusinessGuideActivity.class, AccountQueryActivity.class,
                FacilitateToolsActivity.class, PersonalCenterActivity.class};
        for (int i = 0; i < tags.length; i++) {
            // The tab spec and its content Intent are reached through Robolectric shadows, since
            // TabHost does not expose a tab's content Intent.
            TabHost.TabSpec spec = ((ShadowTabHost) Shadow.extract(tabHost)).getSpecByTag(tags[i]);
            Intent content = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
            assertEquals(screens[i].getName(), content.getComponent().getClassName());
        }
        // The home tab is current right after start-up.
        assertEquals("首页", tabHost.getCurrentTabTag());
        RadioGroup group = main.findViewById(R.id.main_rg);
        // Ordered from the second tab round to the home tab, so each click changes the current
        // tab; button i maps to tag (i + 1) % 5, e.g. i = 0 gives the business-guide tag and i = 4
        // gives 5 % 5 = 0, the home tag.
        int[] buttons = {R.id.business_guide_rb, R.id.account_query_rb, R.id.facilitate_tools_rb,
                R.id.personal_center_rb, R.id.news_rb};
        for (int i = 0; i < buttons.length; i++) {
            RadioButton button = main.findViewById(buttons[i]);
            String tag = tags[(i + 1) % tags.length];
            assertEquals(tag, button.getText().toString());
            button.performClick();
            // Idling the main looper runs any work the click posted, so the tab switch has
            // happened before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tag, tabHost.getCurrentTabTag());
            assertEquals(buttons[i], group.getCheckedRadioButtonId());
        }
    }

    @Test
    public void choiceDialogsShowTheirButtonsAndNullListenerCloses() throws Exception {
        TestServer.loginAs("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the anonymous listener set the flag, since captured locals must
        // be effectively final.
        final boolean[] confirmed = {false};
        main.showChooseDoubleDialog("确定退出登录？", "取消", null, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed[0] = true;
            }
        }, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button first = dialog.findViewById(R.id.dialog_common_choose_first);
        Button second = dialog.findViewById(R.id.dialog_common_choose_second);
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals("取消", first.getText().toString());
        assertEquals("确定", second.getText().toString());
        assertTrue(first.isShown() && second.isShown());
        // With two buttons shown, the single-button layout stays hidden.
        assertFalse(dialog.findViewById(R.id.layout_button_single).isShown());
        second.performClick();
        // The second button runs its listener, and the dialog stays open afterwards.
        assertTrue(confirmed[0] && dialog.isShowing());
        first.performClick();
        // The first button was given a null listener, and clicking it closes the dialog.
        assertFalse(dialog.isShowing());

        // the single-button dialog of the other screens
        BaseActivity screen = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        screen.showChooseSingleDialog("验证码已发送", "知道了", null, true);
        Dialog single = ShadowDialog.getLatestDialog();
        Button ok = single.findViewById(R.id.found_dialog_choose_single);
        assertEquals("知道了", ok.getText().toString());
        // The two-button layout is hidden, and the single button with a null listener closes the
        // dialog.
        assertFalse(single.findViewById(R.id.layout_buttons).isShown());
        ok.performClick();
        assertFalse(single.isShowing());
    }
}
