/*
 * Starts the app from its launcher intent under Robolectric, passes the welcome screen with its
 * jump button, and checks the home screen's routing: the business-handling tile opens
 * LoginActivity and the policy-query tile opens PolicyQueryActivity. It then checks that leaving
 * home takes two back presses.
 */
package com.jalvotec.baotouhousingfund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PolicyQueryActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    @Test
    public void launcherJumpsHomeAndTilesRouteByLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so the app is started the way the launcher
        // would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity welcome = AppHarness.launch(WelcomeActivity.class, launch);
        AppHarness.click(welcome, R.id.btn_jump);
        MainActivity home = AppHarness.next(welcome);
        // The welcome screen must finish once it hands over, or a back press on home would return
        // to it.
        assertTrue(welcome.isFinishing());

        AppHarness.click(home, R.id.lyt_business_handing);
        Activity login = AppHarness.next(home);
        assertEquals(LoginActivity.class, login.getClass());

        AppHarness.click(home, R.id.lyt_policy_query);
        Activity policies = AppHarness.next(home);
        assertEquals(PolicyQueryActivity.class, policies.getClass());

        // back twice leaves the app
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press straight after the toast finishes home instead of showing the toast
        // again.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
