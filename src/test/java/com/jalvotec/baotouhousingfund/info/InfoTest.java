/*
 * Drives the information screens reached from the home tiles through Robolectric, against the test
 * server the class rule provides: the outlet list with its route chooser and call row, the paged
 * project list, the policy list and detail with the downloads, the complaint form, and the
 * guidance and bank card screens. Each test launches the home activity, clicks a tile, takes the
 * started screen with AppHarness.next and waits on the adapter data before asserting, since rows
 * arrive from the server after the screen opens. The list helpers all read the view with id
 * recyclerView and treat its adapter as a BaseQuickAdapter, so they only suit screens built that
 * way.
 */
package com.jalvotec.baotouhousingfund.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.model.bean.CooperationDevelopmentBean;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.activity.BindBankCardActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ComplaintAndAdviceActivity;
import com.jalvotec.baotouhousingfund.ui.activity.GuidanceActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * As a JUnit class rule it wraps the whole class, so every test here talks to the same server
     * instance; complaintNeedsEveryFieldAndALiveLogin restarts it to drop the sessions it holds.
     */
    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    private static RecyclerView list(Activity activity) {
        // findViewById returns null when the screen has no view with this id, and every helper
        // below would then fail with a NullPointerException.
        return activity.findViewById(R.id.recyclerView);
    }

    private static List<?> rows(Activity activity) {
        // Reads the adapter's backing data, not its child views, so the count includes rows
        // scrolled off screen; the raw cast leaves the element type unchecked and callers cast
        // each element themselves.
        return ((BaseQuickAdapter) list(activity).getAdapter()).getData();
    }

    /** The view {@code id} in the row at {@code position}, scrolled into view. */
    private static View row(Activity activity, int position, int id) {
        RecyclerView list = list(activity);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // without this scroll a row below the visible part would throw.
        list.scrollToPosition(position);
        // Lets the layout pass run so the holder for the position exists before it is looked up.
        AppHarness.idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Scrolls the list to its end, which asks for the next page. */
    private static void scrollToEnd(Activity activity) {
        // An offset this large stops at the end of the list whatever the row count; the idle then
        // lets the scroll and the request it causes be processed.
        list(activity).scrollBy(0, 100000);
        AppHarness.idle();
    }

    /** Pulls the list down past its top, as a finger does, which reloads it. */
    private static void pullDown(Activity activity) {
        list(activity).scrollToPosition(0);
        AppHarness.idle();
        View layout = activity.findViewById(R.id.refreshLayout);
        // Each event uses t as both down time and event time, so the four events form one gesture
        // that began at t.
        long t = SystemClock.uptimeMillis();
        // Each pair is {action, y}: down at y 50, moves to 400 and 500, up at 500, a 450-pixel
        // downward drag at x 100.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}};
        for (int[] e : moves) {
            // Arguments are downTime, eventTime, action, x, y and meta state.
            MotionEvent event = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(event);
            // Events from obtain come from a pool, so each one is recycled once dispatched.
            event.recycle();
        }
        AppHarness.idle();
    }

    /**
     * Depth-first search in child order that returns the view itself when it matches; the first
     * match wins, and null comes back when nothing in the tree has that class.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> cls) {
        if (cls.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks six outlets and one outlet's name and street text, then the route chooser with the
     * second map app missing and then installed, then the call row once CALL_PHONE is granted.
     */
    @Test
    public void outletsListedWithRouteChooserAndCall() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_handle_network_inquiries);
        Activity outlets = AppHarness.next(home);
        // waitFor polls until the server's answer has filled the adapter; six is the outlet count
        // the test server gives.
        AppHarness.waitFor(() -> rows(outlets).size() == 6);
        List<String> texts = AppHarness.visibleTexts(outlets);
        assertTrue(texts.contains("包头市住房公积金管理中心昆都仑区管理部"));
        assertTrue(texts.contains("包头市昆都仑区钢铁大街68号"));

        // the route row opens the action sheet with the two map apps; neither is installed here
        row(outlets, 0, R.id.lyt_arrive_here).performClick();
        AppHarness.idle();
        List<String> sheet = AppHarness.visibleTexts(outlets);
        assertTrue(sheet.containsAll(Arrays.asList("高德地图", "百度地图", "取消")));
        // find returns the first ListView under the content view, which holds here because the
        // action sheet is the only list view on this screen while it is open.
        ListView buttons = find(outlets.findViewById(android.R.id.content), ListView.class);
        // Index 1 is the second entry of the sheet; getView(1, null, …) builds a fresh row view
        // only so that performItemClick has one to pass with position 1 and id 1.
        buttons.performItemClick(buttons.getAdapter().getView(1, null, buttons), 1, 1);
        AppHarness.idle();
        // With the package absent the choice ends in a toast, and the sheet closes, which the next
        // assert checks by the entry's text no longer being visible.
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHarness.visibleTexts(outlets).contains("百度地图"));

        // once the map app is installed, the same choice starts its navigation
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Registering the package with the shadow PackageManager is all the app's installed check
        // needs to pass.
        shadowOf(outlets.getPackageManager()).installPackage(map);
        row(outlets, 0, R.id.lyt_arrive_here).performClick();
        AppHarness.idle();
        // The sheet is built again on this click, so its ListView is looked up again rather than
        // reused.
        ListView again = find(outlets.findViewById(android.R.id.content), ListView.class);
        again.performItemClick(again.getAdapter().getView(1, null, again), 1, 1);
        AppHarness.idle();
        // getNextStartedActivity removes the intent it returns, so the later call check sees only
        // the call intent.
        Intent navigation = shadowOf(outlets).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigation.getPackage());
        // The data string is also the assertion message, so a failure shows the actual URI.
        assertTrue(navigation.getDataString(), navigation.getDataString().startsWith("bdapp://map/direction?destination=latlng:"));

        // the phone row calls the outlet once CALL_PHONE is granted (a phone app is there)
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0472-5202345"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "DialActivity";
        // Robolectric resolves only intents it has been given, so a ResolveInfo is registered for
        // this exact call intent.
        shadowOf(outlets.getPackageManager()).addResolveInfoForIntent(call, dialer);
        // The permission is granted on the application, so the permission check passes and the
        // click goes straight to starting the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Row 1, the second outlet, holds the number the call intent above was built with.
        row(outlets, 1, R.id.lyt_telephone).performClick();
        AppHarness.idle();
        Intent started = shadowOf(outlets).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, started.getAction());
        assertEquals("tel:0472-5202345", started.getDataString());
    }

    @Test
    public void projectsPageWithoutRepeatsAndReload() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_enquiries_on_coops);
        Activity projects = AppHarness.next(home);
        // The first request fills one page of 10 rows.
        AppHarness.waitFor(() -> rows(projects).size() == 10);
        assertTrue(AppHarness.visibleTexts(projects).contains("锦绣花园"));
        assertEquals("包头市鹿城房地产开发有限公司", ((TextView) row(projects, 0, R.id.txt_developers)).getText().toString());
        assertEquals("2025-01-01", ((TextView) row(projects, 0, R.id.txt_area)).getText().toString());
        // Each scroll to the end loads one more page; the waits only check growth, and the exact
        // total is asserted after the last page.
        scrollToEnd(projects);
        AppHarness.waitFor(() -> rows(projects).size() > 10);
        scrollToEnd(projects);
        AppHarness.waitFor(() -> rows(projects).size() > 20);
        // The short third page ends paging with this toast.
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        Set<String> names = new HashSet<>();
        // The set holds each project name once, so a page loaded twice would leave it smaller than
        // the row count.
        for (Object o : rows(projects)) {
            names.add(((CooperationDevelopmentBean) o).xmmc);
        }
        // 23 projects in pages of 10, 10 and 3, none twice
        assertEquals(23, rows(projects).size());
        assertEquals(23, names.size());
        // A further scroll after the last page must add no rows.
        scrollToEnd(projects);
        assertEquals(23, rows(projects).size());

        pullDown(projects);
        // The reload replaces the list with the first page only, so the size falls back to 10 and
        // the first row is the first project again.
        AppHarness.waitFor(() -> rows(projects).size() == 10);
        assertEquals("锦绣花园", ((CooperationDevelopmentBean) rows(projects).get(0)).xmmc);
    }

    @Test
    public void policiesPageOpenAndDownload() throws Exception {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_policy_query);
        Activity policies = AppHarness.next(home);
        AppHarness.waitFor(() -> rows(policies).size() == 10);
        assertTrue(AppHarness.visibleTexts(policies).contains("政策查询"));
        // newest first, each with its date
        assertEquals("关于住房公积金业务线上办理的公告", ((TextView) row(policies, 0, R.id.txt_title)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row(policies, 0, R.id.txt_time)).getText().toString());
        scrollToEnd(policies);
        // Twelve policies in all: a full page of 10, then 2.
        AppHarness.waitFor(() -> rows(policies).size() == 12);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        row(policies, 0, R.id.lyt_policy_item).performClick();
        Activity detail = AppHarness.next(policies);
        AppHarness.waitFor(() -> AppHarness.text(detail, R.id.txt_policy_query_title).length() > 0);
        assertEquals("关于住房公积金业务线上办理的公告", AppHarness.text(detail, R.id.txt_policy_query_title));
        assertEquals("2026-12-01", AppHarness.text(detail, R.id.txt_policy_query_time));
        assertTrue(AppHarness.text(detail, R.id.txt_policy_query_detail).length() > 0);
        // A policy opened from the policy list has no download button; the form opened from the
        // downloads list shows one.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_download).getVisibility());

        // the downloads, from the personal centre after login
        AppHarness.click(home, R.id.lyt_personal_center);
        // A null last argument logs in as a person; LoginTest passes a unit account there for a
        // unit login.
        Activity centre = AppHarness.login(AppHarness.next(home), "150203198503120012", "zw123456", null);
        AppHarness.click(centre, R.id.lyt_commonly_used_to_download);
        Activity downloads = AppHarness.next(centre);
        AppHarness.waitFor(() -> rows(downloads).size() == 4);
        assertTrue(AppHarness.visibleTexts(downloads).contains("常用下载"));
        // Row 3 is the last of the four downloads, the form whose detail is checked below.
        row(downloads, 3, R.id.lyt_policy_item).performClick();
        Activity form = AppHarness.next(downloads);
        AppHarness.waitFor(() -> AppHarness.text(form, R.id.txt_policy_query_title).length() > 0);
        assertEquals("住房公积金提取申请表", AppHarness.text(form, R.id.txt_policy_query_title));
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_download).getVisibility());
        AppHarness.click(form, R.id.btn_download);
        // The attachment is expected in the app's internal files directory, named after the form
        // title with a .txt suffix.
        File saved = new File(form.getFilesDir(), "住房公积金提取申请表.txt");
        // The file is read only after the save toast appears, so the write has finished by then.
        AppHarness.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("附件已保存"));
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("住房公积金提取申请表\n姓名："));
    }

    @Test
    public void complaintSubmittedByLoggedInPerson() {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_policy_business_consultation);
        // The tile asks for login first, so the screen AppHarness.next returns is the login
        // screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Activity complaint = AppHarness.login(AppHarness.next(home), "150203198503120012", "zw123456", null);
        assertEquals(ComplaintAndAdviceActivity.class, complaint.getClass());
        AppHarness.type(complaint, R.id.edt_name, "张伟");
        AppHarness.type(complaint, R.id.edt_telephone, "13904721234");
        // The message has 15 visible characters between two leading spaces and one trailing space;
        // the next assert pins the remaining-count text the screen derives from it.
        AppHarness.type(complaint, R.id.cet_message_content, "  提取到账时间能否在短信中告知？ ");
        assertEquals("*您还能输入185个字", AppHarness.text(complaint, R.id.txt_can_input_word));
        AppHarness.click(complaint, R.id.lyt_business_type);
        // Item 1 is the second entry of the business type dialog.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        AppHarness.idle();
        assertEquals("提取业务", AppHarness.text(complaint, R.id.txt_business_type));
        AppHarness.click(complaint, R.id.btn_commit);
        // On success the commit button's own text becomes the success label and the button is
        // disabled.
        AppHarness.waitFor(() -> "提交成功".equals(AppHarness.text(complaint, R.id.btn_commit)));
        assertFalse(complaint.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("提交成功，我们将尽快答复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintNeedsEveryFieldAndALiveLogin() throws Exception {
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_policy_business_consultation);
        Activity complaint = AppHarness.login(AppHarness.next(home), "150203198503120012", "zw123456", null);
        View commit = complaint.findViewById(R.id.btn_commit);
        AppHarness.type(complaint, R.id.edt_name, "张伟");
        AppHarness.type(complaint, R.id.edt_telephone, "13904721234");
        // Commit stays disabled until name, phone and message are all filled; a message of only
        // spaces counts as empty, and clearing any field disables it again.
        assertFalse(commit.isEnabled());
        AppHarness.type(complaint, R.id.cet_message_content, "   ");
        assertFalse(commit.isEnabled());
        AppHarness.type(complaint, R.id.cet_message_content, "网点周六是否办公？");
        assertTrue(commit.isEnabled());
        AppHarness.type(complaint, R.id.edt_telephone, "");
        assertFalse(commit.isEnabled());
        AppHarness.type(complaint, R.id.edt_telephone, "13904721234");

        // the server forgets the session (a restart): the submission sends the person to login
        SERVER.restart();
        commit.performClick();
        AppHarness.waitFor(() -> shadowOf(complaint).peekNextStartedActivity() != null);
        Intent login = shadowOf(complaint).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Type 3 is the value the home screen's complaint tile uses, as LoginTest shows.
        assertEquals(3, login.getIntExtra("type", -1));
        // The button is enabled again after the failed submission.
        assertTrue(commit.isEnabled());
    }

    @Test
    public void guidanceAndBindBankCardWhenStarted() {
        GuidanceActivity guidance = AppHarness.launch(GuidanceActivity.class);
        assertEquals("选择问题", AppHarness.text(guidance, R.id.toolbar_right));
        AppHarness.click(guidance, R.id.toolbar_right);
        // Item 3 is the fourth question; its text replaces the toolbar label.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        AppHarness.idle();
        assertEquals("转移接续", AppHarness.text(guidance, R.id.toolbar_right));

        // the bank card screen opens the deposit screen, which needs a login
        MainActivity home = AppHarness.launch(MainActivity.class);
        AppHarness.click(home, R.id.lyt_business_handing);
        // This login stores the session the deposit screen needs; the bank card screen is then
        // launched directly, not from any tile.
        AppHarness.login(AppHarness.next(home), "150203198503120012", "zw123456", null);
        BindBankCardActivity card = AppHarness.launch(BindBankCardActivity.class);
        AppHarness.click(card, R.id.lyt_choose_bank);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        AppHarness.idle();
        assertEquals("建设银行", AppHarness.text(card, R.id.txt_bank_type));
        // On this screen the button with id btn_login opens the deposit screen.
        AppHarness.click(card, R.id.btn_login);
        Activity deposit = AppHarness.next(card);
        AppHarness.waitFor(() -> AppHarness.text(deposit, R.id.txt_personal_name).length() > 0);
        assertEquals("张伟", AppHarness.text(deposit, R.id.txt_personal_name));
        // The ID card is masked, keeping the first six and the last four digits and hiding the
        // eight between.
        assertEquals("150203********0012", AppHarness.text(deposit, R.id.txt_personal_card));
    }
}
