/*
 * Drives the personal centre through AppHarness against the class rule's server. A login from the
 * home tile should land on the centre, and each row is then tapped to check the class of the
 * screen it starts. Logout is then checked to clear the stored token and unit account, finish the
 * centre and open login. A later tap on the business tile must ask for login again. The steps run
 * in order in one test, since logout relies on the session the login made.
 */
package com.jalvotec.baotouhousingfund.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalAccountDetailsAcitivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalBasicInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalCenterActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalLoanInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PolicyQueryActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpSettings;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /**
     * Taps a row and returns what AppHarness.next reports for the centre, so every row check in
     * the test reuses the same centre activity.
     */
    private static Activity open(Activity center, int row) {
        AppHarness.click(center, row);
        return AppHarness.next(center);
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutAsksForLoginAgain() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_personal_center);
        Activity center = AppHarness.login(AppHarness.next(home), "150203198209150034", "wq123456", null);
        assertEquals(PersonalCenterActivity.class, center.getClass());
        assertEquals(View.VISIBLE, center.findViewById(R.id.lyt_personal_basic_information).getVisibility());

        assertEquals(PersonalBasicInformationActivity.class, open(center, R.id.lyt_personal_basic_information).getClass());
        assertEquals(PersonalAccountDetailsAcitivity.class, open(center, R.id.lyt_personal_account_details).getClass());
        assertEquals(PersonalLoanInformationActivity.class, open(center, R.id.lyt_basic_information_personal_loans).getClass());
        Activity downloads = open(center, R.id.lyt_commonly_used_to_download);
        assertEquals(PolicyQueryActivity.class, downloads.getClass());
        // The downloads row opens the policy query screen with type 11 in its intent; the default
        // of 0 given here would show up if the extra were missing.
        assertEquals(11, downloads.getIntent().getIntExtra("type", 0));

        AppHarness.click(center, R.id.lyt_logout);
        assertEquals(LoginActivity.class, AppHarness.next(center).getClass());
        assertTrue(center.isFinishing());
        // Both stored values are compared with the empty string, so logout must reset them rather
        // than leave the old session in place.
        assertEquals("", SpSettings.getToken());
        assertEquals("", SpSettings.getUnitAccount());

        // With no session left, the business tile must show the login toast and open the login
        // screen instead of the business screen.
        AppHarness.click(home, R.id.lyt_business_handing);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, AppHarness.next(home).getClass());
    }
}
