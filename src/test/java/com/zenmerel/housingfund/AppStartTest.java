/*
 * Runs a first launch end to end against a local FundServer. With the user logged off,
 * MainActivity opens the SMS login screen. The test enters a phone number, asks for a code, reads
 * back the code the server recorded, and logs in. It then checks the stored real name, that the
 * main screen starts nothing more, and that the home grid fills with entries from the server.
 */
package com.zenmerel.housingfund;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.zenmerel.housingfund.login.MobileSmsLoginActivity;
import com.zenmerel.housingfund.main.MainActivity;
import com.zenmerel.housingfund.main.NewsActivity;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fundserver.FundServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first run: the launcher opens the login screen, a login with the printed code leads to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void loginWithPrintedCodeThenTabsShowModuleEntries() throws Exception {
        // Started before the app reads its settings, so requests go to this server.
        FundServer server = TestServer.start();
        // Clears any login left by an earlier test, so the main screen must redirect to login.
        UserInfoManger.logOff();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The intent the logged-off main screen started is reused to build the login screen.
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        MobileSmsLoginActivity screen = Robolectric.buildActivity(MobileSmsLoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.phone_et)).setText("13900139000");
        screen.findViewById(R.id.get_sms_code_tv).performClick();
        // The code request runs on a background thread; await keeps running the main looper until
        // the server has recorded a code for the number.
        TestServer.await(() -> server.lastSmsCode("13900139000") != null);
        ((EditText) screen.findViewById(R.id.sms_code_et)).setText(server.lastSmsCode("13900139000"));
        screen.findViewById(R.id.login_bt).performClick();
        // The login screen finishes itself once the login reply has been handled, which marks
        // success here.
        TestServer.await(screen::isFinishing);
        // Checks that the name from the login reply was stored.
        assertEquals("李四", UserInfoManger.getRealName());

        // Taking the main screen through stop and resume again must not start any new screen now
        // that a user is logged in.
        main.pause().stop().restart().start().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        NewsActivity home = Robolectric.buildActivity(NewsActivity.class).setup().get();
        GridView entries = home.findViewById(R.id.business_gv);
        // Entries arrive from the network, so the grid is empty until the reply is delivered on
        // the main looper.
        TestServer.await(() -> entries.getAdapter().getCount() > 0);
        assertTrue(entries.getAdapter().getCount() > 0);
    }
}
