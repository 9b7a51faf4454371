/*
 * Covers the online office screens for logged-out and logged-in users, then reads the test
 * server's JSON files to see what was stored. Submissions go through one of two helpers. submit
 * expects a tip and the screen to stay open. submitWithPhotos fills every photo row through the
 * picker and the upload service, taps submit, then checks the newest record in
 * personal-business.json. Every tap goes through click, so the main looper runs between taps, and
 * because setUp logs off, each test logs in itself.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean.PhotoListBean;
import com.zenmerel.housingfund.login.MobileSmsLoginActivity;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import net.gotev.uploadservice.UploadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import fundserver.FundServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online office against the stand-in server: login gate, reservation, and the three withdrawal forms. */
@RunWith(RobolectricTestRunner.class)
public class OnlineOfficeTest {

    /**
     * Returned by TestServer.start and used to read personal-reservations.json and
     * personal-business.json.
     */
    private FundServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserInfoManger.logOff();
    }

    @Test
    public void loginGateThenTilesOpenTheForms() throws Exception {
        ActivityController<OnlineOfficeActivity> controller = Robolectric.buildActivity(OnlineOfficeActivity.class).setup();
        // While logged out, creating the office screen starts the SMS login screen straight away.
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MobileSmsLoginActivity.class.getName(), login.getComponent().getClassName());
        // Cycles the lifecycle through restart, as if the user came back from the login screen
        // without logging in.
        controller.pause().stop().restart().start();
        assertTrue("still logged out on return: the screen closes", controller.get().isFinishing());

        TestServer.loginAs("13800138000");
        OnlineOfficeActivity office = Robolectric.buildActivity(OnlineOfficeActivity.class).setup().get();
        assertFalse(office.isFinishing());
        // Four tiles; position 3 opens the account-cancellation form.
        assertEquals(4, office.businessGv.getAdapter().getCount());
        office.businessGv.performItemClick(null, 3, 3);
        assertEquals(AccountCancellationWithdrawalActivity.class.getName(),
                shadowOf(office).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reservationInsideTheRangeIsSavedForTheUser() throws Exception {
        TestServer.loginAs("13800138000");
        final BusinessReservationActivity activity = Robolectric.buildActivity(BusinessReservationActivity.class).setup().get();
        // The three dropdowns fill from separate requests, so all three are awaited before any is
        // used.
        TestServer.await(() -> count(activity.businessTypeMs.getItems()) > 0 && count(activity.subbranceMs.getItems()) > 0
                && count(activity.timeMs.getItems()) > 0);
        click(activity, R.id.reservation_point_rl);
        // Picking branch 1 must change the shown text away from item 0, which proves the pick took
        // effect. The saved record is later matched against that text.
        activity.subbranceMs.getListView().performItemClick(null, 1, 1);
        String branch = activity.subbranceMs.getText().toString();
        assertNotEquals(activity.subbranceMs.getItems().get(0), branch);

        click(activity, R.id.reservation_date_rl);
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        // The picker rejects today and today + 8. After adding 8 and then −5, the day is today +
        // 3, which lies inside the range and is selected.
        assertTrue("today can't be picked", dialog.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        day.add(Calendar.DAY_OF_MONTH, 8);
        assertTrue("past the range can't be picked", dialog.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        day.add(Calendar.DAY_OF_MONTH, -5);
        assertFalse(dialog.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
        dialog.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirms through the dialog's OK button so the activity receives the date.
        dialog.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();

        // Record count before submitting, so the new reservation is found at index before.
        int before = server.data("personal-reservations.json").getAsJsonArray().size();
        click(activity, R.id.immediately_reservation_bt);
        TestServer.await(activity::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonArray reservations = server.data("personal-reservations.json").getAsJsonArray();
        assertEquals(before + 1, reservations.size());
        JsonObject saved = reservations.get(before).getAsJsonObject();
        assertEquals("13800138000", saved.get("mobile").getAsString());
        assertEquals(branch, saved.get("IResWd").getAsString());
        // %tF formats the chosen Calendar as yyyy-MM-dd, the form in which the reservation date
        // was saved.
        assertEquals(String.format(Locale.US, "%tF", day), saved.get("SResDate").getAsString());
    }

    @Test
    public void purchaseHouseFormChecksUploadsSubmitsAndRefusesASecondApplication() throws Exception {
        TestServer.loginAs("13800138000");
        PurchaseHouseWithdrawalActivity activity = Robolectric.buildActivity(PurchaseHouseWithdrawalActivity.class).setup().get();
        // Both photo rows must come from the server before the form is used.
        TestServer.await(() -> activity.photoLv.getAdapter().getCount() == 2);
        int before = business().size();
        // The empty form stops at the house-address check and sends nothing.
        submit(activity, "请输入房屋地址");
        assertEquals("nothing sent", before, business().size());

        // Arguments alternate between a field and its text, as fill expects.
        fill(activity.houseAddressEt, "滨湖区示例路1号", activity.housePriceEt, "1200000", activity.netBackupNumberEt, "WB2026001",
                activity.downPaymentEt, "400000", activity.loanValueEt, "800000");
        submitWithPhotos(activity, activity.photoLv, "购房支取");

        // The same user opens another withdrawal form. The server refuses it while the purchase
        // application is pending, so the count stays at before + 1.
        LoanRepaymentWithdrawalActivity second = Robolectric.buildActivity(LoanRepaymentWithdrawalActivity.class).setup().get();
        submit(second, "您已有一笔购房支取申请正在审核中，请勿重复申请");
        assertEquals(before + 1, business().size());
    }

    @Test
    public void loanRepaymentFormWithPhotosSubmits() throws Exception {
        TestServer.loginAs("13900139000");
        LoanRepaymentWithdrawalActivity activity = Robolectric.buildActivity(LoanRepaymentWithdrawalActivity.class).setup().get();
        TestServer.await(() -> activity.photoLv.getAdapter().getCount() == 2);
        // The second user has no pending application, so nothing blocks this form.
        fill(activity.houseAddressEt, "蜀山区示例路2号", activity.houseSpaceEt, "89.5", activity.loanValueEt, "600000");
        submitWithPhotos(activity, activity.photoLv, "还贷支取");
    }

    @Test
    public void accountCancellationNeedsPhotosThenSubmits() throws Exception {
        TestServer.loginAs("13800138000");
        AccountCancellationWithdrawalActivity activity = Robolectric.buildActivity(AccountCancellationWithdrawalActivity.class).setup().get();
        TestServer.await(() -> activity.photoLv.getAdapter().getCount() == 2);
        // The reason dropdown starts on 离职销户.
        assertEquals("离职销户", activity.cancellationReasonMs.getText().toString());
        int before = business().size();
        // Without photos the form refuses to submit.
        submit(activity, "请上传证件图片");
        assertEquals("nothing sent", before, business().size());
        submitWithPhotos(activity, activity.photoLv, "销户提取");
    }

    /** Taps submit and waits for the screen's tip. */
    private void submit(BaseActivity activity, String tip) throws Exception {
        // Clears earlier toasts so a tip from a previous step can't satisfy the wait.
        ShadowToast.reset();
        click(activity, R.id.commit_bt);
        TestServer.await(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit keeps the screen open, while a successful one finishes it.
        assertFalse(activity.isFinishing());
    }

    /** Picks a photo for every row through the system picker, uploads each, submits, and checks what the server holds. */
    private void submitWithPhotos(BaseActivity activity, ListView photoLv, String type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        // Row by row, in order: tap the row, answer the picker intent with a content URI, and
        // serve a PNG at that URI.
        for (int i = 0; i < photoLv.getAdapter().getCount(); i++) {
            PhotoListBean.DataBean item = (PhotoListBean.DataBean) photoLv.getAdapter().getItem(i);
            photoLv.performItemClick(null, i, i);
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            // Width 7 + i gives each row its own image (7x5, 8x5, …), so the bitmap shown can be
            // matched to its row, and none is 96 wide like the default picture.
            final int width = 7 + i;
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(width, 5, BufferedImage.TYPE_INT_RGB), "png", png);
            // Registers the PNG bytes so the screen can open the URI through the content resolver.
            shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            // Sends the pick back as RESULT_OK with the URI, as the system picker would.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric only records started services, so the upload service is built from the
            // queued intent and its command is run directly.
            Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // urlPath is set once the upload finishes. The names are collected in row order for
            // the final comparison.
            TestServer.await(() -> item.getUrlPath() != null);
            names.add(item.getUrlPath());
            // the row shows the served photo (its size), neither blank nor the 96x96 default picture;
            // Picasso hands its results on in batches 200 ms apart, so the paused clock moves on
            final int row = i;
            TestServer.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Drawable shown = ((ImageView) photoLv.getChildAt(row).findViewById(R.id.photo_iv)).getDrawable();
                return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == width;
            });
        }
        click(activity, R.id.commit_bt);
        // A successful submit finishes the screen.
        TestServer.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray list = business();
        // The newest record is the last entry in personal-business.json.
        JsonObject saved = list.get(list.size() - 1).getAsJsonObject();
        assertEquals(UserInfoManger.getPhone(), saved.get("mobile").getAsString());
        assertEquals(type, saved.get("SBusinessType").getAsString());
        List<String> sent = new ArrayList<>();
        for (JsonElement e : saved.getAsJsonArray("uploadPictures")) {
            sent.add(e.getAsJsonObject().get("credurl").getAsString());
        }
        // The pictures saved with the application must be the uploaded names, in row order.
        assertEquals(names, sent);
    }

    /** A tap; ButterKnife drops a click until the main looper has run once since the last one. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private JsonArray business() {
        return server.data("personal-business.json").getAsJsonArray();
    }

    /**
     * Arguments alternate EditText and String; an odd count throws ArrayIndexOutOfBoundsException
     * on the last pair.
     */
    private static void fill(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            ((EditText) pairs[i]).setText((String) pairs[i + 1]);
        }
    }

    private static int count(List<?> items) {
        // An item list not set yet, before its data arrives, counts as zero.
        return items == null ? 0 : items.size();
    }
}
