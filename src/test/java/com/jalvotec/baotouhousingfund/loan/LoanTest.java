/*
 * Checks the loan screens against figures the test works out itself: the loan information screen
 * in its three states, the repayment history and remaining plan, the loan query with its hedge
 * figures, and the two calculator pages of the consulting screen. paidSoFar rebuilds the granted
 * loan's schedule from RATE and PMT, counting each monthly instalment dated up to today, so the
 * expected counts and sums move with the clock. The navigation helpers log in through the home
 * tiles and hand back a screen once its data has shown; the calculator tests then drive pickers
 * and list dialogs through the page helpers and read results back through money.
 */
package com.jalvotec.baotouhousingfund.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoanConsultingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PrepaymentActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    /**
     * Monthly rate 0.0285 / 12 = 0.002375; PMT below is the level-payment formula P·r / (1 − (1 +
     * r)^−n) with P 500000 and n 240, about 2735.6 a month.
     */
    private static final double RATE = 0.0285 / 12;
    /** 王强's loan: 500000 over 240 months at 2.85%, equal instalments, granted 2022-06-15. */
    private static final double PMT = 500000 * RATE / (1 - Math.pow(1 + RATE, -240));

    /**
     * A class rule, so every test in this class shares one server instance.
     */
    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /** Home -> 个人中心 -> login -> personal centre -> loan information, once its answer shows. */
    private static Activity loanScreen(String id, String password) {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_personal_center);
        Activity centre = AppHarness.login(AppHarness.next(home), id, password, null);
        AppHarness.click(centre, R.id.lyt_basic_information_personal_loans);
        Activity loan = AppHarness.next(centre);
        // The screen shows one of three panels according to the account's loan state; waiting for
        // any of them shows the server has answered without the helper knowing which state to
        // expect.
        AppHarness.waitFor(() -> loan.findViewById(R.id.lyt_loan_free_information).getVisibility() == View.VISIBLE
                || loan.findViewById(R.id.lyt_loan_schedule).getVisibility() == View.VISIBLE
                || loan.findViewById(R.id.lyt_loan_detail).getVisibility() == View.VISIBLE);
        return loan;
    }

    /** Paid instalments of 王强's loan up to today: {count, principal, interest, balance}. */
    private static double[] paidSoFar() {
        // Interest each month is the balance times RATE and the rest of PMT repays principal; the
        // first instalment is 1187.5 interest and about 1548.1 principal.
        double count = 0, principal = 0, interest = 0, balance = 500000;
        // The first instalment falls one month after the grant and each later one on the same day
        // of the month; instalments dated today count, so the result depends on the day the test
        // runs.
        for (LocalDate d = LocalDate.of(2022, 7, 15); !d.isAfter(LocalDate.now()); d = d.plusMonths(1)) {
            double i = balance * RATE;
            count++;
            interest += i;
            principal += PMT - i;
            balance -= PMT - i;
        }
        // Order is {count, principal, interest, balance}; count is a double only to share the
        // array.
        return new double[]{count, principal, interest, balance};
    }

    private static double money(String text) {
        // Drops the currency sign and a trailing single character in full-width parentheses, then
        // parses; any other text left over makes parseDouble throw NumberFormatException.
        return Double.parseDouble(text.replace("￥", "").replaceAll("（.）$", ""));
    }

    private static View row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // There is no scroll first, so this only works for rows already laid out; the tests only
        // ask for position 0.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void noLoanShowsFreeInformation() {
        Activity loan = loanScreen("150203198503120012", "zw123456");
        // An account without a loan shows only the free information panel.
        assertEquals(View.VISIBLE, loan.findViewById(R.id.lyt_loan_free_information).getVisibility());
        assertEquals(View.GONE, loan.findViewById(R.id.lyt_loan_schedule).getVisibility());
        assertEquals(View.GONE, loan.findViewById(R.id.lyt_loan_detail).getVisibility());
    }

    @Test
    public void loanInApprovalHighlightsItsStep() {
        Activity loan = loanScreen("150204198807260029", "ln123456");
        assertEquals(View.VISIBLE, loan.findViewById(R.id.lyt_loan_schedule).getVisibility());
        // The second step takes the done colour, the third the in-approval colour with its marker
        // shown, and the fourth marker stays hidden.
        int done = loan.getResources().getColor(R.color.checked);
        int current = loan.getResources().getColor(R.color.in_examination_and_approval);
        assertEquals(done, ((TextView) loan.findViewById(R.id.txt_second_step)).getCurrentTextColor());
        assertEquals(current, ((TextView) loan.findViewById(R.id.txt_third_step)).getCurrentTextColor());
        assertEquals(View.VISIBLE, loan.findViewById(R.id.img_third_step).getVisibility());
        assertEquals(View.INVISIBLE, loan.findViewById(R.id.img_four_step).getVisibility());
    }

    @Test
    public void grantedLoanShowsItsDetails() {
        Activity loan = loanScreen("150203198209150034", "wq123456");
        double[] paid = paidSoFar();
        assertEquals(View.VISIBLE, loan.findViewById(R.id.lyt_loan_detail).getVisibility());
        assertEquals("王强", AppHarness.text(loan, R.id.txt_name));
        assertEquals("150203198209150034", AppHarness.text(loan, R.id.txt_id_card));
        assertEquals("500000", AppHarness.text(loan, R.id.txt_loan_amount));
        assertEquals("20年", AppHarness.text(loan, R.id.txt_loan_period));
        assertEquals("2022-06-15", AppHarness.text(loan, R.id.txt_issued_time));
        assertEquals("等额本息", AppHarness.text(loan, R.id.txt_payment_method));
        assertEquals("贷款已发放", AppHarness.text(loan, R.id.txt_whether_to_pay_off));
        // The 0.5 tolerance absorbs rounding in the displayed amounts, which build up over many
        // months.
        assertEquals(paid[1], money(AppHarness.text(loan, R.id.txt_is_also_principal)), 0.5);
        assertEquals(paid[2], money(AppHarness.text(loan, R.id.txt_is_also_interest)), 0.5);
        assertEquals(paid[1] + paid[2], money(AppHarness.text(loan, R.id.txt_repayment_amount)), 0.5);
        assertEquals(paid[3], money(AppHarness.text(loan, R.id.txt_amount_to_be_also)), 0.5);
    }

    @Test
    public void repaymentHistoryRowsFoldOut() {
        Activity loan = loanScreen("150203198209150034", "wq123456");
        AppHarness.click(loan, R.id.lyt_reimbursement_detail);
        Activity history = AppHarness.next(loan);
        RecyclerView recycler = history.findViewById(R.id.recyclerView);
        // One history row for each instalment paid so far.
        assertEquals((int) paidSoFar()[0], recycler.getAdapter().getItemCount());
        View first = row(history, 0);
        assertEquals("2022-07-15", text(first, R.id.txt_repayment_time));
        assertEquals(View.GONE, first.findViewById(R.id.lyt_each_issue_detail).getVisibility());
        // Tapping the summary part unfolds the detail part of the same row.
        first.findViewById(R.id.lyt_each_issue_information).performClick();
        AppHarness.idle();
        // Fetched again after the idle so the asserts read whatever holder now shows position 0.
        first = row(history, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.lyt_each_issue_detail).getVisibility());
        // The first instalment splits into about 1548.1 principal and 1187.5 interest.
        assertEquals(PMT - 500000 * RATE, money(text(first, R.id.txt_branch)), 0.01);
        assertEquals(500000 * RATE, money(text(first, R.id.txt_interest)), 0.01);
        assertEquals("否", text(first, R.id.txt_whether_the_overdue));
    }

    @Test
    public void remainingPlanShowsPrincipalAndInterest() {
        Activity loan = loanScreen("150203198209150034", "wq123456");
        // The balance is read off the loan screen first, so the plan's first row is checked
        // against the figure the app itself shows.
        double balance = money(AppHarness.text(loan, R.id.txt_amount_to_be_also));
        AppHarness.click(loan, R.id.lyt_repayment_schedule);
        Activity plan = AppHarness.next(loan);
        RecyclerView recycler = plan.findViewById(R.id.recyclerView);
        double[] paid = paidSoFar();
        // Remaining rows are the 240 instalments minus those already paid.
        assertEquals(240 - (int) paid[0], recycler.getAdapter().getItemCount());
        View first = row(plan, 0);
        // The next due date is the grant date plus the paid count plus one month.
        assertEquals(LocalDate.of(2022, 6, 15).plusMonths((long) paid[0] + 1).toString(), text(first, R.id.txt_time));
        assertEquals(PMT, money(text(first, R.id.txt_balance)), 0.01);
        assertEquals(balance * RATE, money(text(first, R.id.txt_interest)), 0.01);
        assertEquals(PMT - balance * RATE, money(text(first, R.id.txt_principal)), 0.01);
    }

    /** Home -> 业务办理 -> login -> business handling -> 贷款业务 (loan query). */
    private static Activity loanQuery() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        Activity business = AppHarness.login(AppHarness.next(home), "150203198209150034", "wq123456", null);
        // The business screen counts as loaded once its hedging tile is enabled; the loan tile is
        // clicked only after that.
        AppHarness.waitFor(() -> business.findViewById(R.id.txt_hedging_business).isEnabled());
        AppHarness.click(business, R.id.txt_loan_business);
        return AppHarness.next(business);
    }

    @Test
    public void loanQueryShowsHedgeFiguresAndOpensConsulting() {
        Activity query = loanQuery();
        // This screen prints amounts as Java double strings such as 500000.0, unlike the whole
        // number on the loan information screen.
        assertEquals("500000.0", AppHarness.text(query, R.id.txt_loan_amount));
        double[] paid = paidSoFar();
        assertEquals(paid[1] + paid[2], Double.parseDouble(AppHarness.text(query, R.id.txt_has_also_amount)), 0.5);
        assertEquals("0.0", AppHarness.text(query, R.id.txt_overdue_amount));
        AppHarness.click(query, R.id.lyt_loan_consulting);
        Activity consulting = AppHarness.next(query);
        assertTrue(AppHarness.visibleTexts(consulting).containsAll(java.util.Arrays.asList("额度试算", "还款试算")));
    }

    /**
     * Each call starts from the home screen and logs in again; index 0 serves the limit trial test
     * and index 1 the repayment calculator test.
     */
    private static View page(int index) {
        Activity query = loanQuery();
        AppHarness.click(query, R.id.lyt_loan_consulting);
        LoanConsultingActivity consulting = AppHarness.next(query);
        return ((FragmentActivity) consulting).getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        AppHarness.idle();
    }

    /**
     * Unlike click, no idle follows, since setText calls the text watchers at once.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Opens the date picker by tapping {@code row}, turns its wheels to the date and confirms. */
    private static void pickDate(View page, int row, LocalDate date) {
        click(page, row);
        // The wheels are looked up from the root view, as the picker's views sit outside the
        // page's own tree.
        View root = page.getRootView();
        ((WheelView) root.findViewById(com.bigkoo.pickerview.R.id.year)).setCurrentItem(date.getYear() - (LocalDate.now().getYear() - 70));
        ((WheelView) root.findViewById(com.bigkoo.pickerview.R.id.month)).setCurrentItem(date.getMonthValue() - 1);
        ((WheelView) root.findViewById(com.bigkoo.pickerview.R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        click(root, com.bigkoo.pickerview.R.id.btnSubmit);
    }

    /** Taps an entry of the list dialog that the screen opened last. */
    private static void pickItem(int index) {
        // Robolectric records the latest alert dialog shown, and clickOnItem taps the entry at
        // that index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        AppHarness.idle();
    }

    /** Months from the birthday's month to the current one. */
    private static int ageMonths(LocalDate birthday) {
        LocalDate now = LocalDate.now();
        // Days are ignored: from a birthday three months back in the same year this gives 3 even
        // if the day of the month has not come yet.
        return (now.getYear() - birthday.getYear()) * 12 + now.getMonthValue() - birthday.getMonthValue();
    }

    @Test
    public void loanTrialComputesLimitsAndNamesMissingInput() {
        View trial = page(0);
        click(trial, R.id.btn_calculate);
        assertEquals("请输入购房总价", ShadowToast.getTextOfLatestToast());
        // A lone dot counts as no price at all rather than being parsed.
        type(trial, R.id.cet_purchase_price, ".");
        click(trial, R.id.btn_calculate);
        assertEquals("请输入购房总价", ShadowToast.getTextOfLatestToast());
        type(trial, R.id.cet_purchase_price, "600000");
        click(trial, R.id.btn_calculate);
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        LocalDate birthday = LocalDate.of(1990, 5, 10);
        pickDate(trial, R.id.lyt_birthday, birthday);
        assertEquals("1990-05-10", text(trial, R.id.txt_birthday));
        click(trial, R.id.btn_calculate);
        assertEquals("请输入月缴存额度", ShadowToast.getTextOfLatestToast());
        // A woman without a title may borrow until 60 (720 months).
        click(trial, R.id.lyt_sex);
        pickItem(1);
        type(trial, R.id.cet_monthly_deposit_limit, "800");
        click(trial, R.id.btn_calculate);
        // The months left before 720; for example, at 400 months of age this is 320, shown as
        // 26年8月.
        int months = 720 - ageMonths(birthday);
        assertEquals(months / 12 + "年" + months % 12 + "月", text(trial, R.id.txt_result_maximum_loan_perion));
        // The credit line is the monthly deposit times the months left.
        assertEquals(800.0 * months, money(text(trial, R.id.txt_result_personal_credit_line)), 0.001);
        // The amount is the least of 300000, the credit line and 70 percent of the price; 600000 ×
        // 0.7 gives the 420000 checked as the house amount.
        assertEquals(Math.min(300000, Math.min(800.0 * months, 600000 * 0.7)),
                money(text(trial, R.id.txt_result_maximum_loan_amount)), 0.001);
        assertEquals(420000, money(text(trial, R.id.txt_result_house_amount)), 0.001);

        // Couple: the husband may borrow until 65, the wife (without title) until 60; each at most 300000.
        click(trial, R.id.lyt_to_trial);
        click(trial, R.id.lyt_loan_type);
        // Item 1 of the loan type dialog switches the page to the couple form, which asks for both
        // birthdays.
        pickItem(1);
        click(trial, R.id.btn_calculate);
        assertEquals("请选择丈夫出生日期", ShadowToast.getTextOfLatestToast());
        LocalDate husband = LocalDate.of(1985, 3, 12), wife = LocalDate.of(1988, 7, 26);
        pickDate(trial, R.id.lyt_hubby_birthday, husband);
        type(trial, R.id.cet_hubby_monthly_deposit_limit, "1500");
        pickDate(trial, R.id.lyt_wife_birthday, wife);
        type(trial, R.id.cet_wife_monthly_deposit_limit, "600");
        click(trial, R.id.btn_calculate);
        // The husband's limit is 780 months, that is 65 years; the wife's is 720.
        int husbandMonths = 780 - ageMonths(husband), wifeMonths = 720 - ageMonths(wife);
        assertEquals(husbandMonths / 12 + "年" + husbandMonths % 12 + "月（夫）", text(trial, R.id.txt_result_maximum_loan_perion));
        assertEquals(wifeMonths / 12 + "年" + wifeMonths % 12 + "月（妻）", text(trial, R.id.txt_result_maximum_loan_perion_hw));
        // Each spouse's line is capped at 300000 before summing, and the sum is then capped by the
        // 420000 house amount.
        double sum = Math.min(300000, 1500.0 * husbandMonths) + Math.min(300000, 600.0 * wifeMonths);
        assertEquals(Math.min(sum, 420000), money(text(trial, R.id.txt_result_maximum_loan_amount)), 0.001);
    }

    @Test
    public void repaymentCalculatorUsesTheStandardFormulas() {
        View calc = page(1);
        click(calc, R.id.btn_calculate);
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        type(calc, R.id.cet_loan_amount, ".");
        click(calc, R.id.btn_calculate);
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        type(calc, R.id.cet_loan_amount, "200000");
        click(calc, R.id.lyt_loan_period);
        // Item 3 of the period dialog is 20 years, matching n = 240 below.
        pickItem(3);
        assertEquals("20年", text(calc, R.id.txt_loan_period));
        click(calc, R.id.btn_calculate);
        // The expected figures use a yearly 3.25 percent divided by 12, so r ≈ 0.0027083 and the
        // annuity is about 1134.4.
        double r = 0.0325 / 12, n = 240;
        double annuity = 200000 * r / (1 - Math.pow(1 + r, -n));
        assertEquals(annuity, money(text(calc, R.id.txt_result_monthly_payments)), 0.005);
        assertEquals(annuity * n, money(text(calc, R.id.txt_result_sum_principal_interest)), 0.01);
        assertEquals(annuity * n - 200000, money(text(calc, R.id.txt_result_total_payment_interest)), 0.01);

        // Equal principal: interest over the schedule sums to P·r·(n+1)/2.
        click(calc, R.id.lyt_payment_method);
        pickItem(1);
        click(calc, R.id.lyt_to_trial);
        assertEquals("首月还款", text(calc, R.id.txt_result_first_every_month));
        // First month is 200000 / 240 ≈ 833.33 principal plus 200000 × r ≈ 541.67 interest,
        // 1375.00 in all; each later payment falls by 833.33 × r ≈ 2.26.
        assertEquals(200000 / n + 200000 * r, money(text(calc, R.id.txt_result_monthly_payments)), 0.005);
        assertEquals(200000 / n * r, money(text(calc, R.id.txt_result_monthly_decline)), 0.005);
        double interest = 0;
        // Interest on the principal still owed before each repayment; the sum is 200000 × r ×
        // 120.5 ≈ 65270.83.
        for (int k = 0; k < n; k++) {
            interest += (200000 - k * 200000 / n) * r;
        }
        assertEquals(200000 + interest, money(text(calc, R.id.txt_result_sum_principal_interest)), 0.01);
        assertEquals(interest, money(text(calc, R.id.txt_result_total_payment_interest)), 0.01);
    }

    @Test
    public void prepaymentScreenOpens() {
        // Nothing in the app opens it yet.
        PrepaymentActivity prepayment = AppHarness.launch(PrepaymentActivity.class);
        assertTrue(AppHarness.visibleTexts(prepayment).contains("提前还款"));
    }
}
