/*
 * Tests the business menu and its deposit and withdrawal screens end to end under Robolectric.
 * Each test starts at the home screen and logs in through the login screen that a tile opens, then
 * follows the intents the app itself starts. Face checks are passed by visiting the certify URL
 * and resuming the screen. One server serves every test of the class, so anything a test changes
 * on it stays there for later tests; each test logs in as a different account. HedgingTest also
 * uses the menu, pickEndMonth and pickPayWay helpers.
 */
package com.jalvotec.baotouhousingfund.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.BusinessHandingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.DepositBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ExtractBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.HedgingBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoanInformationQueryActivity;
import com.jalvotec.baotouhousingfund.ui.activity.UnitDepositBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.UnitDepositPersonActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    /**
     * Started before the first test and stopped after the last; the deposit test replaces it with
     * restart(), and later calls to server() read the new one's URL.
     */
    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh package manager, so the face-check handler is
        // registered again before every test; without it the screens have nowhere to send their
        // face-check link and passFaceCheck finds no started intent.
        AppHarness.installFaceCheckApp();
    }

    /** Home, business tile, login: the business menu of the person. */
    static BusinessHandingActivity menu(String id, String password) {
        // A fresh home screen each time, so the login screen is the one its business tile starts,
        // not one left over from an earlier test.
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        // A null unit account keeps the personal login tab. The cast fails if login opens any
        // screen other than the menu.
        return (BusinessHandingActivity) AppHarness.login(AppHarness.next(home), id, password, null);
    }

    @Test
    public void menuShowsBalanceAndHandsItsDataToTheScreens() {
        BusinessHandingActivity menu = menu("150207197906180053", "ly123456");
        // The menu's data arrives from io threads, so the hedging tile's enabled state and the
        // balance text are each waited for before anything is read.
        AppHarness.waitFor(() -> menu.findViewById(R.id.txt_hedging_business).isEnabled());
        AppHarness.waitFor(() -> !AppHarness.text(menu, R.id.txt_balance).isEmpty());
        assertEquals("31695.2", AppHarness.text(menu, R.id.txt_balance));

        AppHarness.click(menu, R.id.txt_hedging_business);
        // next launches each screen from the very intent the menu started, so what the opened
        // screen shows is checked as it comes through that intent.
        HedgingBusinessActivity hedging = AppHarness.next(menu);
        assertTrue(AppHarness.text(hedging, R.id.txt_monthly_payment_amount).endsWith("元"));
        AppHarness.click(menu, R.id.txt_extract_business);
        ExtractBusinessActivity extract = AppHarness.next(menu);
        // The withdrawal screen shows the personal account number as the field's hint, not as
        // typed text, so the hint is what is compared.
        assertEquals("101099900051", ((EditText) extract.findViewById(R.id.cet_personal_account)).getHint().toString());
        AppHarness.click(menu, R.id.txt_deposit_business);
        assertEquals(DepositBusinessActivity.class, AppHarness.next(menu).getClass());
        AppHarness.click(menu, R.id.txt_loan_business);
        assertEquals(LoanInformationQueryActivity.class, AppHarness.next(menu).getClass());
    }

    /** Confirms the end-month picker on the month it opens at (this month, or the first still unpaid). */
    static void pickEndMonth(Activity screen) {
        // Confirms without scrolling the wheel, so the chosen month is whatever month the picker
        // opened at.
        AppHarness.click(screen, R.id.lyt_end_time);
        AppHarness.click(screen, com.bigkoo.pickerview.R.id.btnSubmit);
    }

    /** Picks the first pay way of the dialog. */
    static void pickPayWay(Activity screen) {
        AppHarness.click(screen, R.id.lyt_pay_way);
        // The dialog comes from the pay-way row; idling afterwards lets the item's listener fill
        // in the row before the next click.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        AppHarness.idle();
    }

    @Test
    public void personalDepositPaysToTheChosenMonth() throws Exception {
        BusinessHandingActivity menu = menu("150203198503120012", "zw123456");
        AppHarness.click(menu, R.id.txt_deposit_business);
        ActivityController<DepositBusinessActivity> screen = AppHarness.nextController(menu, DepositBusinessActivity.class);
        DepositBusinessActivity deposit = screen.get();
        // The start month is the last field the screen loads, so waiting for it means the name and
        // the masked card are already shown.
        AppHarness.waitFor(() -> !AppHarness.text(deposit, R.id.txt_start_time).isEmpty());
        assertEquals("张伟", AppHarness.text(deposit, R.id.txt_personal_name));
        assertEquals("150203********0012", AppHarness.text(deposit, R.id.txt_personal_card));
        // The start month is one after the last paid month, 2026-11, which is where the amount
        // below is counted from.
        assertEquals("2026-12", AppHarness.text(deposit, R.id.txt_start_time));

        // Committing with no end month only shows a toast; the pay-way check that follows comes
        // after the end month is set.
        AppHarness.click(deposit, R.id.btn_commit);
        assertEquals("请选择缴存截止日期", ShadowToast.getTextOfLatestToast());
        pickEndMonth(deposit);
        YearMonth end = YearMonth.parse(AppHarness.text(deposit, R.id.txt_end_time));
        // Worked example: if the picker confirms 2026-12, there is one month from 2026-11, and 1 ×
        // 1920.0 shows as "1920.0", because the text is String.valueOf of a double.
        long months = YearMonth.of(2026, 11).until(end, ChronoUnit.MONTHS);
        assertEquals(String.valueOf(months * 1920.0), AppHarness.text(deposit, R.id.txt_should_pay_amount));
        AppHarness.click(deposit, R.id.btn_commit);
        assertEquals("请选择缴存方式", ShadowToast.getTextOfLatestToast());
        pickPayWay(deposit);
        AppHarness.click(deposit, R.id.btn_commit);
        AppHarness.passFaceCheck(screen);
        // The disabled button is the sign that the result came back from the server after the face
        // check; its text then reads as submitted.
        AppHarness.waitFor(() -> !deposit.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("提交成功", AppHarness.text(deposit, R.id.btn_commit));

        AppHarness.click(menu, R.id.txt_deposit_business);
        ActivityController<DepositBusinessActivity> second = AppHarness.nextController(menu, DepositBusinessActivity.class);
        DepositBusinessActivity again = second.get();
        AppHarness.waitFor(() -> !AppHarness.text(again, R.id.txt_start_time).isEmpty());
        // The server recorded the payment: with end 2026-12 the new start month is 2027-01.
        assertEquals(end.plusMonths(1).toString(), AppHarness.text(again, R.id.txt_start_time));

        // the server no longer knows the started check when the person comes back: no pass
        pickEndMonth(again);
        pickPayWay(again);
        AppHarness.click(again, R.id.btn_commit);
        AppHarness.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // The restart sits between the started face-check link and the screen's return, so the
        // server the screen asks on return has never seen that check. The screen then shows the
        // failure toast and enables commit again.
        SERVER.restart();
        second.pause().stop().restart().resume();
        AppHarness.waitFor(() -> "刷脸认证不通过请重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void withdrawalPaysOutTheBalanceToTheBankAccount() throws Exception {
        BusinessHandingActivity menu = menu("150203198209150034", "wq123456");
        // Waits for the balance because the withdrawal toast later quotes this same amount.
        AppHarness.waitFor(() -> !AppHarness.text(menu, R.id.txt_balance).isEmpty());
        assertEquals("88785.56", AppHarness.text(menu, R.id.txt_balance));
        AppHarness.click(menu, R.id.txt_extract_business);
        ActivityController<ExtractBusinessActivity> screen = AppHarness.nextController(menu, ExtractBusinessActivity.class);
        ExtractBusinessActivity extract = screen.get();
        assertEquals("13847201357", ((EditText) extract.findViewById(R.id.cet_mobile_phone)).getHint().toString());
        // The bank card number is filled in as text, while the mobile number appears only as a
        // hint.
        assertEquals("6217000780009876543", AppHarness.text(extract, R.id.cet_credit_card_numbers));
        AppHarness.click(extract, R.id.lyt_extract_the_reason);
        // The reason row cannot be changed; tapping it only shows a toast.
        assertEquals("暂不支持修改提取原因", ShadowToast.getTextOfLatestToast());

        // Emptying the card field makes the extract button stop at the bank-account toast, with no
        // face check started.
        AppHarness.type(extract, R.id.cet_credit_card_numbers, "");
        AppHarness.click(extract, R.id.btn_extract);
        assertEquals("请先去公积金管理中心完善银行账户", ShadowToast.getTextOfLatestToast());
        // The toast below names the last four digits of this typed number, 2223, not those of the
        // prefilled card.
        AppHarness.type(extract, R.id.cet_credit_card_numbers, "6217000780001112223");
        Thread.sleep(1000); // the button takes one tap a second
        AppHarness.click(extract, R.id.btn_extract);
        AppHarness.passFaceCheck(screen);
        // The acceptance toast comes only after the server answers on an io thread, so the wait
        // matches its prefix before the full text is compared.
        AppHarness.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("提取申请已受理"));
        assertEquals("提取申请已受理，88785.56元将转入尾号2223的银行账户", ShadowToast.getTextOfLatestToast());

        // A new home screen and menu reload the balance from the server; it reads 0.0 after the
        // whole 88785.56 was paid out.
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        BusinessHandingActivity after = AppHarness.next(home);
        AppHarness.waitFor(() -> !AppHarness.text(after, R.id.txt_balance).isEmpty());
        assertEquals("0.0", AppHarness.text(after, R.id.txt_balance));
    }

    @Test
    public void withdrawalWithoutMobileNumberAsksToCompleteIt() {
        BusinessHandingActivity menu = menu("150204198807260029", "ln123456");
        AppHarness.waitFor(() -> !AppHarness.text(menu, R.id.txt_balance).isEmpty());
        AppHarness.click(menu, R.id.txt_extract_business);
        ExtractBusinessActivity extract = AppHarness.next(menu);
        // This account has no mobile number, so the extract button stops at the toast asking to
        // complete it.
        AppHarness.click(extract, R.id.btn_extract);
        assertEquals("请先去变更个人信息完善手机号码", ShadowToast.getTextOfLatestToast());
        // The menu behind the withdrawal screen meanwhile shows that hedging is not allowed while
        // a loan is being approved.
        assertEquals("您的贷款正在审批中，暂不能办理对冲还贷业务", AppHarness.text(menu, R.id.tips));
    }

    @Test
    public void unitDepositPaysForAllItsWorkers() throws Exception {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        assertEquals(UnitDepositBusinessActivity.class,
                AppHarness.login(AppHarness.next(home), "150202198709300098", "dw100027", "100100027").getClass());
        // A second tap on the same home tile goes straight to the unit screen with no login, which
        // nextController enforces by class.
        AppHarness.click(home, R.id.lyt_business_handing);
        ActivityController<UnitDepositBusinessActivity> screen = AppHarness.nextController(home, UnitDepositBusinessActivity.class);
        UnitDepositBusinessActivity deposit = screen.get();
        AppHarness.waitFor(() -> !AppHarness.text(deposit, R.id.txt_start_time).isEmpty());
        assertEquals("包头市青山区阳光物业服务有限公司", AppHarness.text(deposit, R.id.txt_unit_name));
        // The start month 2026-11 follows the last paid month 2026-10, which is what the amount
        // below counts from.
        assertEquals("2026-11", AppHarness.text(deposit, R.id.txt_start_time));
        AppHarness.click(deposit, R.id.toolbar_right);
        ActivityController<UnitDepositPersonActivity> workers = AppHarness.nextController(deposit, UnitDepositPersonActivity.class);
        List<String> rows = AppHarness.visibleTexts(workers.get());
        // The rows are the flattened visible texts of the worker list; passing them as the message
        // shows the whole list if a value is missing.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("李娜", "1200.0", "2026-10", "赵敏", "1400.0")));
        // turned, the screen is built again with the same list
        workers.recreate();
        AppHarness.idle();
        // assertEquals compares the whole ordered list, so a lost, added or reordered row also
        // fails.
        assertEquals(rows, AppHarness.visibleTexts(workers.get()));

        pickEndMonth(deposit);
        YearMonth end = YearMonth.parse(AppHarness.text(deposit, R.id.txt_end_time));
        // Worked example: an end of 2026-11 gives one month from 2026-10, and 1 × 4800.0 shows as
        // "4800.0".
        long months = YearMonth.of(2026, 10).until(end, ChronoUnit.MONTHS);
        assertEquals(String.valueOf(months * 4800.0), AppHarness.text(deposit, R.id.txt_should_pay_amount));
        pickPayWay(deposit);
        AppHarness.click(deposit, R.id.btn_commit);
        AppHarness.passFaceCheck(screen);
        AppHarness.waitFor(() -> !deposit.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("提交成功", AppHarness.text(deposit, R.id.btn_commit));

        MainActivity again = AppHarness.launch(MainActivity.class);
        AppHarness.click(again, R.id.lyt_business_handing);
        UnitDepositBusinessActivity next = AppHarness.next(again);
        AppHarness.waitFor(() -> !AppHarness.text(next, R.id.txt_start_time).isEmpty());
        // After the unit payment the next start month moves past the chosen end month, just as it
        // does for the personal deposit.
        assertEquals(end.plusMonths(1).toString(), AppHarness.text(next, R.id.txt_start_time));

        // without the unit's data (no network) the end-month row does nothing
        System.setProperty("housingfund.server", "http://127.0.0.1:1/");
        // This screen is opened while the property points at an address nothing answers on, so its
        // unit query fails with a toast. The property is then set back, but this screen has
        // already finished its query.
        AppHarness.click(again, R.id.lyt_business_handing);
        UnitDepositBusinessActivity offline = AppHarness.next(again);
        AppHarness.waitFor(() -> "查询单位缴存信息失败".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("housingfund.server", SERVER.server().baseUrl());
        AppHarness.click(offline, R.id.lyt_end_time);
        // With no unit data, tapping the end-month row opens no picker, so the placeholder text
        // stays.
        assertEquals("请选择日期", AppHarness.text(offline, R.id.txt_end_time));
    }
}
