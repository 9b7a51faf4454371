/*
 * Drives the account-query screens in Robolectric against the test server that each test starts,
 * logging in as one of two phone numbers and comparing what each list shows. The rows helper
 * builds a screen, waits through TestServer.await until its adapter has rows, then turns each row
 * into one string. texts and collect do that by walking each row view depth first and joining the
 * text of every TextView with single spaces. The first test logs in as a second user partway
 * through, so each screen built after the switch loads that user's data.
 */
package com.zenmerel.housingfund.accountquery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountQueryScreensTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opens a screen and waits until the list has rows; returns each row's texts as the row views show them. */
    static List<String> rows(Class<? extends Activity> screen, int listId) throws Exception {
        // setup() takes the screen through create, start, resume and visible, so its load has
        // already begun when the wait below starts polling.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        final AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        // The data arrives asynchronously, so the wait polls until the adapter holds at least one
        // row; reading earlier would return an empty list.
        TestServer.await(() -> list.getAdapter().getCount() > 0);
        return texts(list);
    }

    /**
     * Reads rows from the adapter rather than from the list's children, so rows outside the
     * visible area are included; null is passed as the view to recycle, so no earlier row view is
     * offered for reuse.
     */
    static List<String> texts(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(adapter.getView(i, null, list), row);
            // trim drops the space collect leaves after the last text; a row whose TextViews hold
            // "姓名" and "张三" becomes "姓名 张三".
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /**
     * Child order decides word order. A TextView, including subclasses such as Button and
     * EditText, adds its text and a space, and a ViewGroup recurses into its children. Views of
     * neither kind, such as images, add nothing.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void eachUserSeesTheirOwnAccountAndDetails() throws Exception {
        TestServer.loginAs("13800138000");
        assertTrue(rows(AccountInfoListActivity.class, R.id.data_lv).containsAll(Arrays.asList(
                "个人账号 100200300", "姓名 张三", "账户余额 12020.00")));
        assertTrue(rows(AccountPersonalInfoListActivity.class, R.id.data_lv).contains("身份证号 340104198501012313"));
        List<String> deposits = rows(DepositDetailsActivity.class, R.id.data_lv);
        // Seven rows are a header row followed by six deposit rows; the first and last deposits
        // are checked by position.
        assertEquals(7, deposits.size());
        assertEquals("日期 摘要 缴存金额", deposits.get(0));
        assertEquals("2024-01-15 汇缴2024年01月 1920.00", deposits.get(1));
        assertEquals("2024-06-14 汇缴2024年06月 1920.00", deposits.get(6));
        assertEquals(Arrays.asList("日期 摘要 提取金额", "2024-03-20 偿还贷款提取 6000.00", "2024-06-20 偿还贷款提取 5500.00"),
                rows(ExtractDetailsActivity.class, R.id.data_lv));
        // The combined statement shows signed amounts and a running balance; withdrawals are
        // negative, and after the last one the balance equals the 账户余额 12020.00 on the account
        // screen.
        List<String> all = rows(AccountsDetailsActivity.class, R.id.data_lv);
        assertEquals("2024-03-20 偿还贷款提取 -6000.00 11760.00", all.get(4));
        assertEquals("2024-06-20 偿还贷款提取 -5500.00 12020.00", all.get(8));

        // The same screens, rebuilt after the login switch, must show the second user's figures,
        // so each screen fetches for whoever is logged in when it is created.
        TestServer.loginAs("13900139000");
        assertTrue(rows(AccountInfoListActivity.class, R.id.data_lv).containsAll(Arrays.asList(
                "个人账号 100200301", "姓名 李四", "账户余额 5600.00")));
        assertTrue(rows(AccountPersonalInfoListActivity.class, R.id.data_lv).contains("身份证号 340102199003154222"));
        assertEquals(Arrays.asList("日期 摘要 缴存金额", "2024-03-10 汇缴2024年03月 1200.00",
                "2024-04-10 汇缴2024年04月 1200.00", "2024-05-10 汇缴2024年05月 1200.00"),
                rows(DepositDetailsActivity.class, R.id.data_lv));
        assertEquals(Arrays.asList("日期 摘要 提取金额", "2024-04-25 租房提取 1500.00"),
                rows(ExtractDetailsActivity.class, R.id.data_lv));
        // For the first user the header, six deposits and two withdrawals put the last row at
        // index 8. Here one header, three deposits and one withdrawal make five rows.
        assertEquals(5, rows(AccountsDetailsActivity.class, R.id.data_lv).size());
    }

    @Test
    public void borrowerSeesLoanScheduleAndRepaymentPlan() throws Exception {
        TestServer.loginAs("13800138000");
        assertTrue(rows(LoanDetailsListActivity.class, R.id.data_lv).containsAll(Arrays.asList(
                "贷款账号 3401000123456", "贷款余额 362563.74", "贷款期限 240个月")));
        assertEquals(Arrays.asList("受理 2021-08-02 已完成", "审批 2021-08-20 已完成", "签订合同 2021-09-01 已完成",
                "放款 2021-09-18 已完成"), rows(LoanScheduleListActivity.class, R.id.data_lv));

        // This screen has two lists, a head list of loan facts and a schedule list, so rows can't
        // be used. Both lists are awaited because they may fill at different times.
        RepaymentPlanActivity plan = Robolectric.buildActivity(RepaymentPlanActivity.class).setup().get();
        TestServer.await(() -> plan.headDataLv.getCount() > 0 && plan.dataLV.getCount() > 0);
        assertTrue(texts(plan.headDataLv).containsAll(Arrays.asList("借款人 张三", "还款方式 等额本息")));
        assertEquals(Arrays.asList("期数 还款日期 本金 利息 月还款额", "34 2024-07-18 1338.16 899.55 2237.71",
                "35 2024-08-18 1341.61 896.10 2237.71", "36 2024-09-18 1345.08 892.63 2237.71",
                "37 2024-10-18 1348.55 889.16 2237.71"), texts(plan.dataLV));
        // With loan data present, the no-data layout stays hidden.
        assertEquals(View.GONE, plan.findViewById(R.id.no_data_ll).getVisibility());
        assertEquals("还款计划", ((TextView) plan.findViewById(R.id.title_titlebar_tv)).getText().toString());

        RepaymentAccountsActivity accounts = Robolectric.buildActivity(RepaymentAccountsActivity.class).setup().get();
        TestServer.await(() -> accounts.headDataLv.getCount() > 0 && accounts.dataLV.getCount() > 0);
        assertEquals("还款账目", ((TextView) accounts.findViewById(R.id.title_titlebar_tv)).getText().toString());
        // Index 3 is the fourth repayment row, and its last figure equals the 贷款余额 on the loan
        // details screen.
        assertEquals("2024-06-18 1334.71 903.00 362563.74", texts(accounts.dataLV).get(3));
    }

    @Test
    public void userWithoutLoanSeesNoDataOnLoanScreens() throws Exception {
        TestServer.loginAs("13900139000");
        // The second user has no loan. Each repayment screen must show its no-data layout, keep
        // its head list empty and toast the same tip.
        for (Class<? extends Activity> screen : Arrays.asList(RepaymentPlanActivity.class, RepaymentAccountsActivity.class)) {
            // Clears earlier toasts so the tip checked belongs to this screen and not to the
            // previous iteration.
            ShadowToast.reset();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            View noData = activity.findViewById(R.id.no_data_ll);
            TestServer.await(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(0, ((AdapterView<?>) activity.findViewById(R.id.head_data_lv)).getCount());
            assertEquals("未查询到贷款信息", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        LoanDetailsListActivity details = Robolectric.buildActivity(LoanDetailsListActivity.class).setup().get();
        // After the reset a null toast means the request hasn't finished yet, so the toast itself
        // marks completion here.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未查询到贷款信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, details.dataLv.getCount());
    }

    @Test
    public void accountQueryTabListsItsScreensAndOpensOne() throws Exception {
        TestServer.loginAs("13800138000");
        AccountQueryActivity tab = Robolectric.buildActivity(AccountQueryActivity.class).setup().get();
        TestServer.await(() -> tab.businessGv.getCount() > 0);
        assertEquals(9, tab.businessGv.getCount());
        assertEquals("账户查询", ((TextView) tab.findViewById(R.id.title_titlebar_tv)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.setting_rl).getVisibility());
        tab.businessGv.performItemClick(null, 3, 3);
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertEquals("housingfund://com.zenmerel.housingfund/jumpPage/DepositDetailsActivity", started.getDataString());
    }
}
