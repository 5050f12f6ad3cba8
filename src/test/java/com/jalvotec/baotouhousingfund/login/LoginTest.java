/*
 * Covers login started from the home tiles. A personal login stores the token, user type, ID card
 * and push alias, then opens the screen of the tile that asked for it; a unit login stores the
 * unit account and either opens a unit screen or ends in a toast. The form refuses empty fields, a
 * bad ID and a wrong password. Tests log out through the personal centre between tiles, so the
 * next tile click asks for login again.
 */
package com.jalvotec.baotouhousingfund.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.BusinessHandingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ChangePersonalInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ComplaintAndAdviceActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalCenterActivity;
import com.jalvotec.baotouhousingfund.ui.activity.UnitDepositBusinessActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pushservice.PushService;
import unnamed.SpSettings;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A class rule, so every test here shares one server instance.
     */
    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /** Clicks a home tile that asks for login and returns the login screen it opens. */
    private static LoginActivity loginFrom(MainActivity home, int tile) {
        AppHarness.click(home, tile);
        // The toast confirms no session exists, so the tile opened the login screen and not its
        // own.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        return AppHarness.next(home);
    }

    /** Logs out through the personal centre tile of the home screen. */
    private static void logout(MainActivity home) {
        AppHarness.click(home, R.id.lyt_personal_center);
        Activity center = AppHarness.next(home);
        AppHarness.click(center, R.id.lyt_logout);
        // Takes the intent that logout started off the queue so it cannot show up in later
        // started-activity checks.
        shadowOf(center).getNextStartedActivity();
    }

    @Test
    public void personalLoginSavesSessionAndOpensTheTileScreen() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        LoginActivity login = loginFrom(home, R.id.lyt_business_handing);
        Activity next = AppHarness.login(login, "150203198503120012", "zw123456", null);
        assertEquals(BusinessHandingActivity.class, next.getClass());
        // The login screen finishes once the tile's screen has been started.
        assertTrue(login.isFinishing());
        assertFalse(SpSettings.getToken().isEmpty());
        // User type 0 marks a personal login; the unit test below sees 1.
        assertEquals(0, SpSettings.getUserType());
        assertEquals("150203198503120012", SpSettings.getUserLoginIdCard());
        assertFalse(PushService.getAlias().isEmpty());

        // the home screen now opens the tiles without login
        AppHarness.click(home, R.id.lyt_business_handing);
        assertEquals(BusinessHandingActivity.class, AppHarness.next(home).getClass());

        // types 1, 2, 3 of the other tiles
        logout(home);
        login = loginFrom(home, R.id.lyt_information_change);
        // After logout the ID card field is prefilled with the last login's number, so that value
        // survives logout.
        assertEquals("150203198503120012", AppHarness.text(login, R.id.edt_id_card));
        assertEquals(ChangePersonalInformationActivity.class,
                AppHarness.login(login, "150203198503120012", "zw123456", null).getClass());
        logout(home);
        login = loginFrom(home, R.id.lyt_personal_center);
        assertEquals(PersonalCenterActivity.class,
                AppHarness.login(login, "150203198503120012", "zw123456", null).getClass());
        logout(home);
        login = loginFrom(home, R.id.lyt_policy_business_consultation);
        assertEquals(ComplaintAndAdviceActivity.class,
                AppHarness.login(login, "150203198503120012", "zw123456", null).getClass());
    }

    @Test
    public void unitLoginSavesUnitAccountAndRoutesByTile() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        LoginActivity login = loginFrom(home, R.id.lyt_business_handing);
        Activity next = AppHarness.login(login, "150203197605210073", "dw100012", "100100012");
        assertEquals(UnitDepositBusinessActivity.class, next.getClass());
        assertEquals("100100012", SpSettings.getUnitAccount());
        assertEquals(1, SpSettings.getUserType());
        assertFalse(SpSettings.getToken().isEmpty());

        logout(home);
        // Logout clears the unit account.
        assertEquals("", SpSettings.getUnitAccount());
        login = loginFrom(home, R.id.lyt_personal_center);
        Activity center = AppHarness.login(login, "150203197605210073", "dw100012", "100100012");
        assertEquals(PersonalCenterActivity.class, center.getClass());
        // The centre gets loginType 1 and hides the personal basic information section.
        assertEquals(1, center.getIntent().getIntExtra("loginType", -1));
        assertEquals(View.GONE, center.findViewById(R.id.lyt_personal_basic_information).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.lyt_logout).getVisibility());

        // types 1 and 3: a message, no screen
        for (int tile : new int[]{R.id.lyt_information_change, R.id.lyt_policy_business_consultation}) {
            logout(home);
            LoginActivity unit = loginFrom(home, tile);
            // The form is filled by hand so the wait can be on the login screen finishing, since
            // no next screen opens for these tiles.
            AppHarness.click(unit, R.id.txt_unit_login);
            AppHarness.type(unit, R.id.edt_unit_id, "100100012");
            AppHarness.type(unit, R.id.edt_id_card, "150203197605210073");
            AppHarness.type(unit, R.id.edt_password, "dw100012");
            AppHarness.click(unit, R.id.btn_login);
            AppHarness.waitFor(unit::isFinishing);
            assertEquals("单位暂未开通此功能", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(unit).getNextStartedActivity());
        }
    }

    @Test
    public void loginRefusesEmptyFieldsBadIdAndWrongPassword() throws Exception {
        MainActivity home = AppHarness.launch(MainActivity.class);
        LoginActivity login = loginFrom(home, R.id.lyt_business_handing);
        AppHarness.type(login, R.id.edt_id_card, "150203198503120012");
        // Login stays disabled until ID card and password are both filled; the unit tab also needs
        // the empty unit id, so switching to it disables the button.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        AppHarness.type(login, R.id.edt_password, "wrong1");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        AppHarness.click(login, R.id.txt_unit_login);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        AppHarness.click(login, R.id.txt_personal_login);

        AppHarness.click(login, R.id.btn_login);
        AppHarness.waitFor(() -> "身份证号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the login screen open.
        assertFalse(login.isFinishing());

        Thread.sleep(1100); // the button lets one tap through a second
        // Only the final check digit differs from the valid number, so the ID is refused before
        // any request: the toast is there with no wait, and no token is stored.
        AppHarness.type(login, R.id.edt_id_card, "150203198503120013");
        AppHarness.click(login, R.id.btn_login);
        assertEquals("身份证号码校验位错误，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpSettings.getToken());
    }
}
