/*
 * Exercises the personal screens behind login against the class rule's server. It covers the basic
 * information record and what an expired token does, account movements filtered by picked start
 * and end dates, and changing personal details through list dialogs and reading them back. It also
 * covers the two-screen account opening, with its deposit base check, duplicate ID check and face
 * check. Helpers log in from a home tile, set date picker wheels by value and pick rows from list
 * dialogs once the rows have loaded. waitFor is used wherever a screen fills from a server reply.
 */
package com.jalvotec.baotouhousingfund.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ChangePersonalInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalAccountSecondActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.List;

import unnamed.SpSettings;

@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /** Home tile 个人中心, login as 张伟, the personal centre. */
    private static Activity personalCentre() {
        return personalCentre("150203198503120012", "zw123456");
    }

    /**
     * The personal centre tile leads to login, and the login result is the centre when the
     * credentials are accepted.
     */
    private static Activity personalCentre(String id, String password) {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_personal_center);
        return AppHarness.login(AppHarness.next(home), id, password, null);
    }

    /** Turns the picker's wheel to a value and leaves it there. */
    private static void turn(Activity activity, int wheelId, int value) {
        WheelView wheel = activity.findViewById(wheelId);
        // Wheel positions count from the adapter's first item, so the value is shifted by it: a
        // wheel whose first item is 1 puts 31 at index 30. The cast expects the adapter to hold
        // Integer items.
        wheel.setCurrentItem(value - (Integer) wheel.getAdapter().getItem(0));
    }

    /** Picks a row of the list dialog shown last, once its rows have arrived. */
    private static String pick(int row) {
        // The latest dialog must be the one just opened, since its list is read by id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rcy);
        // Rows come from a request, so the wait lasts until the list has more children than the
        // wanted index.
        AppHarness.waitFor(() -> list.getChildCount() > row);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        String name = ((TextView) holder.itemView.findViewById(R.id.txt_item)).getText().toString();
        holder.itemView.findViewById(R.id.lyt_item).performClick();
        AppHarness.idle();
        // Choosing a row must close the dialog; the chosen label is returned so the caller can
        // compare it with the screen later.
        assertFalse(dialog.isShowing());
        return name;
    }

    // A tall screen, so that the grid rows and the footer below the header are on it.
    @Test
    @Config(qualifiers = "h1600dp")
    public void basicInformationShowsTheRecordAndAnExpiredTokenOpensLogin() {
        Activity centre = personalCentre();
        AppHarness.click(centre, R.id.lyt_personal_basic_information);
        Activity info = AppHarness.next(centre);
        // The monthly deposit label shows only once the record has arrived, so every check below
        // runs on a filled screen.
        AppHarness.waitFor(() -> AppHarness.visibleTexts(info).contains("月缴存额"));
        List<String> texts = AppHarness.visibleTexts(info);
        assertTrue(texts.toString(), texts.contains("104893.11"));
        assertTrue(texts.toString(), texts.contains("150203198503120012"));
        assertTrue(texts.toString(), texts.contains("身份证"));
        assertTrue(texts.toString(), texts.contains("包头市鹿城机械制造有限公司"));
        // Both a deposit figure and a year-month appear; only their presence is checked, not which
        // label each one sits under.
        assertTrue(texts.toString(), texts.contains("1920.0") && texts.contains("2026-11"));
        assertTrue(texts.toString(), texts.contains("账户状态：正常"));

        // Dropping the server's tokens makes the saved token stale, so the next request must clear
        // it, finish the screen and start login.
        SERVER.server().forgetTokens();
        AppHarness.click(centre, R.id.lyt_personal_basic_information);
        Activity again = AppHarness.next(centre);
        // peek leaves the intent in place, so the next line can still take it.
        AppHarness.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SpSettings.getToken());
        assertTrue(again.isFinishing());

        // The state is the person's own: 赵敏's account is sealed.
        Activity other = personalCentre("150204198402030049", "zm123456");
        AppHarness.click(other, R.id.lyt_personal_basic_information);
        Activity sealed = AppHarness.next(other);
        // The status line depends on the account that logged in, so it is not fixed layout text.
        AppHarness.waitFor(() -> AppHarness.visibleTexts(sealed).contains("账户状态：封存"));
    }

    @Test
    public void accountMovementsFollowThePickedDates() {
        Activity centre = personalCentre();
        AppHarness.click(centre, R.id.lyt_personal_account_details);
        Activity details = AppHarness.next(centre);
        // With the default date range nothing is found, and a toast says so before any date is
        // picked.
        AppHarness.waitFor(() -> "当前时间无账户明细！".equals(ShadowToast.getTextOfLatestToast()));

        AppHarness.click(details, R.id.lyt_start_time);
        // Each picker opens from its row, and its wheels are turned and submitted before the other
        // picker opens.
        turn(details, com.bigkoo.pickerview.R.id.year, 2026);
        turn(details, com.bigkoo.pickerview.R.id.month, 8);
        turn(details, com.bigkoo.pickerview.R.id.day, 1);
        AppHarness.click(details, com.bigkoo.pickerview.R.id.btnSubmit);
        AppHarness.click(details, R.id.lyt_end_time);
        turn(details, com.bigkoo.pickerview.R.id.year, 2026);
        turn(details, com.bigkoo.pickerview.R.id.month, 8);
        turn(details, com.bigkoo.pickerview.R.id.day, 31);
        AppHarness.click(details, com.bigkoo.pickerview.R.id.btnSubmit);
        // The chosen dates show in yyyy-MM-dd form.
        assertEquals("2026-08-01", AppHarness.text(details, R.id.txt_start_time));
        assertEquals("2026-08-31", AppHarness.text(details, R.id.txt_end_time));
        AppHarness.waitFor(() -> AppHarness.visibleTexts(details).contains("租赁住房提取"));
        List<String> texts = AppHarness.visibleTexts(details);
        assertTrue(texts.toString(), texts.contains("2026-08-15") && texts.contains("2026年08月汇缴") && texts.contains("-1500.0元"));
        // Only movements inside the range appear, so entries on the 15th of the months on either
        // side must be absent.
        assertFalse(texts.toString(), texts.contains("2026-07-15") || texts.contains("2026-09-15"));
    }

    @Test
    public void changedPersonalInformationIsKept() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_information_change);
        Activity change = AppHarness.login(AppHarness.next(home), "150204198807260029", "ln123456", null);
        assertEquals(ChangePersonalInformationActivity.class, change.getClass());
        // Waiting for the ID card text makes sure the record has arrived before any dialogs or
        // edits begin.
        AppHarness.waitFor(() -> AppHarness.text(change, R.id.txt_id_card).equals("150204198807260029"));

        // The first dialog is closed before its options arrive and the next opened: each list
        // still lands in its own dialog.
        ((ChangePersonalInformationActivity) change).showMaritalStatusDialog();
        ShadowDialog.getLatestDialog().cancel();
        ((ChangePersonalInformationActivity) change).showEducationDialog();
        String education = pick(2);
        AppHarness.click(change, R.id.lyt_marital_status);
        String marital = pick(1);
        AppHarness.click(change, R.id.lyt_professional);
        String title = pick(0);
        AppHarness.click(change, R.id.lyt_occupation);
        String occupation = pick(3);
        AppHarness.click(change, R.id.lyt_duty);
        String duty = pick(2);
        AppHarness.type(change, R.id.edt_mobile_phone, "13847125678");
        AppHarness.click(change, R.id.btn_save);
        AppHarness.waitFor(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening from the home tile needs no second login, and the screen must show the values
        // saved on the server.
        AppHarness.click(home, R.id.lyt_information_change);
        Activity again = AppHarness.next(home);
        // Waiting on the phone field shows the saved record has loaded; the other fields are then
        // compared with the labels picked before.
        AppHarness.waitFor(() -> AppHarness.text(again, R.id.edt_mobile_phone).equals("13847125678"));
        assertEquals(marital, AppHarness.text(again, R.id.txt_marital_status));
        assertEquals(education, AppHarness.text(again, R.id.txt_education));
        assertEquals(title, AppHarness.text(again, R.id.txt_job_title));
        assertEquals(occupation, AppHarness.text(again, R.id.txt_profession));
        assertEquals(duty, AppHarness.text(again, R.id.txt_duty));
    }

    @Test
    public void openingAnAccountTakesTheApplication() throws Exception {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_personal_account);
        Activity first = AppHarness.next(home);
        // Waiting for the attached unit text makes sure the screen has loaded before any input.
        AppHarness.waitFor(() -> AppHarness.text(first, R.id.txt_attached_units).length() > 0);
        AppHarness.type(first, R.id.edt_loan_amount, "1000");
        AppHarness.click(first, R.id.lyt_category_of_freelancers);
        // Tapping the category row checks the base: 1000 is below the range 1980 to 25860, so the
        // field is cleared and a toast gives the range.
        assertEquals("", AppHarness.text(first, R.id.edt_loan_amount));
        assertEquals("缴存基数应介于1980~25860", ShadowToast.getTextOfLatestToast());

        AppHarness.type(first, R.id.edt_loan_amount, "3000");
        AppHarness.click(first, R.id.lyt_category_of_freelancers);
        // With a base of 3000 the category dialog opens, and its second row is the one picked.
        assertEquals("非农户", pick(1));
        // Next month: the picker's first and the first that the server takes.
        YearMonth start = YearMonth.now().plusMonths(1);
        AppHarness.click(first, R.id.lyt_start_deposite_time);
        turn(first, com.bigkoo.pickerview.R.id.year, start.getYear());
        turn(first, com.bigkoo.pickerview.R.id.month, start.getMonthValue());
        AppHarness.click(first, com.bigkoo.pickerview.R.id.btnSubmit);
        assertEquals(start.toString(), AppHarness.text(first, R.id.txt_start_deposite_time));
        // With a base of 3000 and the chosen start month, the screen shows a monthly deposit of
        // 720 with its unit.
        assertEquals("720(元)", AppHarness.text(first, R.id.txt_deposit_amount));
        AppHarness.click(first, R.id.btn_next);

        // The face check opens in the other app, so this screen's controller is kept to bring it back.
        ActivityController<PersonalAccountSecondActivity> controller =
                AppHarness.nextController(first, PersonalAccountSecondActivity.class);
        Activity second = controller.get();
        AppHarness.type(second, R.id.cet_id_number, "150203198503120012");
        // Moving focus from the ID field to the name field runs the duplicate check; an ID that
        // already has an account is cleared and a toast explains why.
        second.findViewById(R.id.cet_id_number).requestFocus();
        second.findViewById(R.id.cet_name).requestFocus();
        AppHarness.waitFor(() -> AppHarness.text(second, R.id.cet_id_number).isEmpty());
        assertEquals("该证件号码已在公积金中心开户，不能重复开户", ShadowToast.getTextOfLatestToast());

        AppHarness.type(second, R.id.cet_id_number, "15020519950101001X");
        AppHarness.type(second, R.id.cet_name, "高峰");
        AppHarness.type(second, R.id.cet_name_whole_together, "GAOFENG");
        AppHarness.type(second, R.id.cet_landline_number, "04725551234");
        AppHarness.type(second, R.id.cet_postal_code, "014010");
        AppHarness.type(second, R.id.cet_email, "gaofeng@example.com");
        AppHarness.type(second, R.id.cet_address, "包头市昆都仑区钢铁大街1号");
        AppHarness.click(second, R.id.lyt_sex);
        // The first item of each choice dialog is taken for sex and for ID type.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppHarness.click(second, R.id.lyt_id_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppHarness.click(second, R.id.lyt_birthday);
        turn(second, com.bigkoo.pickerview.R.id.year, 1995);
        turn(second, com.bigkoo.pickerview.R.id.month, 1);
        turn(second, com.bigkoo.pickerview.R.id.day, 1);
        AppHarness.click(second, com.bigkoo.pickerview.R.id.btnSubmit);
        assertEquals("1995-01-01", AppHarness.text(second, R.id.txt_birthday));
        // A list dialog closed before its rows arrive still gets them when opened again.
        controller.get().showMaritalStatusDialog();
        ShadowDialog.getLatestDialog().cancel();
        controller.get().showEducationDialog();
        ShadowDialog.getLatestDialog().cancel();
        // Every remaining list row takes its first option, so that all the fields on the screen
        // are filled.
        for (int id : new int[]{R.id.lyt_marital_status, R.id.lyt_education, R.id.lyt_professional, R.id.lyt_occupation, R.id.lyt_duty}) {
            AppHarness.click(second, id);
            pick(0);
        }
        Button affirm = second.findViewById(R.id.btn_affirm_account);
        // Once all the fields are filled, the affirm button is enabled.
        assertTrue(affirm.isEnabled());

        // The person has the face-check app; the check passes when its page is visited.
        AppHarness.installFaceCheckApp();
        AppHarness.click(second, R.id.btn_affirm_account);
        AppHarness.passFaceCheck(controller);
        // A submitted application disables the button and shows the waiting message on it.
        AppHarness.waitFor(() -> !affirm.isEnabled());
        assertEquals("开户申请提交成功,等待审核!", affirm.getText().toString());
    }
}
