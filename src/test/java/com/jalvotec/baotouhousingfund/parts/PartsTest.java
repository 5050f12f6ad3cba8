/*
 * Checks single app parts rather than whole user flows. It covers push delivery into notifications
 * and log broadcasts, the process chart's step display, the banner image loader, the Realm store
 * opened through the app component, and the policy query fragment's list with paging and refresh.
 * Each test builds its part directly on the Robolectric application or a bare fragment activity.
 * AppHarness.idle is called after asynchronous work so queued tasks run before the assertions.
 */
package com.jalvotec.baotouhousingfund.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.coderc.library.widget.RoundImageView;
import com.jalvotec.baotouhousingfund.AppHarness;
import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.getui.BasePushReceiver;
import com.jalvotec.baotouhousingfund.getui.PushMessage;
import com.jalvotec.baotouhousingfund.model.db.RealmHelper;
import com.jalvotec.baotouhousingfund.ui.MainActivity;
import com.jalvotec.baotouhousingfund.ui.fragment.PolicyQueryFragment;
import com.jalvotec.baotouhousingfund.utils.BannerImageLoader;
import com.jalvotec.baotouhousingfund.utils.ProcessChart;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import pushservice.PushService;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @ClassRule
    public static final AppHarness.ServerRule SERVER = new AppHarness.ServerRule();

    /**
     * Delivers the message under the given type through PushService and then idles, so anything
     * the receiver posts is in place before the test reads it.
     */
    private static void push(Context context, String type, PushMessage message) {
        PushService.deliver(context, type, message);
        AppHarness.idle();
    }

    @Test
    public void pushMessagesNotifyOpenHomeAndLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushMessage message = new PushMessage();
        // The notify id is the key the notification is looked up by below, so the two must match.
        message.setNotifyId(7);
        // The notification's title and text are taken from this JSON extra, since the message's
        // own title is never set in this case.
        message.setExtraMsg("{\"title\":\"缴存到账\",\"text\":\"您的11月公积金已到账\",\"extra\":{\"grzh\":\"101000120011\"}}");
        push(app, BasePushReceiver.TYPE_MESSAGE, message);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("缴存到账", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的11月公积金已到账", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The sound is a raw resource URI built from the package name and the resource id.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.ciciwin, notification.sound.toString());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());

        // tapping it opens the home screen with the message
        notification.contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The whole message travels as a serializable extra under PUSH_DATA, and launching the
        // home screen with that intent must not fail.
        assertEquals("缴存到账", ((PushMessage) open.getSerializableExtra("PUSH_DATA")).getTitle());
        AppHarness.launch(MainActivity.class, open);

        // a notification message is logged as the app's broadcast
        PushMessage shown = new PushMessage();
        shown.setTitle("贷款审批");
        push(app, BasePushReceiver.TYPE_NOTIFICATION, shown);
        // Every broadcast sent so far is scanned and the last one with the log action is kept,
        // since other broadcasts can be in the list.
        Intent log = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.chs.push.ACTION_LOG".equals(sent.getAction())) {
                log = sent;
            }
        }
        assertNotNull(log);
        // The log broadcast is limited to this app both by its package and by a category equal to
        // the package name.
        assertTrue(log.hasCategory(app.getPackageName()));
        assertEquals(app.getPackageName(), log.getPackage());
        assertEquals("贷款审批", ((PushMessage) log.getSerializableExtra("PUSH_DATA")).getTitle());
    }

    @Test
    public void processChartShowsProgressOfAtMostSixSteps() {
        ProcessChart chart = new ProcessChart(RuntimeEnvironment.getApplication());
        chart.setColor(Color.BLUE);
        // Four steps are shown with step 2 as current: the steps up to the current one and the
        // line after step 2 take the set colour, while step 3 gets a fixed colour.
        chart.updateProgress(4, 2);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.process4).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.process5).getVisibility());
        assertEquals(Color.BLUE, ((TextView) chart.findViewById(R.id.text2)).getCurrentTextColor());
        assertEquals(Color.parseColor("#CCCCCC"), ((TextView) chart.findViewById(R.id.text3)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) chart.findViewById(R.id.view2r).getBackground()).getColor());
        // no line after the last step shown
        assertEquals(0, ((ColorDrawable) chart.findViewById(R.id.view4r).getBackground()).getColor());
        // A step count of 7 is out of range, and the call throws rather than clamping.
        assertThrows(IndexOutOfBoundsException.class, () -> chart.updateProgress(7, 1));
    }

    @Test
    public void bannerLoadsIntoRoundImage() {
        Context context = RuntimeEnvironment.getApplication();
        BannerImageLoader loader = new BannerImageLoader();
        ImageView image = loader.createImageView(context);
        // The loader builds a round image view for each banner slot.
        assertTrue(image instanceof RoundImageView);
        loader.displayImage(context, SERVER.server().baseUrl() + "banner.png", image);
        AppHarness.idle();
        // Glide keeps its request in the view's tag, so a Request there shows that a load was
        // started into this view.
        assertTrue(image.getTag() instanceof Request);
    }

    @Test
    public void realmHelperOpensAndClosesTheStore() {
        App app = App.getInstance();
        RealmHelper realm = app.getAppComponent().realmHelper();
        assertFalse(realm.isCloseRealm());
        // Getting the helper from the app component is enough for the store file to exist under
        // the files directory.
        assertTrue(new File(app.getFilesDir(), "BaoTouHousingFund.realm").exists());
        // After closeRealm the helper reports itself closed, and nothing in the test reopens it.
        realm.closeRealm();
        assertTrue(realm.isCloseRealm());
    }

    @Test
    public void policyQueryFragmentShowsItsRowsWhenHosted() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        PolicyQueryFragment fragment = new PolicyQueryFragment();
        // commitNow attaches the fragment at once, so its view exists before idling lets the
        // sample rows load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHarness.idle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("示例机构最新动态0", ((TextView) first.findViewById(R.id.txt_title)).getText().toString());
        // The first row shows sample data, with the date text exactly as given rather than
        // reformatted.
        assertEquals("2018-03-8", ((TextView) first.findViewById(R.id.txt_date)).getText().toString());

        // Loading more appends the page once; a refresh afterwards starts over.
        TwinklingRefreshLayout layout = host.findViewById(R.id.refreshLayout);
        fragment.onLoadmore(layout);
        AppHarness.idle();
        // One load-more adds a second page of 10 to the first 10.
        assertEquals(20, list.getAdapter().getItemCount());
        layout.startRefresh();
        AppHarness.idle();
        // A refresh replaces the list with a single page instead of adding to it.
        assertEquals(10, list.getAdapter().getItemCount());

        // A view built again shows the samples once.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        AppHarness.idle();
        // Detaching destroys the view and attaching builds it again; the list must hold one page,
        // not the earlier rows plus a new load.
        assertEquals(10, ((RecyclerView) host.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
