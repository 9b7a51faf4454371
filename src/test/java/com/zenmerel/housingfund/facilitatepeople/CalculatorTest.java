/*
 * Exercises the mortgage calculator screen with no user logged in, by typing into its fields and
 * tapping its buttons. The fund-loan test reads the rate tier from the server's tools-rates.json
 * and recomputes the first instalment itself, so its expected figures follow the served rate.
 * firstInstalment builds the result screen from the intent the calculator starts and returns that
 * screen's first data row as strings.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.TestServer;
import com.zenmerel.housingfund.facilitatepeople.fragment.LoanLimitCalculatorFragment;
import com.zenmerel.housingfund.utils.info.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fundserver.FundServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The repayment and loan-limit calculators of MortgageCalculatorActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Kept so tests can read the server's data files, such as the rate table.
     */
    private FundServer server;
    private MortgageCalculatorActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserInfoManger.logOff();
        activity = Robolectric.buildActivity(MortgageCalculatorActivity.class).setup().get();
        // Waits until both input fields can be found, since setup alone may not have laid out the
        // pages that hold them.
        TestServer.await(() -> activity.findViewById(R.id.loan_total_et) != null
                && activity.findViewById(R.id.deposit_base_et) != null);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Consumes the started intent, so a later call sees only a newer one. The 241 rows are one
     * header and 240 monthly rows for a 20-year term. In row 1, month one, column 2 is the monthly
     * payment, 3 the principal and 4 the interest.
     */
    private List<String> firstInstalment() throws Exception {
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CalculaterResultActivity result = Robolectric.buildActivity(CalculaterResultActivity.class, intent).setup().get();
        assertEquals("公积金贷款", ((TextView) result.findViewById(R.id.title_titlebar_tv)).getText().toString());
        assertEquals(241, result.dataAdapter.getCount());
        return result.dataAdapter.getItem(1);
    }

    @Test
    public void fundLoanScheduleFollowsTheAnnuityFormulaAndTheMethod() throws Exception {
        // The amount is typed in units of ten thousand, so 30 means the 300000 used in the formula
        // below; 20 years gives 240 months.
        type(R.id.loan_total_et, "30");
        type(R.id.loan_year_et, "20");
        activity.findViewById(R.id.housing_fund_calculator_bt).performClick();
        List<String> annuity = firstInstalment();

        // Tier 1 of gjjdkll, field first, is a yearly percentage; dividing by 100 and by 12 gives
        // the monthly rate r.
        JsonObject tier = server.data("tools-rates.json").getAsJsonObject().getAsJsonArray("gjjdkll").get(1).getAsJsonObject();
        double r = tier.get("first").getAsDouble() / 100 / 12;
        // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1), with P 300000 and n 240. Month one's
        // interest is P·r because nothing has been repaid yet.
        double monthly = 300000 * r * Math.pow(1 + r, 240) / (Math.pow(1 + r, 240) - 1);
        assertEquals(monthly, Double.parseDouble(annuity.get(2)), 0.005);
        assertEquals(300000 * r, Double.parseDouble(annuity.get(4)), 0.005);

        // Switches to equal principal: 300000 / 240 = 1250 principal each month, so month one pays
        // 1250 plus the same P·r interest and differs from the annuity payment.
        activity.findViewById(R.id.average_capital_cb).performClick();
        activity.findViewById(R.id.housing_fund_calculator_bt).performClick();
        List<String> principal = firstInstalment();
        assertNotEquals(annuity.get(2), principal.get(2));
        assertEquals(1250.0, Double.parseDouble(principal.get(3)), 0.005);
        assertEquals(1250 + 300000 * r, Double.parseDouble(principal.get(2)), 0.005);
    }

    @Test
    public void amountOutOfRangeShowsTheTipAndSendsNothing() throws Exception {
        // 201 is above the 200 limit that the tip names.
        type(R.id.loan_total_et, "201");
        type(R.id.loan_year_et, "20");
        activity.findViewById(R.id.housing_fund_calculator_bt).performClick();
        // Gives background work a moment, then drains the main looper so any toast or started
        // screen becomes visible. One toast and no started screen show the calculation never ran.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("贷款金额不能大于200万，不能小于1万", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loanLimitIsComputedAndABadSpouseIdIsRefused() throws Exception {
        type(R.id.deposit_base_et, "2500");
        type(R.id.mate_deposit_base_et, "2000");
        // A 10-digit id is refused with a tip before any calculation.
        type(R.id.mate_iden_card_et, "1101051949");
        type(R.id.house_price_et, "200");
        type(R.id.down_payment_money_et, "60");
        View calculate = activity.findViewById(R.id.calculator_bt);
        calculate.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入正确的配偶身份证", ShadowToast.getTextOfLatestToast());

        // An 18-character id is accepted and the calculation proceeds.
        type(R.id.mate_iden_card_et, "11010519491231002X");
        calculate.performClick();
        View page = null;
        // Finds the loan-limit page among the activity's fragments to reach its result list.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoanLimitCalculatorFragment) {
                page = fragment.getView();
            }
        }
        ListAdapter results = ((android.widget.ListView) page.findViewById(R.id.data_lv)).getAdapter();
        TestServer.await(() -> results.getCount() > 0);
        // (2500 + 2000) x 120 / 10000 = 54, plus 5 for each of two titles; below the 70 cap and 200 - 60
        String limit = ((com.zenmerel.housingfund.facilitatepeople.bean.LoanLimitResultBean.DataBean)
                results.getItem(results.getCount() - 1)).getFieldContent();
        // The last row of the result list holds the limit, with two decimals.
        assertEquals("64.00", limit);
    }
}
