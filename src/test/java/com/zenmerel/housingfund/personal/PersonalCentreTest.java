/*
 * Drives the personal-centre screens under Robolectric against a local fund server that is
 * started, with the session logged off, before each test. Each test logs in as a seeded phone
 * number, builds the screen it needs and checks what that screen lists, sends or starts next.
 * Shared helpers flatten an adapter's rows into pipe-joined visible text, find a reservation row
 * by its acceptance number, open the personal tab once its entries are listed, and synthesize a
 * vertical drag. Results are awaited with TestServer.await on a condition rather than read at
 * once. Tests that change a seeded user write the original value back in a finally block, so later
 * tests start from the same data.
 */
package com.zenmerel.housingfund.personal;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.main.MainActivity;
import com.zenmerel.housingfund.utils.PreferencesUtil;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fundserver.FundServer;
import fundserver.PersonalEndpoints;

import static com.zenmerel.housingfund.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    /**
     * The running fund server, kept so tests can read and change its seeded data through
     * userByPhone, lastSmsCode and data.
     */
    private FundServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server and a logged-off session for every test, so each test must call
        // TestServer.loginAs itself.
        server = TestServer.start();
        UserInfoManger.logOff();
    }

    /** Runs what a last click posted (ButterKnife's debounce re-enables all clicks that way; its flag is static). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every row the adapter makes, joined. */
    private static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built with a null convertView, so it is freshly inflated and bound; two
            // visible text views reading "a" and "b" give "a|b|".
            texts(adapter.getView(i, null, list), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // The visibility check only applies to a TextView: a hidden TextView is skipped, but a
        // hidden ViewGroup is still walked into. EditText and Button are TextView subclasses, so
        // their text is collected too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean toast(String text) {
        // Only the newest toast is compared, so an awaited toast is missed if another toast
        // replaces it first.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabListsEntriesAndSettingsOpensMore() throws Exception {
        TestServer.loginAs("13800138000");
        PersonalCenterActivity tab = tab();
        assertTrue(rows(tab.businessGv).contains("我的业务"));
        assertEquals(View.VISIBLE, tab.settingRl.getVisibility());
        tab.settingRl.performClick();
        // The click must start the More screen; getNextStartedActivity returns the intent the
        // click recorded.
        assertEquals(MoreActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsUserAndTheChangedName() throws Exception {
        TestServer.loginAs("13800138000");
        final PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The profile list is filled from the server, so the test waits until it has rows before
        // reading them.
        await(() -> profile.dataLv.getCount() > 0);
        assertTrue(rows(profile.dataLv).contains("张三"));

        // The server's record for this user is fetched before the change, so the finally block can
        // put the seeded name back on it even if an assertion fails.
        JsonObject user = server.userByPhone("13800138000");
        try {
            final ChangeRegInfoActivity change = Robolectric.buildActivity(ChangeRegInfoActivity.class).setup().get();
            assertEquals("13800138000", change.phoneEt.getText().toString());
            change.nameEt.setText("张小三");
            change.resetBt.performClick();
            // The screen finishes itself only after the change is accepted, so isFinishing marks
            // that the request completed.
            await(change::isFinishing);
            assertEquals("张小三", UserInfoManger.getRealName());
            // A newly built profile screen loads again and must show the new name, not only the
            // local session copy checked above.
            final PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
            await(() -> again.dataLv.getCount() > 0);
            assertTrue(rows(again.dataLv).contains("张小三"));
        } finally {
            user.addProperty("realName", "张三");
        }
    }

    @Test
    public void changePhoneChecksTheCodeSentToTheOldPhone() throws Exception {
        TestServer.loginAs("13900139000");
        final ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        assertEquals("13900139000", change.phoneEt.getText().toString());
        change.getSmsCodeTv.performClick();
        // The code button turning disabled marks that the code request went out, so the server now
        // holds a code for the old phone.
        await(() -> !change.getSmsCodeTv.isEnabled());
        String code = server.lastSmsCode("13900139000");
        change.newPhoneEt.setText("15900159000");
        // The wrong code is chosen so it always differs from the real one: "0000", or "1111" when
        // the real code happens to be "0000".
        change.smsCodeEt.setText("0000".equals(code) ? "1111" : "0000");
        change.resetBt.performClick();
        await(() -> toast("验证码错误"));
        // A rejected code must leave the screen open so the user can retry.
        assertFalse(change.isFinishing());
        try {
            change.smsCodeEt.setText(code);
            change.resetBt.performClick();
            await(change::isFinishing);
            assertEquals("15900159000", UserInfoManger.getPhone());
            // After the change the old number no longer finds a user, so the account was moved
            // rather than copied.
            assertNull(server.userByPhone("13900139000"));
            UserInfoManger.logOff();
            TestServer.loginAs("15900159000");
            // Logging in under the new number must bring up the same user's name.
            assertEquals("李四", UserInfoManger.getRealName());
        } finally {
            // The number is moved back only if the change went through, so other tests find the
            // seeded user at its original phone.
            if (server.userByPhone("13900139000") == null) {
                PersonalEndpoints.movePhone(server, "15900159000", "13900139000");
            }
        }
    }

    @Test
    public void cancelledAndDeletedReservationsLeaveTheList() throws Exception {
        TestServer.loginAs("13800138000");
        final MyBusinessActivity screen = Robolectric.buildActivity(MyBusinessActivity.class).setup().get();
        // Both lists load from the server, so the test waits for one known reservation row and for
        // the business list.
        await(() -> reservationRow(screen, "Y202405280001") != null && screen.dataLv.getCount() > 0);
        assertTrue(rows(screen.dataLv).contains("202401050001"));

        // an already handled reservation can't be cancelled, only deleted
        reservationRow(screen, "Y202404020003").findViewById(R.id.cancel_bt).performClick();
        // The handled reservation is refused with a toast and stays in the list until it is
        // deleted below.
        await(() -> toast("该预约已办理，不能取消"));
        reservationRow(screen, "Y202404020003").findViewById(R.id.delete_tv).performClick();
        // Deleting removes the row; the condition re-searches the adapter each time, so it turns
        // true once the list is rebound without it.
        await(() -> reservationRow(screen, "Y202404020003") == null);
        reservationRow(screen, "Y202405280001").findViewById(R.id.cancel_bt).performClick();
        // Cancelling an open reservation also removes its row, while a third reservation stays.
        await(() -> reservationRow(screen, "Y202405280001") == null);
        assertNotNull(reservationRow(screen, "Y202405290002"));

        // Acceptance numbers of server entries without a "cancelled" property are concatenated, so
        // a removed entry and an entry flagged as cancelled both drop out of the check.
        String left = "";
        for (JsonElement e : server.data("personal-reservations.json").getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (!entry.has("cancelled")) {
                left += entry.get("LHdIncode").getAsString();
            }
        }
        assertFalse(left.contains("Y202404020003"));
        assertFalse(left.contains("Y202405280001"));
    }

    /** The row of the reservation with that acceptance number, or null. */
    private static View reservationRow(MyBusinessActivity screen, String id) {
        // A linear search over the adapter by acceptance number; the row is built from scratch
        // each call, so a button clicked on it acts on that position's current item.
        for (int i = 0; i < screen.myReservationAdapter.getCount(); i++) {
            if (id.equals(screen.myReservationAdapter.getItem(i).getLHdIncode())) {
                return screen.myReservationAdapter.getView(i, null, screen.reservationLv);
            }
        }
        return null;
    }

    /** The personal tab, with its entries listed. */
    private static PersonalCenterActivity tab() throws Exception {
        final PersonalCenterActivity tab = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The tab is returned only after its grid has entries, so callers can look up an entry by
        // its text.
        await(() -> tab.businessGv.getCount() > 0);
        return tab;
    }

    /** A finger dragged on the view from one height to another, in steps, then lifted. */
    private static void drag(View view, float fromY, float toY) {
        // All events share this down time; moves come 10 ms apart and the lift at t+110.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Each step covers a tenth of the distance, so a drag from 300 to 100 moves through
            // 280, 260 and so on down to 100, always at x = 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void messagesPageOnByAnUpwardDragAtTheEndOfTheList() throws Exception {
        TestServer.loginAs("13800138000");
        PersonalCenterActivity tab = tab();
        Intent intent = TestServer.tapEntry(tab, tab.businessGv, "我的消息");
        final MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        await(() -> screen.dataAdapter.getCount() > 0);
        final int first = screen.dataAdapter.getCount();
        String firstTitle = screen.dataAdapter.getItem(0).getTitle();

        // The last row is selected and the main looper idled so the list really sits at its end
        // before the upward drag pulls for the next page.
        screen.dataLV.setSelection(first - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(screen.refreshFL, 300, 100);
        await(() -> screen.dataAdapter.getCount() > first);
        assertEquals(3, screen.currentPageNum);
        // The first item is unchanged, so the next page was appended rather than replacing the
        // list.
        assertEquals(firstTitle, screen.dataAdapter.getItem(0).getTitle());
        for (int i = first; i < screen.dataAdapter.getCount(); i++) {
            // No appended row repeats the first title, so the new rows are not the first page
            // loaded again.
            assertFalse(firstTitle.equals(screen.dataAdapter.getItem(i).getTitle()));
        }
    }

    @Test
    public void contactUsListsNumbersAndDialsTheTappedOne() throws Exception {
        TestServer.loginAs("13800138000");
        final ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        await(() -> screen.dataAdapter.getCount() > 0);
        // One row per contact in the server's data file.
        assertEquals(server.data("personal-contacts.json").getAsJsonArray().size(), screen.dataAdapter.getCount());
        assertTrue(rows(screen.dataLV).contains("服务热线|12329|"));
        // A click at position 1 with id 1 and no view, which must dial the number of the second
        // contact.
        screen.dataLV.performItemClick(null, 1, 1);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a "tel:" Uri.
        assertEquals("tel:055162888001", dial.getDataString());
    }

    @Test
    public void moreShowsAboutAndLogOffEndsTheSession() throws Exception {
        TestServer.loginAs("13800138000");
        final MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        await(() -> more.dataAdapter.getCount() > 0);
        more.aboutUsRl.performClick();
        Intent about = shadowOf(more).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        // The About screen built from the recorded intent shows its version label.
        assertEquals("版本 1.0", ((TextView) aboutUs.findViewById(R.id.personal_version_tv)).getText().toString());

        more.logoffRl.performClick();
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Logging off both starts the main screen and finishes More.
        assertTrue(more.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        // The main screen, built from that intent, goes straight on to a login screen because the
        // session has ended.
        assertTrue(next.getComponent().getClassName().contains("Login"));

        // The stored authorization token is emptied by logging off.
        assertEquals("", PreferencesUtil.getSharedStringData(UserInfoManger.AUTHORIZATION));
        PersonalCenterActivity tab = tab();
        Intent intent = TestServer.tapEntry(tab, tab.businessGv, "我的业务");
        MyBusinessActivity business = Robolectric.buildActivity(MyBusinessActivity.class, intent).setup().get();
        // Without a session the business screen shows the server's not-logged-in toast, and both
        // of its lists stay empty.
        await(() -> toast("用户未登录或不存在"));
        assertEquals(0, business.myBusineesAdapter.getCount());
        assertEquals(0, business.myReservationAdapter.getCount());
    }
}
