/*
 * The personal center menu. Each tapped row opens a query screen, the downloads screen, or logs
 * out. `start` passes a login type through the intent, and `onCreate` reads it back: type 1 hides
 * six menu rows, leaving only logout and downloads usable. The row fields are filled, and the
 * clicks routed to `onViewClicked`, by the generated ViewBinding class.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.zhy.autolayout.AutoLinearLayout;

import unnamed.SpSettings;
import unnamed.StatusBarUtils;

public class PersonalCenterActivity extends ToolbarActivity {
    @BindView(R.id.lyt_personal_basic_information)
    AutoLinearLayout mLytPersonalBasicInformation;
    @BindView(R.id.lyt_personal_account_details)
    AutoLinearLayout mLytPersonalAccountDetails;
    @BindView(R.id.lyt_basic_information_personal_loans)
    AutoLinearLayout mLytBasicInformationPersonalLoans;
    @BindView(R.id.lyt_other_business_print)
    AutoLinearLayout mLytOtherBusinessPrint;
    @BindView(R.id.lyt_certificate_of_deposit_print)
    AutoLinearLayout mLytCertificateOfDepositPrint;
    @BindView(R.id.lyt_security_setting)
    AutoLinearLayout mLytSecuritySetting;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * The login type travels as the `loginType` intent extra. `onCreate` reads it back under the
     * same key.
     */
    public static void start(Context context, int loginType) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("loginType", loginType);
        context.startActivity(intent);
    }

    /**
     * Only five ids are handled here. The print and security-setting rows are bound as fields but
     * get no click handling.
     */
    @OnClick({R.id.lyt_personal_basic_information, R.id.lyt_personal_account_details, R.id.lyt_basic_information_personal_loans, R.id.lyt_logout, R.id.lyt_commonly_used_to_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_personal_basic_information:
                PersonalBasicInformationActivity.start(this);
                break;
            case R.id.lyt_personal_account_details:
                PersonalAccountDetailsAcitivity.start(this);
                break;
            case R.id.lyt_basic_information_personal_loans:
                PersonalLoanInformationActivity.start(this);
                break;
            // Logout clears both the token and the unit account before opening login with mode 2.
            // `finish` then removes this menu from the back stack.
            case R.id.lyt_logout:
                SpSettings.setToken("");
                SpSettings.setUnitAccount("");
                LoginActivity.start(this, 2);
                finish();
                break;
            case R.id.lyt_commonly_used_to_download:
                // Opens the policy screen with the argument 11.
                PolicyQueryActivity.start(this, 11);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText("个人中心");
        StatusBarUtils.setStatusBar(this);

        // Login type 1 hides the personal account entries
        int loginType = getIntent().getIntExtra("loginType", -1);
        // A missing extra reads as -1, so only an explicit 1 hides the rows. All other values show
        // the full menu.
        if (loginType == 1) {
            mLytPersonalBasicInformation.setVisibility(View.GONE);
            mLytPersonalAccountDetails.setVisibility(View.GONE);
            mLytBasicInformationPersonalLoans.setVisibility(View.GONE);
            mLytOtherBusinessPrint.setVisibility(View.GONE);
            mLytCertificateOfDepositPrint.setVisibility(View.GONE);
            mLytSecuritySetting.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are ignored on this screen; nothing is shown.
     */
    @Override
    public void showError(String msg) {

    }
}
