/*
 * Shows the home menu and routes each menu tile to its screen. Tiles that need an account check
 * the token stored in SpSettings first. With no token, the user is sent to LoginActivity with a
 * number specific to that tile. Otherwise the user type chooses between the unit and personal
 * paths. Back exits the app only on a second press reported by BackPressUtil. Two static helpers
 * serve PushReceiver: one broadcasts a log of each push, the other opens this activity with the
 * push message attached.
 */
package com.jalvotec.baotouhousingfund.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.app.App;
import com.jalvotec.baotouhousingfund.base.SimpleActivity;
import com.jalvotec.baotouhousingfund.getui.BasePushReceiver;
import com.jalvotec.baotouhousingfund.getui.PushMessage;
import com.jalvotec.baotouhousingfund.ui.activity.BusinessHandingActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ChangePersonalInformationActivity;
import com.jalvotec.baotouhousingfund.ui.activity.ComplaintAndAdviceActivity;
import com.jalvotec.baotouhousingfund.ui.activity.CooperationDevelopmentActivity;
import com.jalvotec.baotouhousingfund.ui.activity.GridCheckActivity;
import com.jalvotec.baotouhousingfund.ui.activity.LoginActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalAccountFirstActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PersonalCenterActivity;
import com.jalvotec.baotouhousingfund.ui.activity.PolicyQueryActivity;
import com.jalvotec.baotouhousingfund.ui.activity.UnitDepositBusinessActivity;

import unnamed.StatusBarUtils;
import unnamed.BackPressUtil;
import unnamed.ToastUtils;
import unnamed.SpSettings;

public class MainActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_index;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * The status bar is styled after super.onCreate, once the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
    }

    /**
     * One handler serves all nine tiles; the binding class attaches it to each listed id, and the
     * switch below picks the action by view id.
     */
    @OnClick({R.id.lyt_personal_center, R.id.lyt_business_handing, R.id.lyt_policy_query, R
            .id.lyt_handle_network_inquiries, R.id.lyt_guidance, R.id.lyt_enquiries_on_coops, R
            .id.lyt_information_change, R.id.lyt_policy_business_consultation, R.id
            .lyt_personal_account})

    public void onViewClicked(View view) {
        // 用户类型为1表示单位账号
        switch (view.getId()) {
            // For a logged-in user, a unit account passes 1 to PersonalCenterActivity and any
            // other account passes -1.
            case R.id.lyt_personal_center:
                if (SpSettings.getToken().isEmpty()) {
                    ToastUtils.show("请先登录");
                    LoginActivity.start(this, 2);
                } else if (SpSettings.getUserType() == 1) {
                    PersonalCenterActivity.start(this, 1);
                } else {
                    PersonalCenterActivity.start(this, -1);
                }
                break;
            case R.id.lyt_personal_account:
                PersonalAccountFirstActivity.start(this);
                break;
            // Information change and complaints share one pattern: login first, a refusal toast
            // for units, otherwise the personal screen.
            case R.id.lyt_information_change:
                if (SpSettings.getToken().isEmpty()) {
                    ToastUtils.show("请先登录");
                    LoginActivity.start(this, 1);
                } else if (SpSettings.getUserType() == 1) {
                    ToastUtils.show("单位暂未开通此功能");
                } else {
                    ChangePersonalInformationActivity.start(this);
                }
                break;
            case R.id.lyt_policy_query:
                PolicyQueryActivity.start(this, 4);
                break;

            case R.id.lyt_handle_network_inquiries:
                GridCheckActivity.start(this);
                break;
            case R.id.lyt_policy_business_consultation:
                if (SpSettings.getToken().isEmpty()) {
                    ToastUtils.show("请先登录");
                    LoginActivity.start(this, 3);
                } else if (SpSettings.getUserType() == 1) {
                    ToastUtils.show("单位暂未开通此功能");
                } else {
                    ComplaintAndAdviceActivity.start(this);
                }
                break;
            // Business handling is the one tile where units and individuals go to different
            // screens, UnitDepositBusinessActivity or BusinessHandingActivity.
            case R.id.lyt_business_handing:
                if (SpSettings.getToken().isEmpty()) {
                    ToastUtils.show("请先登录");
                    LoginActivity.start(this, 0);
                } else if (SpSettings.getUserType() == 1) {
                    UnitDepositBusinessActivity.start(this);
                } else {
                    BusinessHandingActivity.launch(this);
                }
                break;
            case R.id.lyt_enquiries_on_coops:
                CooperationDevelopmentActivity.start(this);
                break;
            case R.id.lyt_guidance:
                // PolicyQueryActivity is reused here with 9, while the policy query tile passes 4.
                PolicyQueryActivity.start(this,9);
                break;
            default:
                break;
        }
    }

    /**
     * A first press only shows a toast. Exit happens when BackPressUtil reports the press as a
     * double press, and exitApp receives false.
     */
    @Override
    public void onBackPressed() {
        if (BackPressUtil.isDoublePress()) {
            App.getInstance().exitApp(false);
        } else {
            ToastUtils.show("再按一次退出");
        }
    }

    /*-------------------------------------------------------------------------------------
             广播记录推送消息
       -------------------------------------------------------------------------------------*/

    /**
     * 发出推送打印日志广播
     *
     * @param context context
     * @param data    PushMessage
     */
    public static void sendPushLogBroadcast(Context context, PushMessage data) {
        // Setting the package limits delivery to receivers inside this app. The category set to
        // the package name means a receiver's filter must list that category to match.
        Intent intent = new Intent("com.chs.push.ACTION_LOG");
        intent.putExtra(BasePushReceiver.EXTRA_DATA, data);
        //Only context's package
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * @param context context
     * @param data    data
     */
    public static void startFromPush(Context context, PushMessage data) {
        // Unlike showPushNotification, this starts MainActivity without clearing the task.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BasePushReceiver.EXTRA_DATA, data);
        // Starting an activity from a non-Activity context, such as a receiver, needs NEW_TASK.
        // SINGLE_TOP reuses MainActivity when it is already on top.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
