/*
 * Covers registration from the login screen, which is reached through the home business tile. A
 * personal registration passes the face check and can then log in, and a second attempt with the
 * same ID card is refused. A unit registration first lacks the face-check app and fails its check
 * on return, then passes once the app is installed. The register activity is held through its
 * controller so the tests can pause and resume it, as if the user left for the face-check app and
 * came back. Outcomes are read from the latest toast and dialog.
 */
package com.jalvotec.baotouhousingfund.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;

import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.BusinessHandingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.RegisterActivity;
import com.jalvotec.baotouhousingfund.ui.activity.UnitDepositBusinessActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /** Home, business tile, login screen, "立即注册": the register screen's controller. */
    private static ActivityController<RegisterActivity> openRegister(LoginActivity login) {
        // The login screen is passed in and kept by the caller, so the same screen can be used to
        // log in once registration has finished.
        AppHarness.click(login, R.id.txt_register);
        return AppHarness.nextController(login, RegisterActivity.class);
    }

    private static LoginActivity loginScreen() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        return AppHarness.next(home);
    }

    /** Leaves for the other app and comes back, as Android does. */
    private static void comeBack(ActivityController<RegisterActivity> controller, String toast) {
        // The pause-stop then restart-start-resume sequence mirrors a return from another app;
        // waitFor then polls until the given text is the latest toast, as the outcome arrives
        // after resume.
        controller.pause().stop();
        controller.restart().start().resume();
        AppHarness.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalRegistrationPassesFaceCheckAndLogsIn() throws Exception {
        AppHarness.installFaceCheckApp();
        LoginActivity login = loginScreen();
        ActivityController<RegisterActivity> controller = openRegister(login);
        RegisterActivity reg = controller.get();
        AppHarness.type(reg, R.id.edt_name, "陈静");
        AppHarness.type(reg, R.id.edt_id_card, "150202199201080068");
        AppHarness.type(reg, R.id.edt_password, "cj123456");
        // With the confirm field still empty, the register button stays disabled.
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());
        AppHarness.type(reg, R.id.edt_password_again, "cj654321");
        AppHarness.click(reg, R.id.btn_register);
        // Mismatched passwords are rejected on the tap with a toast, before any face check is
        // started.
        assertEquals("两次密码输入不相同", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the button lets one tap through a second
        AppHarness.type(reg, R.id.edt_password_again, "cj123456");
        AppHarness.click(reg, R.id.btn_register);
        // Once the passwords match and the face-check app is installed, the tap goes ahead and
        // passFaceCheck completes the check on this controller.
        AppHarness.passFaceCheck(controller);
        AppHarness.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.isFinishing());

        // Registering again is refused at the start, and coming back then sends nothing.
        ActivityController<RegisterActivity> twice = openRegister(login);
        RegisterActivity again = twice.get();
        AppHarness.type(again, R.id.edt_name, "陈静");
        AppHarness.type(again, R.id.edt_id_card, "150202199201080068");
        AppHarness.type(again, R.id.edt_password, "cj000000");
        AppHarness.type(again, R.id.edt_password_again, "cj000000");
        AppHarness.click(again, R.id.btn_register);
        AppHarness.waitFor(() -> "该身份证号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // Coming back to the refused screen must start nothing, so the latest dialog is checked to
        // be closed.
        twice.pause().stop().restart().start().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The account made above logs in with its password and, as a personal account with no unit
        // number, lands on the business screen.
        Activity next = AppHarness.login(login, "150202199201080068", "cj123456", null);
        assertEquals(BusinessHandingActivity.class, next.getClass());
    }

    @Test
    public void unitRegistrationWithoutAlipayThenFailedAndPassedChecks() throws Exception {
        LoginActivity login = loginScreen();
        ActivityController<RegisterActivity> controller = openRegister(login);
        RegisterActivity reg = controller.get();
        // Switching to unit registration brings in the unit number field that is typed into next.
        AppHarness.click(reg, R.id.txt_unit_register);
        AppHarness.type(reg, R.id.edt_unit_id, "100100012");
        AppHarness.type(reg, R.id.edt_name, "吴婷");
        AppHarness.type(reg, R.id.edt_id_card, "150204199003150080");
        AppHarness.type(reg, R.id.edt_password, "wt123456");
        AppHarness.type(reg, R.id.edt_password_again, "wt123456");

        // no face-check app: the download dialog, then back without a check
        AppHarness.click(reg, R.id.btn_register);
        // A progress dialog can show first; waiting until it is no longer the latest leaves the
        // download prompt as the latest dialog.
        AppHarness.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否下载并安装支付宝完成认证?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        // Accepting the prompt starts a view intent for the download page instead of the face
        // check.
        assertEquals(Uri.parse("https://m.alipay.com"), shadowOf(reg).getNextStartedActivity().getData());
        comeBack(controller, "人脸认证不通过，请重新注册");
        // A failed check keeps the screen open, so the user can try again without typing
        // everything in again.
        assertFalse(reg.isFinishing());

        // Same one-second wait as above, so that the button accepts the next tap.
        Thread.sleep(1100);
        AppHarness.installFaceCheckApp();
        AppHarness.click(reg, R.id.btn_register);
        AppHarness.passFaceCheck(controller);
        AppHarness.waitFor(() -> "单位注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.isFinishing());

        // The unit number is passed as the last login argument, and a unit login lands on the unit
        // deposit screen.
        Activity next = AppHarness.login(login, "150204199003150080", "wt123456", "100100012");
        assertEquals(UnitDepositBusinessActivity.class, next.getClass());
    }
}
