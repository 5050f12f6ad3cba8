/*
 * Shows three loan amounts from a sticky HedgingBusinessEvent and opens the loan consulting screen
 * when the consulting row is tapped. The amounts are written in onEvent, not in onCreate, so the
 * screen shows data only once that event has been posted. The sticky copy is removed when the
 * activity finishes, so a later instance needs a newly posted event.
 */
package com.jalvotec.baotouhousingfund.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.baotouhousingfund.R;
import com.jalvotec.baotouhousingfund.base.ToolbarActivity;
import com.jalvotec.baotouhousingfund.model.bean.HedgingBusinessBean;
import com.jalvotec.baotouhousingfund.model.event.HedgingBusinessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.LoginStatusPresenter;
import unnamed.LoginStatusView;
import unnamed.StatusBarUtils;

public class LoanInformationQueryActivity extends ToolbarActivity<LoginStatusPresenter> implements LoginStatusView {

    @BindView(R.id.txt_loan_amount)
    TextView mTxtLoanAmount;
    @BindView(R.id.txt_has_also_amount)
    TextView mTxtHasAlsoAmount;
    @BindView(R.id.txt_overdue_amount)
    TextView mTxtOverdueAmount;

    /**
     * The bean from the last delivered event, kept for the life of the activity.
     */
    private HedgingBusinessBean bean;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoanInformationQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_loan_information_query;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is set after super.onCreate, because mToolbarTitle is filled during
        // the base setup.
        mToolbarTitle.setText("贷款信息");
        StatusBarUtils.setStatusBar(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Sticky delivery writes straight into the bound TextViews, so the views must already be bound
     * when EventBus delivers the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(HedgingBusinessEvent hedgingBusinessEvent) {
        bean = hedgingBusinessEvent.hedgingBusinessBean;
        // Appending "" turns each value into its string form whatever its type; a null field shows
        // as the text "null".
        mTxtLoanAmount.setText(bean.dkje + "");
        mTxtHasAlsoAmount.setText(bean.yhze + "");
        mTxtOverdueAmount.setText(bean.yqlx + "");
    }

    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.lyt_loan_consulting)
    public void onClickView(View view) {
        switch (view.getId()) {
            // The lyt_loan_consulting row is the only id routed to this handler.
            case R.id.lyt_loan_consulting:
                LoanConsultingActivity.start(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a finishing activity drops the sticky event, so a recreated instance still receives
        // the loan data.
        if (isFinishing()) EventBus.getDefault().removeStickyEvent(HedgingBusinessEvent.class);
    }

}
