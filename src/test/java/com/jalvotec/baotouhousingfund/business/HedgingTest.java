/*
 * Tests the monthly loan-hedging flow, from the business menu through the borrower's face check,
 * an optional spouse check by QR code, and the agreement page, back to the menu. The amount fields
 * correct themselves as they are typed: the borrower's share is capped with a toast naming the
 * monthly deposit, and the spouse's share with one naming the monthly repayment. The bank amount
 * shows the rest of the monthly payment. One server from the class rule serves all three tests,
 * each logged in as its own account.
 */
package com.jalvotec.baotouhousingfund.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.ui.activity.BusinessHandingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.HedgingBusinessActivity;
import com.jalvotec.baotouhousingfund.ui.activity.HedgingBusinessCertificationActivity;
import com.jalvotec.baotouhousingfund.webview.WebViewActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HedgingTest {

    /**
     * A separate server from BusinessTest's, so accounts that both classes use start here from the
     * server's initial data.
     */
    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    @Before
    public void setUp() {
        // Registered again before each test because Robolectric resets the package manager between
        // tests.
        AppHarness.installFaceCheckApp();
    }

    /** Opens the hedging screen from the business menu once the menu has the hedge data. */
    private static ActivityController<HedgingBusinessActivity> hedging(BusinessHandingActivity menu) {
        // The tile only becomes usable once the menu has its data from the server, so clicking
        // earlier would start no screen.
        AppHarness.waitFor(() -> menu.findViewById(R.id.txt_hedging_business).isEnabled());
        AppHarness.click(menu, R.id.txt_hedging_business);
        return AppHarness.nextController(menu, HedgingBusinessActivity.class);
    }

    /**
     * The agreement page: Robolectric's WebView loads nothing, so the page it was given is fetched
     * as the WebView would; then its commit button signs, and the app returns to the menu.
     */
    private static BusinessHandingActivity signAgreement(HedgingBusinessActivity hedging, WebViewActivity web) throws Exception {
        // The shadow records the URL the activity asked the WebView to load; it must be the
        // server's agreement endpoint.
        String page = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(SERVER.server().baseUrl() + "hall/hedge/getAgreement?"));
        HttpURLConnection get = (HttpURLConnection) new URL(page).openConnection();
        // A 200 answer shows the page URL the app built is one the server accepts, before the sign
        // step relies on it.
        assertEquals(200, get.getResponseCode());
        get.disconnect();
        AppHarness.click(web, R.id.btn_commit);
        // The menu is started from the hedging screen, not from the web screen, so that is the
        // screen waited on, even when the QR screen opened the web page.
        AppHarness.waitFor(() -> shadowOf(hedging).peekNextStartedActivity() != null);
        return AppHarness.next(hedging);
    }

    @Test
    public void hedgingWithoutSpouseSignsTheTypedAmount() throws Exception {
        BusinessHandingActivity menu = BusinessTest.menu("150207197906180053", "ly123456");
        ActivityController<HedgingBusinessActivity> screen = hedging(menu);
        HedgingBusinessActivity hedging = screen.get();
        assertEquals("300000.0元", AppHarness.text(hedging, R.id.txt_loan_amounts));
        assertEquals("180月", AppHarness.text(hedging, R.id.txt_loan_periods));
        // The bank logo is compared by the drawable resource it was made from.
        assertEquals(R.mipmap.ic_icbc, shadowOf(((ImageView) hedging.findViewById(R.id.img_bank)).getDrawable()).getCreatedFromResId());
        String monthly = AppHarness.text(hedging, R.id.txt_monthly_payment_amount);
        // The monthly amount ends in a one-character unit, which is cut off before parsing.
        double payment = Double.parseDouble(monthly.substring(0, monthly.length() - 1));

        AppHarness.type(hedging, R.id.edt_main_credit_amount, "1500");
        // Worked example: typing 1500 over the 1200.0 cap shows the toast and puts "1200.0" back
        // in the field. With a payment of 2345.67 the bank amount would read "1145.67", as payment
        // − 1200 formatted with two decimals.
        assertEquals("超出月缴存额当前最大对冲金额为1200.0", ShadowToast.getTextOfLatestToast());
        assertEquals("1200.0", AppHarness.text(hedging, R.id.edt_main_credit_amount));
        assertEquals(String.format("%.2f", payment - 1200), AppHarness.text(hedging, R.id.txt_bank_amount));
        AppHarness.click(hedging, R.id.btn_next);
        // The next button sends the borrower to the face check; once that passes, the hedging
        // screen starts the agreement page.
        AppHarness.passFaceCheck(screen);
        AppHarness.waitFor(() -> shadowOf(hedging).peekNextStartedActivity() != null);
        WebViewActivity web = AppHarness.next(hedging);
        BusinessHandingActivity after = signAgreement(hedging, web);
        assertEquals("按月对冲还贷协议签订成功，每月对冲1200.0元", ShadowToast.getTextOfLatestToast());
        AppHarness.waitFor(() -> !AppHarness.text(after, R.id.tips).isEmpty());
        // After signing, the reloaded menu shows the tip that an agreement already exists.
        assertEquals("您已签订按月对冲还贷协议，无需重复办理", AppHarness.text(after, R.id.tips));
    }

    /** The URL in the QR code that the screen shows, as the spouse's phone reads it. */
    private static String scan(HedgingBusinessCertificationActivity screen) throws Exception {
        // The QR image must be a BitmapDrawable whose pixels are read. Its code is decoded with
        // ZXing exactly as a camera image would be, so the test needs native graphics.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // The decoded text is the URL encoded in the image; decode throws if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hedgingWithSpouseWaitsForTheSpouseCheck() throws Exception {
        BusinessHandingActivity menu = BusinessTest.menu("150203198209150034", "wq123456");
        ActivityController<HedgingBusinessActivity> screen = hedging(menu);
        HedgingBusinessActivity hedging = screen.get();
        assertEquals("赵敏", AppHarness.text(hedging, R.id.txt_second_credit_people));
        AppHarness.type(hedging, R.id.edt_main_credit_amount, "3000");
        // Typing 3000 is capped at 2400.0 with a toast; the typed amounts below stay under the
        // caps.
        assertEquals("超出月缴存额当前最大对冲金额为2400.0", ShadowToast.getTextOfLatestToast());
        AppHarness.type(hedging, R.id.edt_main_credit_amount, "1400");
        AppHarness.type(hedging, R.id.edt_second_credit_amount, "1300");
        // The hedge total is the sum of both shares: 1400 + 1300 = 2700.0.
        assertEquals("2700.0", AppHarness.text(hedging, R.id.txt_hedge_amount));
        AppHarness.click(hedging, R.id.btn_next);
        AppHarness.passFaceCheck(screen);
        AppHarness.waitFor(() -> shadowOf(hedging).peekNextStartedActivity() != null);

        HedgingBusinessCertificationActivity qr = AppHarness.next(hedging);
        assertEquals("王强", AppHarness.text(qr, R.id.txt_hostMan));
        AppHarness.waitFor(() -> ((ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable() != null);
        String first = scan(qr);
        // Both the check's URL and its business number come from the server, through the QR code.
        assertTrue(first, first.startsWith(SERVER.server().baseUrl() + "certify?bizNo="));
        // Next stays disabled until the spouse's check is reported as passed.
        assertFalse(qr.findViewById(R.id.btn_next).isEnabled());
        // nobody scans: after 84 s of polling the screen fetches a new code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(85));
        // The code is compared until it differs; a decode that throws while the image is being
        // replaced counts as not yet changed.
        AppHarness.waitFor(() -> {
            try {
                return !scan(qr).equals(first);
            } catch (Exception e) {
                return false;
            }
        });
        String second = scan(qr);
        // Visiting the new code's URL is the spouse passing the check; the old code is not used.
        HttpURLConnection get = (HttpURLConnection) new URL(second).openConnection();
        assertEquals(200, get.getResponseCode());
        get.disconnect();
        // Advancing the main looper clock lets the screen's next poll run and see the passed
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppHarness.waitFor(() -> qr.findViewById(R.id.btn_next).isEnabled());
        assertEquals("已验证", AppHarness.text(qr, R.id.txt_subMan_verify));

        // Next on the QR screen opens the agreement page, and signing then returns through the
        // hedging screen.
        AppHarness.click(qr, R.id.btn_next);
        WebViewActivity web = AppHarness.next(qr);
        BusinessHandingActivity after = signAgreement(hedging, web);
        // Both shares, 1400 + 1300, are signed as 2700.0 a month.
        assertEquals("按月对冲还贷协议签订成功，每月对冲2700.0元", ShadowToast.getTextOfLatestToast());
        AppHarness.waitFor(() -> !AppHarness.text(after, R.id.tips).isEmpty());
    }

    @Test
    public void spouseAmountFallsToZeroWhenTheBorrowerCoversThePayment() {
        BusinessHandingActivity menu = BusinessTest.menu("150207199002140058", "hj123456");
        // This account has a spouse and a monthly payment that the borrower can cover alone.
        HedgingBusinessActivity hedging = hedging(menu).get();
        assertEquals("林芳", AppHarness.text(hedging, R.id.txt_second_credit_people));
        String monthly = AppHarness.text(hedging, R.id.txt_monthly_payment_amount);
        String payment = monthly.substring(0, monthly.length() - 1);
        // The borrower's share is set to the whole monthly payment, so nothing is left for the
        // spouse.
        AppHarness.type(hedging, R.id.edt_main_credit_amount, payment);
        AppHarness.type(hedging, R.id.edt_second_credit_amount, "500");
        assertEquals("超出月还款额当前最大对冲金额为0", ShadowToast.getTextOfLatestToast());
        // The spouse's 500 is capped to 0 with the repayment toast. The field then shows "0", with
        // no decimal part.
        assertEquals("0", AppHarness.text(hedging, R.id.edt_second_credit_amount));
        // The hedge total shows the same string as the payment that was typed, and the bank amount
        // is zero with two decimals.
        assertEquals(payment, AppHarness.text(hedging, R.id.txt_hedge_amount));
        assertEquals("0.00", AppHarness.text(hedging, R.id.txt_bank_amount));
    }
}
