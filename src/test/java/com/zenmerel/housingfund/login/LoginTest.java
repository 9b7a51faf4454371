/*
 * Drives the SMS login, registration and password-reset screens under Robolectric against a
 * FundServer started before each test. Each test types into EditTexts, clicks a button, then waits
 * for the toast or login state that the server's answer produces. requestCode links the screens to
 * the server: it presses the screen's own send-code button, waits for the "code sent" toast, then
 * reads back the code the server recorded for that phone, so every later step types a code the
 * server accepts. setUp also logs off, so any login comes from the test itself.
 */
package com.zenmerel.housingfund.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.personal.ChangePasswordActivity;
import com.zenmerel.housingfund.personal.PersonalInfoActivity;
import com.zenmerel.housingfund.utils.PreferencesUtil;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fundserver.FundServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Reassigned in setUp, so it always refers to the server of the running test; assertions read
     * its SMS codes and user records through it.
     */
    private FundServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Login state is reached only through UserInfoManger's static methods, so logging off here
        // makes every test begin with isLogin false.
        UserInfoManger.logOff();
    }

    /**
     * Casts to EditText, so an id of any other view type throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks a view and waits for the toast that answers it. */
    private static void clickForToast(Activity screen, int id, String toast) throws Exception {
        screen.findViewById(id).performClick();
        // Comparing from the expected string's side means a null latest toast (none shown yet)
        // just keeps the wait going instead of throwing.
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks the server for a code through the screen's own button and returns the code it printed. */
    private String requestCode(Activity screen, String phone) throws Exception {
        type(screen, R.id.phone_et, phone);
        // The "code sent" toast is awaited before reading the code, so the server has already
        // stored it for this phone.
        clickForToast(screen, R.id.get_sms_code_tv, "验证码已发送");
        return server.lastSmsCode(phone);
    }

    @Test
    public void smsLoginWithPrintedCodeLogsInAndNextStartShowsLastPhone() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        MobileSmsLoginActivity screen = Robolectric.buildActivity(MobileSmsLoginActivity.class).setup().get();
        // requestCode runs first, filling the phone field and returning the code that is then
        // typed into the code field.
        type(screen, R.id.sms_code_et, requestCode(screen, "13800138000"));
        screen.findViewById(R.id.login_bt).performClick();
        // Login finishes asynchronously, so the checks below wait until UserInfoManger reports a
        // logged-in user.
        TestServer.await(UserInfoManger::isLogin);
        assertTrue(screen.isFinishing());
        assertEquals("张三", UserInfoManger.getRealName());
        assertEquals("100200300", UserInfoManger.getFundAccount());
        // A non-empty authorization value in SharedPreferences is what survives the simulated
        // restart below.
        assertFalse(PreferencesUtil.getSharedStringData(UserInfoManger.AUTHORIZATION).isEmpty());

        // a second start: nothing in memory, the application class restores the stored state
        UserInfoManger.clearUserInfo();
        // The in-memory user info is cleared first, so the phone shown by the new screen can only
        // come from what onCreate restores from storage.
        RuntimeEnvironment.getApplication().onCreate();
        MobileSmsLoginActivity again = Robolectric.buildActivity(MobileSmsLoginActivity.class).setup().get();
        assertEquals("13800138000", ((EditText) again.findViewById(R.id.phone_et)).getText().toString());
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        MobileSmsLoginActivity screen = Robolectric.buildActivity(MobileSmsLoginActivity.class).setup().get();
        String code = requestCode(screen, "13800138000");
        // Always types a code that differs from the real one: a real 1111 gives 2222, and any
        // other code gives 1111.
        type(screen, R.id.sms_code_et, code.equals("1111") ? "2222" : "1111");
        // The server's "wrong code" message must reach the user as a toast, and the user stays
        // logged out.
        clickForToast(screen, R.id.login_bt, "验证码错误");
        assertFalse(UserInfoManger.isLogin());
    }

    @Test
    public void registerNewPhoneThenLogIn() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.sms_code_et, requestCode(screen, "13700137000"));
        type(screen, R.id.login_password_et, "new12345");
        type(screen, R.id.confirm_password_et, "new12345");
        // The "registered successfully" toast must appear, and the screen then starts the SMS
        // login screen.
        clickForToast(screen, R.id.login_register_bt, "注册成功");
        assertEquals(MobileSmsLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Logging in as the new phone and reading its real name shows that the server now holds a
        // record for it.
        TestServer.loginAs("13700137000");
        assertEquals("王五", UserInfoManger.getRealName());

        // a registered phone can't register again
        UserInfoManger.logOff();
        RegisterActivity twice = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(twice, R.id.sms_code_et, requestCode(twice, "13700137000"));
        type(twice, R.id.login_password_et, "x");
        type(twice, R.id.confirm_password_et, "x");
        // Both password fields get the same value, so the local mismatch check passes and the
        // refusal ("phone already registered") comes from the server.
        clickForToast(twice, R.id.login_register_bt, "该手机号已注册");
    }

    @Test
    public void forgottenPasswordIsResetWithCodeForRegisteredPhone() throws Exception {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(screen, R.id.sms_code_et, requestCode(screen, "13600136000"));
        type(screen, R.id.new_password_et, "reset999");
        type(screen, R.id.confirm_password_et, "reset999");
        // This phone has no record on the server, so the reset is refused with "phone not
        // registered".
        clickForToast(screen, R.id.reset_password_bt, "该手机号未注册");

        // Only the phone and code change here; the new-password fields keep what was typed above.
        type(screen, R.id.sms_code_et, requestCode(screen, "13900139000"));
        clickForToast(screen, R.id.reset_password_bt, "密码重置成功");
        assertTrue(screen.isFinishing());
        // Reads the password straight from the server's user record, proving the reset was stored
        // and not just acknowledged.
        assertEquals("reset999", server.userByPhone("13900139000").get("password").getAsString());
    }

    @Test
    public void passwordChangedFromProfileOnlyForOwnPhone() throws Exception {
        TestServer.loginAs("13800138000");
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        ListView rows = profile.findViewById(R.id.data_lv);
        // Waits for either profile rows or a toast, so the profile request has finished before the
        // change-password row is clicked.
        TestServer.await(() -> rows.getAdapter().getCount() > 0 || ShadowToast.shownToastCount() > 0);
        profile.findViewById(R.id.change_login_password_rl).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        // Building the screen from the Intent the profile started carries its extras over; the
        // phone field is prefilled from them.
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, started).setup().get();
        assertEquals("13800138000", ((EditText) screen.findViewById(R.id.phone_et)).getText().toString());

        // another user's phone is refused while logged in
        type(screen, R.id.sms_code_et, requestCode(screen, "13900139000"));
        type(screen, R.id.new_password_et, "other111");
        type(screen, R.id.confirm_password_et, "other111");
        // The server refuses with "phone does not match the logged-in user".
        clickForToast(screen, R.id.reset_bt, "手机号与当前登录用户不符");

        type(screen, R.id.sms_code_et, requestCode(screen, "13800138000"));
        clickForToast(screen, R.id.reset_bt, "密码重置成功");
        assertEquals("other111", server.userByPhone("13800138000").get("password").getAsString());
    }

    @Test
    public void emptyPhoneOrMismatchedPasswordsTipAndSendNothing() throws Exception {
        MobileSmsLoginActivity login = Robolectric.buildActivity(MobileSmsLoginActivity.class).setup().get();
        // An empty phone is rejected on the device, and the toast is checked with no wait because
        // it is shown synchronously by the click.
        type(login, R.id.phone_et, "");
        login.findViewById(R.id.login_bt).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The sleep and empty await give any request that was wrongly sent time to answer; a count
        // of one then shows that no server toast followed.
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(1, ShadowToast.shownToastCount());

        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(reset, R.id.phone_et, "13800138000");
        // The code is requested from the server directly, so no "code sent" toast is shown by the
        // screen.
        String code = server.sendSms("13800138000");
        type(reset, R.id.sms_code_et, code);
        type(reset, R.id.new_password_et, "aaa111");
        type(reset, R.id.confirm_password_et, "aaa112");
        reset.findViewById(R.id.reset_password_bt).performClick();
        // Different passwords ("aaa111" against "aaa112") are caught by the screen before anything
        // is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        TestServer.await(() -> true);
        // The server's last code for this phone is still the one requested above, so the screen
        // sent no new code request.
        assertEquals(code, server.lastSmsCode("13800138000"));
    }
}
