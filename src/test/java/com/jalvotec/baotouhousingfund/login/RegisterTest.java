package com.jalvotec.baotouhousingfund.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /** Home, business tile, login screen, "立即注册": the register screen's controller. */
    private static ActivityController<RegisterActivity> openRegister(LoginActivity login) {
        AppHarness.click(login, R.id.txt_register);
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        AppHarness.idle();
        return controller;
    }

    private static LoginActivity loginScreen() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        return AppHarness.next(home);
    }

    /** Makes the face-check app resolvable, as if installed. */
    private static void installAlipay() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "AlipayLauncher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), info);
    }

    /** Submits and waits for the screen to open the face-check app; returns the certify URL. */
    private static String submitToAlipay(RegisterActivity reg) {
        AppHarness.click(reg, R.id.btn_register);
        AppHarness.waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Uri uri = shadowOf(reg).getNextStartedActivity().getData();
        assertEquals("alipays", uri.getScheme());
        return uri.getQueryParameter("url");
    }

    /** The person finishes the check in the other app. */
    private static void passCheck(String certifyUrl) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(certifyUrl).openConnection();
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** Leaves for the other app and comes back, as Android does. */
    private static void comeBack(ActivityController<RegisterActivity> controller, String toast) {
        controller.pause().stop();
        controller.restart().start().resume();
        AppHarness.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalRegistrationPassesFaceCheckAndLogsIn() throws Exception {
        installAlipay();
        LoginActivity login = loginScreen();
        ActivityController<RegisterActivity> controller = openRegister(login);
        RegisterActivity reg = controller.get();
        AppHarness.type(reg, R.id.edt_name, "陈静");
        AppHarness.type(reg, R.id.edt_id_card, "150202199201080068");
        AppHarness.type(reg, R.id.edt_password, "cj123456");
        assertFalse(reg.findViewById(R.id.btn_register).isEnabled());
        AppHarness.type(reg, R.id.edt_password_again, "cj654321");
        AppHarness.click(reg, R.id.btn_register);
        assertEquals("两次密码输入不相同", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the button lets one tap through a second
        AppHarness.type(reg, R.id.edt_password_again, "cj123456");
        passCheck(submitToAlipay(reg));
        comeBack(controller, "注册成功");
        assertTrue(reg.isFinishing());

        Activity next = AppHarness.login(login, "150202199201080068", "cj123456", null);
        assertEquals(BusinessHandingActivity.class, next.getClass());
    }

    @Test
    public void unitRegistrationWithoutAlipayThenFailedAndPassedChecks() throws Exception {
        LoginActivity login = loginScreen();
        ActivityController<RegisterActivity> controller = openRegister(login);
        RegisterActivity reg = controller.get();
        AppHarness.click(reg, R.id.txt_unit_register);
        AppHarness.type(reg, R.id.edt_unit_id, "100100012");
        AppHarness.type(reg, R.id.edt_name, "吴婷");
        AppHarness.type(reg, R.id.edt_id_card, "150204199003150080");
        AppHarness.type(reg, R.id.edt_password, "wt123456");
        AppHarness.type(reg, R.id.edt_password_again, "wt123456");

        // no face-check app: the download dialog, then back without a check
        AppHarness.click(reg, R.id.btn_register);
        AppHarness.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否下载并安装支付宝完成认证?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        assertEquals(Uri.parse("https://m.alipay.com"), shadowOf(reg).getNextStartedActivity().getData());
        comeBack(controller, "人脸认证不通过，请重新注册");
        assertFalse(reg.isFinishing());

        Thread.sleep(1100);
        installAlipay();
        passCheck(submitToAlipay(reg));
        comeBack(controller, "单位注册成功");
        assertTrue(reg.isFinishing());

        Activity next = AppHarness.login(login, "150204199003150080", "wt123456", "100100012");
        assertEquals(UnitDepositBusinessActivity.class, next.getClass());
    }
}
