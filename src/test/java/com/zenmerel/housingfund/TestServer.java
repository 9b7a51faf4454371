package com.zenmerel.housingfund;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.zenmerel.housingfund.login.MobileSmsLoginActivity;
import com.zenmerel.housingfund.main.ModuleListPageActivity;
import com.zenmerel.housingfund.main.NewsActivity;
import com.zenmerel.housingfund.main.bean.CenterEntryBean;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import fundserver.FundServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the stand-in server, started once per class loader on a free port, with the app's
 * settings pointed at it, and a wait that runs the main looper until a condition holds.
 */
public final class TestServer {

    private static FundServer server;

    private TestServer() {
    }

    /**
     * Call before any app class that reads the settings is loaded (in @Before). It also re-enables
     * ButterKnife's click debounce, which a test ending right after a click leaves off for the next test.
     */
    public static synchronized FundServer start() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        if (server == null) {
            server = FundServer.start(0);
            System.setProperty("housingfund.api", server.apiBase());
            System.setProperty("housingfund.rsa", server.publicKey());
            System.setProperty("housingfund.sample", server.sampleUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on it); fails after 30 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the module entry of that name in a grid of the server's entries; returns the intent it starts, resolved to its screen. */
    public static Intent tapEntry(Activity activity, AdapterView<?> grid, String name) throws Exception {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((CenterEntryBean.DataBean) grid.getAdapter().getItem(i)).getModulename())) {
                grid.performItemClick(null, i, i);
            }
        }
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
        return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** The home tab's 业务办理 module page, with the server's entries listed. */
    public static ModuleListPageActivity businessPage() throws Exception {
        NewsActivity home = Robolectric.buildActivity(NewsActivity.class).setup().get();
        GridView homeGrid = home.findViewById(R.id.business_gv);
        await(() -> homeGrid.getAdapter().getCount() >= 7);
        ModuleListPageActivity page = Robolectric.buildActivity(ModuleListPageActivity.class,
                tapEntry(home, homeGrid, "业务办理")).setup().get();
        GridView grid = page.findViewById(R.id.business_gv);
        await(() -> grid.getAdapter().getCount() > 0);
        return page;
    }

    /**
     * Logs a seed user in the way the app does: the login screen with the code the server sent, its real
     * External/Login request, UserInfoManger.login and the Authorization value the net engine stores.
     */
    public static void loginAs(String phone) throws Exception {
        start();
        UserInfoManger.clearUserInfo();
        MobileSmsLoginActivity screen = Robolectric.buildActivity(MobileSmsLoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) screen.findViewById(R.id.sms_code_et)).setText(server.sendSms(phone));
        screen.findViewById(R.id.login_bt).performClick();
        await(UserInfoManger::isLogin);
    }
}
